package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valbelor.MainActivity;

/**
 * Callbacks of MainActivity's web page. Variant 7: the main-page load listener; a failed load shows the
 * offline overlay, a successful one hides it.
 */
public final class WebCallback implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public WebCallback(MainActivity activity, byte variant) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean loaded) {
        activity.offlineView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
