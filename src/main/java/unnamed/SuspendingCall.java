/*
 * Continuation frame for SuspendingOperation.run. resume stores the result, sets the sign bit of
 * stateFlags, and calls run again with null and this frame. The target and context fields are not
 * assigned in this class.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCall extends ContinuationFrame {
    public int stateFlags;
    public SuspendingOperation target;
    public Object result;
    public final SuspendingOperation owner;
    public Object context;

    public SuspendingCall(SuspendingOperation operation, Continuation<Object> completion) {
        super(completion);
        owner = operation;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
