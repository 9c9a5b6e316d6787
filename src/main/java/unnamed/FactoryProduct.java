package unnamed;

/** What ConstructorFactory makes. */
public final class FactoryProduct {
}
