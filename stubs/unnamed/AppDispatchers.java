// Stands in for kotlinx-coroutines' Dispatchers holder: the default dispatcher is the real Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final DispatcherRef defaultDispatcher = new DispatcherRef(Dispatchers.getDefault());

    private AppDispatchers() {
    }
}
