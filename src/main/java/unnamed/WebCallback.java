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
    public final byte variant;

    public WebCallback(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Boolean loaded) {
        if (variant != 7) {
            throw new IllegalStateException("Unknown callback variant " + variant);
        }
        activity.offlineView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
