/*
 * Context element that pairs a value with a ThreadLocal and acts as a context holding only itself.
 * get returns it and minusKey removes it only when the given key equals its own. fold applies the
 * operation once, and plus is delegated to ContextDefaults.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThreadLocalContextElement implements ContextElement {
    public final ThreadLocalContextKey key;
    public final ContextValue value;
    public final ThreadLocal threadLocal;

    public ThreadLocalContextElement(ContextValue value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key is built from the ThreadLocal alone, so key lookups do not depend on the value.
        this.key = new ThreadLocalContextKey(threadLocal);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextDefaults.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }

    @Override
    public final ExecutionContext minusKey(ContextKey contextKey) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        return this.key.equals(contextKey) ? EmptyExecutionContext.INSTANCE : this;
    }
}
