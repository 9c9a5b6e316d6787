package unnamed;

/** What system back does while the WebView has history: goes one page back. */
public final class BackAction implements Runnable {
    public final WebBackNavigator navigator;

    public BackAction(WebBackNavigator navigator, android.app.Activity activity) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        if (navigator.webView.canGoBack()) {
            navigator.webView.goBack();
        }
        navigator.sync();
    }
}
