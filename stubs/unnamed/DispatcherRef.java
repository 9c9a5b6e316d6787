// Stands in for kotlinx-coroutines' reference to its default dispatcher; the activity reads it and uses it no
// further, so it holds nothing.
package unnamed;

public final class DispatcherRef {
}
