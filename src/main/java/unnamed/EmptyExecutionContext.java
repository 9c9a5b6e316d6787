/*
 * The empty ExecutionContext, shared as one instance: lookups find nothing, folding gives back the
 * initial value untouched, and removing a key changes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The context with no elements. */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Function2 operation, Object initial) {
        return initial;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        // Empty is the identity of plus, so the other context is returned as it is.
        return context;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this;
    }
}
