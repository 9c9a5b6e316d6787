package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import ru.valbelor.MainActivity;

/**
 * Back in the WebView's history: keeps its back handlers enabled exactly while the WebView can go back,
 * and on removal (the activity destroyed) closes what it holds and takes its handlers out.
 */
public final class WebBackNavigator {
    public final WebView webView;
    public final Activity activity;
    public final List<OnBackPressedCallback> handlers = new ArrayList<>();
    public final List<AutoCloseable> closeables = new ArrayList<>();
    private final Runnable sync = this::sync;

    public WebBackNavigator(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
        WebController controller = activity instanceof MainActivity ? ((MainActivity) activity).webController : null;
        if (controller != null) {
            controller.onHistoryChanged = sync;
        }
    }

    /** Enables the handlers while the WebView has a page to go back to. */
    public void sync() {
        boolean canGoBack = webView.canGoBack();
        for (OnBackPressedCallback handler : new ArrayList<>(handlers)) {
            handler.setEnabled(canGoBack);
        }
    }

    public void remove() {
        WebController controller = activity instanceof MainActivity ? ((MainActivity) activity).webController : null;
        if (controller != null && controller.onHistoryChanged == sync) {
            controller.onHistoryChanged = null;
        }
        List<AutoCloseable> toClose = new ArrayList<>(closeables);
        closeables.clear();
        for (AutoCloseable closeable : toClose) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // Closing only detaches observers; nothing is left to recover.
            }
        }
        List<OnBackPressedCallback> toRemove = new ArrayList<>(handlers);
        handlers.clear();
        for (OnBackPressedCallback handler : toRemove) {
            handler.remove();
        }
    }
}
