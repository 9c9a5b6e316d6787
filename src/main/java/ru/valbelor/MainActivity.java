/*
 * Hosts a WebView in a FrameLayout root with an offline overlay stacked above it, and drives that
 * WebView through the activity lifecycle. onCreate must run first: it builds both views, creates
 * the WebController with a bridge to onMessage, registers a back-press handler tied to
 * WebBackNavigator, restores saved state or loads the start URL, and starts background work. The
 * other callbacks read the webController, webView and offlineView fields that onCreate sets, and
 * touch the WebView only while controller.unavailable is false. onNewIntent and onCreate share
 * getStartUrl, and onCreate and onConfigurationChanged share createOfflineView.
 */
package ru.valbelor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.BackCallbackLifecycleObserver;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.time.LocalDate;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityCallback;
import unnamed.ActivityTask;
import unnamed.AppUrls;
import unnamed.BackAction;
import unnamed.BackPressOwner;
import unnamed.BridgeHandler;
import unnamed.Callbacks;
import unnamed.HandlerQueue;
import unnamed.HandlerRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import unnamed.PushManager;
import unnamed.RetryClickListener;
import unnamed.RuntimeUtils;
import unnamed.ScopeProvider;
import unnamed.UpdateCheckTask;
import unnamed.UrlValidator;
import unnamed.ViewInsets;
import unnamed.WebBackNavigator;
import unnamed.WebCallback;
import unnamed.WebController;
import unnamed.WindowSetup;

public final class MainActivity extends ComponentActivity {

    public static final int stable;

    /**
     * Set in onCreate; each callback throws UninitializedPropertyAccessException if it reads one
     * of these fields while it is still null.
     */
    public WebView webView;
    public LinearLayout offlineView;
    public WebController webController;

    public final ActivityResultLauncher resultLauncher;

    static {
        stable = 0;
    }

    public MainActivity() {
        // Registered in the constructor because ComponentActivity only accepts result
        // registrations before the activity is started; the permission result is delivered to
        // ActivityCallback.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(this, (byte) 2));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Acts as a null check: a null intent fails here with NullPointerException.
        intent.getClass();
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls return it and not the launch
        // intent.
        setIntent(intent);
        WebController controller = this.webController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        // When the controller is unavailable the intent is stored but nothing is loaded.
        if (controller.unavailable) {
            return;
        }
        LinearLayout errorView = this.offlineView;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offline");
            throw null;
        }
        // A new intent hides the offline overlay before loading.
        errorView.setVisibility(View.GONE);
        WebController web = this.webController;
        if (web == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        // For example, a VIEW intent whose data URL passes UrlValidator opens that URL; any other
        // intent opens the default start page.
        web.webView.loadUrl(getStartUrl(intent));
    }

    @Override
    public final void onPause() {
        WebController controller = this.webController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        if (!controller.unavailable) {
            WebView wv = this.webView;
            if (wv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // The WebView is paused before super.onPause, and only while the controller is
            // available.
            wv.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebController controller = this.webController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        if (!controller.unavailable) {
            WebView wv = this.webView;
            if (wv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            wv.onResume();
        }
        // Push work is scheduled on every resume, whether or not the WebView is available.
        PushManager.schedulePushWork(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        WebController controller = this.webController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        if (!controller.unavailable) {
            // Writes the WebView's back/forward state into the same bundle that onCreate later
            // passes to restoreState.
            controller.webView.saveState(outState);
        }
    }

    // Uses the intent's VIEW link when it is allowed, otherwise the default start page.
    public static String getStartUrl(Intent intent) {
        String url = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                // Only ACTION_VIEW data counts; a data URL on any other action is ignored.
                String viewLink = (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) ? dataString : null;
                if (viewLink != null) {
                    url = viewLink;
                }
            }
        }
        // A link that fails UrlValidator.isAllowed falls through to the default, as do a null
        // intent and one with no data.
        if (url != null && UrlValidator.isAllowed(url)) {
            return url;
        }
        return AppUrls.build(null);
    }

    /**
     * Builds a vertical, centred overlay holding a message, a hint and a retry button; it starts
     * GONE and is clickable, so while shown it takes the taps instead of the WebView below it.
     */
    public final LinearLayout createOfflineView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(getColor(R.color.background));
        layout.setVisibility(View.GONE);
        layout.setClickable(true);
        // Converts 24 dp to pixels; at density 2.75 this gives 66 px, and halfPadding below is 33
        // px.
        int padding = (int) (24.0f * layout.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
        TextView message = new TextView(layout.getContext());
        message.setText("Нет связи с «Движем»");
        message.setTextSize(20.0f);
        message.setTextColor(getColor(R.color.on_background));
        message.setGravity(Gravity.CENTER);
        layout.addView(message, new LinearLayout.LayoutParams(wrap, wrap));
        TextView hint = new TextView(layout.getContext());
        hint.setText("Проверь интернет. Виджеты показывают последнее сохранённое расписание.");
        hint.setTextSize(15.0f);
        hint.setTextColor(getColor(R.color.on_background));
        hint.setAlpha(0.7f);
        hint.setGravity(Gravity.CENTER);
        int halfPadding = padding / 2;
        hint.setPadding(0, halfPadding, 0, padding);
        layout.addView(hint, new LinearLayout.LayoutParams(wrap, wrap));
        Button button = new Button(layout.getContext());
        button.setText("Повторить");
        button.setAllCaps(false);
        button.setTextSize(16.0f);
        button.setTextColor(getColor(R.color.on_accent));
        GradientDrawable background = new GradientDrawable();
        background.setColor(getColor(R.color.accent));
        // The corner radius is 14 dp, scaled by the same display density.
        background.setCornerRadius(14.0f * button.getResources().getDisplayMetrics().density);
        button.setBackground(background);
        // Removing the state list animator drops the Button's default elevation and press
        // animation, so the flat rounded background is all that shows.
        button.setStateListAnimator(null);
        button.setPadding(padding, halfPadding, padding, halfPadding);
        button.setOnClickListener(new RetryClickListener(this));
        layout.addView(button, new LinearLayout.LayoutParams(wrap, wrap));
        return layout;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        LinearLayout errorView = this.offlineView;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offline");
            throw null;
        }
        // The parent is the root FrameLayout built in onCreate; the cast relies on the overlay
        // having been added there.
        ViewParent parent = errorView.getParent();
        parent.getClass();
        FrameLayout root = (FrameLayout) parent;
        LinearLayout errorView2 = this.offlineView;
        if (errorView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offline");
            throw null;
        }
        // The visibility is read before removal so the rebuilt overlay keeps its shown or hidden
        // state.
        int visibility = errorView2.getVisibility();
        LinearLayout errorView3 = this.offlineView;
        if (errorView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offline");
            throw null;
        }
        root.removeView(errorView3);
        // Rebuild the offline screen so it picks up the new configuration's resources.
        LinearLayout rebuilt = createOfflineView();
        rebuilt.setVisibility(visibility);
        this.offlineView = rebuilt;
        // Added last, so the new overlay again draws above the WebView.
        root.addView(rebuilt, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of any view creation.
        WindowSetup.apply(this);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(getColor(R.color.background));
        WebView view = new WebView(this);
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Order matters: the WebView goes in first and the overlay second, so the overlay covers
        // the page when visible.
        root.addView(this.offlineView = createOfflineView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        ViewInsets.setListener(root, new Callbacks((byte) 27));
        // The bridge handler points at this activity's onMessage method, which takes a String and
        // a JsonObject.
        WebController controller = new WebController(this, view, new BridgeHandler(2, this, MainActivity.class, "onMessage", "onMessage(Ljava/lang/String;Lkotlinx/serialization/json/JsonObject;)V", 0, (byte) 1));
        this.webController = controller;
        // The listener is assigned before setup() runs, so anything setup triggers already sees
        // it.
        controller.listener = new WebCallback(this, (byte) 7);
        this.webView = view;
        controller.setup();
        BackPressOwner backOwner = backDispatcherLazy.getValue();

        WebBackNavigator navigator = new WebBackNavigator(view, this);
        backOwner.getClass();

        LifecycleRegistry lifecycle = lifecycleRegistry;

        // A lifecycle that is already DESTROYED gets no back handler at all.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            BackAction backAction = new BackAction(navigator, this);
            // The handler starts disabled and is tracked in the navigator's handlers list.
            OnBackPressedCallback handler = new OnBackPressedCallback(navigator, backAction);
            navigator.handlers.add(handler);
            handler.setEnabled(false);
            HandlerRegistry registry = backOwner.getDispatcher().handlers;
            registry.getClass();
            LinkedHashSet registered = registry.registered;
            // The LinkedHashSet rejects duplicates, so the same handler is queued at most once.
            if (registered.add(handler)) {
                HandlerQueue queue = registry.queue;
                // A handler already bound to a registry is rejected with a message naming it, and
                // onCreate returns at that point.
                if (handler.registry != null) {
                    Callbacks.throwWithMessage("Handler '", handler, "' is already registered with a dispatcher");
                    return;
                }
                // addFirst puts this handler at the head of the queue ahead of earlier ones, then
                // update() refreshes the queue.
                queue.entries.addFirst(handler);
                handler.registry = registry;
                queue.update();
            }
            // The observer ties the handler to this lifecycle, and the closeable stored on the
            // navigator removes that observer when the navigator closes.
            BackCallbackLifecycleObserver observer = new BackCallbackLifecycleObserver(handler, backOwner, lifecycle);
            lifecycle.addObserver(observer);
            navigator.closeables.add(() -> lifecycle.removeObserver(observer));
        }
        // restoreState returns null when nothing could be restored; in that case, as on a fresh
        // start, the page comes from the launch intent.
        if (savedInstanceState == null || view.restoreState(savedInstanceState) == null) {
            view.loadUrl(getStartUrl(getIntent()));
        }

        RuntimeUtils.launch(ScopeProvider.scopeOf(this), null, null, new ActivityTask(this, null, (byte) 6), 3);

        SharedPreferences prefs = getSharedPreferences("updates", MODE_PRIVATE);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is compared with the "asked"
        // value stored in the "updates" preferences.
        String today = LocalDate.now().toString();
        today.getClass();
        String lastAsked = prefs.getString("asked", null);
        // Check for updates at most once per day.
        if (!Intrinsics.areEqual(lastAsked, today)) {
            // The check runs on a separate thread named "updates", away from the main thread, and
            // receives the preferences and today's string.
            Thread updateThread = new Thread(new UpdateCheckTask(prefs, today, this, (byte) 3));
            updateThread.setName("updates");
            updateThread.start();
        }
        // The FCM token is refreshed on every onCreate, including recreations after a
        // configuration change.
        PushManager.refreshFcmToken(this);
    }

    @Override
    public final void onDestroy() {
        WebController controller = this.webController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
        if (!controller.unavailable) {
            WebView viewRef = this.webView;
            if (viewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // The WebView is detached from its parent first, because WebView.destroy expects the
            // view to be out of the view hierarchy.
            Object parent = viewRef.getParent();
            FrameLayout frame = parent instanceof FrameLayout ? (FrameLayout) parent : null;
            if (frame != null) {
                WebView wv = this.webView;
                if (wv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                frame.removeView(wv);
            }
            WebView toDestroy = this.webView;
            if (toDestroy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // Destroyed before super.onDestroy, and only while the controller is available.
            toDestroy.destroy();
        }
        super.onDestroy();
    }

}
