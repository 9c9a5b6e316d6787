/*
 * Continuation frame for ReflectiveLoader.load. resume stores the result it is given, sets the
 * sign bit of stateFlags, and calls load again with a null first argument and this frame,
 * returning whatever load returns.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveContinuation extends ContinuationFrame {
    public int stateFlags;
    public Object result;
    public final ReflectiveLoader target;

    public ReflectiveContinuation(ReflectiveLoader loader, ContinuationFrame completion) {
        super(completion);
        target = loader;
    }

    @Override
    public final Object resume(Object result) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.target.load(null, this);
    }
}
