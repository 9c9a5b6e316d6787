package unnamed;

/** The key of a thread-local context element: equal keys have the same ThreadLocal. */
public final class ThreadLocalContextKey implements ContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalContextKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThreadLocalContextKey && ((ThreadLocalContextKey) o).threadLocal == threadLocal;
    }

    @Override
    public int hashCode() {
        return threadLocal.hashCode();
    }
}
