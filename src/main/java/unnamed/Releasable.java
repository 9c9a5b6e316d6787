package unnamed;

/** Something that can be released: kotlinx's DisposableHandle. */
public interface Releasable extends kotlinx.coroutines.DisposableHandle {
}
