// Stands in for AndroidX lifecycle-runtime-ktx's lifecycleScope: a coroutine scope of the activity's
// lifecycle, cancelled when it is destroyed, that runs on the main looper (at once when already on it).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope scopeOf(LifecycleOwner activity) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(new MainLooperDispatcher()));
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                CoroutineScopeKt.cancel(scope, null);
            }
        });
        return scope;
    }

    /** Runs coroutines on the main looper; already on it, at once (like Dispatchers.Main.immediate). */
    static final class MainLooperDispatcher extends CoroutineDispatcher {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            handler.post(block);
        }
    }
}
