package unnamed;

/** Marks a request a Resolver resolves. */
public interface ResolveRequest {
}
