/*
 * Continuation frame for TickWorker.doWork. resume stores the result, sets the sign bit of
 * stateFlags, and re-enters doWork with this frame, returning its value. The other fields are not
 * assigned in this class.
 */
package unnamed;

import ru.valbelor.widget.TickWorker;

public final class TickContinuation extends ContinuationFrame {
    public int stateFlags;
    public PendingItem pending;
    public Object result;
    public TickListener listener;
    public final TickWorker worker;
    public Object state;
    public long lastTick;
    public TickWorker ticker;

    public TickContinuation(TickWorker tickWorker, ContinuationFrame completion) {
        super(completion);
        worker = tickWorker;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
