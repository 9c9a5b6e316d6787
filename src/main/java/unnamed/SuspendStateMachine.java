/*
 * Continuation frame for SuspendTask.run. Its public fields keep the context, an index array, a
 * position, a length and the label across suspensions. On resume it stores the result, sets the
 * sign bit of label and calls run again with itself as the continuation.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Context appContext;
    public int[] savedIndices;
    public int savedIndex;
    public int savedLength;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendStateMachine(SuspendTask task, ContinuationImpl completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
