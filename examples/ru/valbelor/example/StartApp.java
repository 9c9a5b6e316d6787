package ru.valbelor.example;

import android.view.View;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valbelor.MainActivity;
import ru.valbelor.stub.StubServer;
import unnamed.AppUrls;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the stub server on the port of the base URL setting, serving a data folder
 * (first argument, default stubs/data), then MainActivity created by Robolectric as Android creates it from
 * the launcher, and prints what its screen holds.
 */
public final class StartApp {

    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int port = URI.create(AppUrls.base()).getPort();
        StubServer server = new StubServer(port == -1 ? 80 : port, data);
        server.start();
        System.out.println("server: " + AppUrls.base() + " serving " + data.toAbsolutePath());
        Result result;
        try {
            result = new JUnitCore().run(Screen.class);
        } finally {
            server.stop();
        }
        result.getFailures().forEach(failure -> System.out.println("failed: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The device side: launches the activity and reads its screen. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Screen {
        @Test
        public void launch() {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("page loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
            boolean overlay = activity.offlineView.getVisibility() == View.VISIBLE;
            System.out.println("offline overlay: " + (overlay ? "shown" : "hidden"));
        }
    }
}
