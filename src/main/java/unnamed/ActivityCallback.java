package unnamed;

import androidx.activity.result.ActivityResultCallback;

import ru.valbelor.MainActivity;

/**
 * Callbacks MainActivity registers for activity results. Variant 2: the result of the
 * POST_NOTIFICATIONS request; whatever it was, the new push status is reported to the page.
 */
public final class ActivityCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity, byte variant) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.webController.send(PushManager.buildStatusData(activity));
    }
}
