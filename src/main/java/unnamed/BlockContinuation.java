/*
 * Continuation that runs a two-argument block once, passing the stored context and itself as the
 * continuation. The state byte goes from 0 to 1 when the block starts and from 1 to 2 on the next
 * resume, which returns the result as is. A call in any other state throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ResultKt;

public final class BlockContinuation extends RestrictedContinuationImpl {
    public final Function2 block;
    public final Continuation<Object> context;
    public byte state;

    public BlockContinuation(Continuation<Object> completion, Continuation<Object> context, Function2 block) {
        super(completion);
        this.block = block;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte current = this.state;
        if (current != 0) {
            if (current != 1) {
                ErrorHelpers.throwIllegalState("This coroutine had already completed");
                return null;
            }
            this.state = 2;
            // A failed result is rethrown here, so the exception goes to the caller instead of
            // being returned as a value.
            ResultKt.throwOnFailure(result);
            return result;
        }
        this.state = 1;
        ResultKt.throwOnFailure(result);
        Function2 block = this.block;
        // getClass serves as a null check on the block before the arity check and the call.
        block.getClass();
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(this.context, this);
    }
}
