// Stands in for kotlinx-coroutines' Dispatchers holder: the reference to the default dispatcher.
package unnamed;

public final class AppDispatchers {
    public static final DispatcherRef defaultDispatcher = new DispatcherRef();

    private AppDispatchers() {
    }
}
