/*
 * Handles a tap on the offline overlay's retry button by going through the activity's
 * WebController, hiding the overlay and then reloading or loading the start page.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import ru.valbelor.MainActivity;

/** The offline overlay's "Повторить": hides the overlay and loads the page again. */
public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        WebController controller = activity.webController;
        // With no controller, or one marked unavailable, the tap does nothing and the overlay
        // stays shown.
        if (controller == null || controller.unavailable) {
            return;
        }
        activity.offlineView.setVisibility(View.GONE);
        WebView webView = controller.webView;
        // A WebView that never loaded a page has no URL to reload, so the start URL comes from the
        // activity's launch intent.
        if (webView.getUrl() != null) {
            webView.reload();
        } else {
            webView.loadUrl(MainActivity.getStartUrl(activity.getIntent()));
        }
    }
}
