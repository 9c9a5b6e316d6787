/*
 * Single-method contract that yields a value from a ProductionContext scope.
 */
package unnamed;

public interface Producer {
    Object produce(ProductionContext scope);
}
