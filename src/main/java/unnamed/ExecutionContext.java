package unnamed;

import kotlin.jvm.functions.Function2;

/** A set of context elements, at most one per key. */
public interface ExecutionContext {
    ContextElement get(ContextKey key);

    /** Runs operation(accumulated, element) over the elements, left to right. */
    Object fold(Function2 operation, Object initial);

    /** This context with context's elements added, replacing those with the same key. */
    ExecutionContext plus(ExecutionContext context);

    ExecutionContext minusKey(ContextKey key);
}
