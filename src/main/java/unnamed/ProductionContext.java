package unnamed;

/** Marks what a Producer produces for. */
public interface ProductionContext {
}
