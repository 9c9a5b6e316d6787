package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Drives the activity's WebView: sets it up for the web app, tells the listener whether the main page
 * loaded (true) or failed (false), and carries messages both ways through the JavaScript bridge:
 * the page calls {@code Android.postMessage('{"type":"<command>", ...}')}, the app answers with
 * {@code window.onAppMessage(<json>)}.
 */
public final class WebController {
    public static final String BRIDGE_NAME = "Android";

    public final WebView webView;
    /** Receives (command, message) on the main thread. */
    public final Function2<Object, Object, ?> handler;
    /** Told true when the main page has loaded, false when it failed. */
    public Function1<? super Boolean, Unit> listener;
    /** Run when the WebView's history may have changed. */
    public Runnable onHistoryChanged;
    /** Set when the WebView cannot be used; then nothing is done with it. */
    public boolean unavailable;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressWarnings({"rawtypes", "unchecked"})
    public WebController(Activity activity, WebView webView, Function2 handler) {
        this.webView = webView;
        this.handler = handler;
    }

    public void setup() {
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new Client());
            webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        } catch (RuntimeException e) {
            unavailable = true;
            report(false);
        }
    }

    /** Delivers a message to the page. */
    public void send(JsonObject message) {
        String script = "window.onAppMessage && window.onAppMessage(" + message + ")";
        onMain(() -> {
            if (!unavailable) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private void report(boolean loaded) {
        if (listener != null) {
            listener.invoke(loaded);
        }
    }

    private void historyChanged() {
        if (onHistoryChanged != null) {
            onHistoryChanged.run();
        }
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private final class Client extends WebViewClient {
        private boolean failed;

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            failed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                failed = true;
                report(false);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!failed) {
                report(true);
            }
            historyChanged();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            historyChanged();
        }
    }

    /** The object the page sees as window.Android; called on a WebView thread. */
    public final class Bridge {
        @JavascriptInterface
        public void postMessage(String json) {
            JsonObject message;
            String type;
            try {
                JsonElement element = Json.Default.parseToJsonElement(json);
                message = (JsonObject) element;
                JsonElement typeElement = message.get("type");
                type = typeElement instanceof JsonPrimitive && ((JsonPrimitive) typeElement).isString()
                        ? ((JsonPrimitive) typeElement).getContent() : null;
            } catch (RuntimeException e) {
                return;
            }
            if (type != null) {
                onMain(() -> handler.invoke(type, message));
            }
        }
    }
}
