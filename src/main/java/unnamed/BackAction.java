package unnamed;

import android.app.Activity;

/** What system back does while the WebView has history: goes one page back. */
public final class BackAction implements Runnable {
    public final WebBackNavigator navigator;
    public final Activity activity;

    public BackAction(WebBackNavigator navigator, Activity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (navigator.webView.canGoBack()) {
            navigator.webView.goBack();
        }
        navigator.sync();
    }
}
