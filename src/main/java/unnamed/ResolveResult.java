package unnamed;

/** Marks what a Resolver returns. */
public interface ResolveResult {
}
