package unnamed;

/** Marks a value kept in an execution context. */
public interface ContextValue {
}
