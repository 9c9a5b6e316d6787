/*
 * Robolectric tests of MainActivity covering five behaviours: loading the link from a VIEW intent,
 * forwarding pause, resume and destroy to the WebView, restoring history across recreation,
 * showing and hiding the offline overlay, and sending back presses through the WebView history
 * before finishing. Each test drives the activity through an ActivityController and inspects it
 * through ShadowWebView and the activity's exposed fields. The helpers build fake
 * WebResourceRequest and WebResourceError objects so that WebViewClient callbacks can be fired
 * directly.
 */
package ru.valbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppUrls;
import unnamed.HandlerRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startPageStateAndWebViewLifecycle() {
        String link = AppUrls.build("group=1");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, view).setup();
        ShadowWebView web = shadowOf(c.get().webView);
        assertEquals(link, web.getLastLoadedUrl());
        assertTrue(web.wasOnResumeCalled());
        c.pause();
        assertTrue(web.wasOnPauseCalled());
        c.resume();

        // Two history entries are pushed so that, after recreate, the restored WebView must report
        // the second page as last loaded and must still be able to go back to the first.
        String page = AppUrls.build("day=2");
        web.pushEntryToHistory(AppUrls.build(null));
        web.pushEntryToHistory(page);
        c.recreate();
        assertTrue(web.wasDestroyCalled());
        ShadowWebView restored = shadowOf(c.get().webView);
        assertEquals(page, restored.getLastLoadedUrl());
        assertTrue(c.get().webView.canGoBack());
    }

    @Test
    public void offlineOverlay() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // A subframe error (isForMainFrame false) must leave the overlay hidden. A main-frame
        // error followed by onPageFinished shows it.
        client.onReceivedError(a.webView, request(false), error());
        assertEquals(View.GONE, a.offlineView.getVisibility());
        client.onReceivedError(a.webView, request(true), error());
        client.onPageFinished(a.webView, AppUrls.build(null));
        assertEquals(View.VISIBLE, a.offlineView.getVisibility());
        assertEquals("Нет связи с «Движем»", text(a.offlineView, 0));
        assertTrue(text(a.offlineView, 1).startsWith("Проверь интернет."));
        assertEquals("Повторить", text(a.offlineView, 2));

        // Rotation keeps the same activity instance but rebuilds the overlay view. The new overlay
        // must stay visible and be the root's last child, so it draws above the WebView.
        View before = a.offlineView;
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
        assertSame(a, c.get());
        assertNotSame(before, a.offlineView);
        assertEquals(View.VISIBLE, a.offlineView.getVisibility());
        ViewGroup root = (ViewGroup) a.offlineView.getParent();
        assertSame(a.offlineView, root.getChildAt(root.getChildCount() - 1));

        // Child 2 is the retry button: tapping it hides the overlay and calls reload exactly once.
        a.offlineView.getChildAt(2).performClick();
        assertEquals(View.GONE, a.offlineView.getVisibility());
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());

        // An error followed by a fresh onPageStarted clears the error state, so the finishing page
        // leaves the overlay hidden.
        client.onReceivedError(a.webView, request(true), error());
        client.onPageStarted(a.webView, AppUrls.build(null), null);
        client.onPageFinished(a.webView, AppUrls.build(null));
        assertEquals(View.GONE, a.offlineView.getVisibility());

        // A new VIEW intent while offline hides the overlay and loads the intent's link.
        client.onReceivedError(a.webView, request(true), error());
        String link = AppUrls.build("group=1");
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertEquals(View.GONE, a.offlineView.getVisibility());
        assertEquals(link, shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInWebViewThenFinishes() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // The first queue entry is the activity's back callback. It is enabled only while the
        // WebView can go back.
        HandlerRegistry handlers = a.backDispatcherLazy.getValue().getDispatcher().handlers;
        String first = AppUrls.build(null);
        String second = AppUrls.build("week=1");
        shadowOf(a.webView).pushEntryToHistory(first);
        shadowOf(a.webView).getWebViewClient().doUpdateVisitedHistory(a.webView, first, false);
        assertFalse(handlers.queue.entries.getFirst().enabled);
        shadowOf(a.webView).pushEntryToHistory(second);
        shadowOf(a.webView).getWebViewClient().doUpdateVisitedHistory(a.webView, second, false);
        assertTrue(handlers.queue.entries.getFirst().enabled);

        // The first back press takes the WebView to the earlier page and disables the callback.
        // The second falls through to the default handling, which finishes the activity.
        a.onBackPressed();
        assertEquals(first, a.webView.getUrl());
        assertFalse(handlers.queue.entries.getFirst().enabled);
        assertFalse(a.isFinishing());

        a.onBackPressed();
        assertTrue(a.isFinishing());
        // After destroy, both the registry and its queue must be empty.
        c.pause().stop().destroy();
        assertTrue(handlers.registered.isEmpty());
        assertTrue(handlers.queue.entries.isEmpty());
    }

    private static String text(ViewGroup group, int i) {
        return ((TextView) group.getChildAt(i)).getText().toString();
    }

    /**
     * ERROR_HOST_LOOKUP simulates an unreachable host. The description text is not asserted.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(AppUrls.build(null)); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
