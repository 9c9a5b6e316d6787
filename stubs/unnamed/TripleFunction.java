// Stand-in for a Compose lambda with a receiver (Function3: scope, composer, changed flags): a body that
// emits its nodes through the composer.
package unnamed;

public interface TripleFunction {
    Object render(Object scope, Object composer, Object flags);
}
