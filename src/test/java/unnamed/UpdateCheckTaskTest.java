/*
 * Robolectric tests of the release check that MainActivity runs at start. A StubServer on the port
 * of BuildConfig.APP_URL serves a release.json with the given versionCode. start() builds the
 * activity, joins the thread named "updates", idles the main looper and returns the latest dialog,
 * or null when none was shown. The "updates" preference "asked" holds the date of the last check,
 * and the tests show when it is written and when a stored date stops a request.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.AlertDialog;
import android.content.*;
import java.net.URI;
import java.nio.file.*;
import java.time.LocalDate;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import ru.valbelor.BuildConfig;
import ru.valbelor.MainActivity;
import ru.valbelor.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;
    private final String today = LocalDate.now().toString();
    /**
     * The release points at this address, and the dialog's positive button is expected to open it.
     */
    private final String url = AppUrls.base() + "/app-2.apk";

    private void serve(int versionCode) throws Exception {
        Path dir = tmp.getRoot().toPath();
        Files.writeString(dir.resolve("release.json"), "{\"versionCode\":" + versionCode
                + ",\"versionName\":\"2.0\",\"url\":\"" + url + "\",\"notes\":\"Новые виджеты\"}");
        server = new StubServer(URI.create(BuildConfig.APP_URL).getPort(), dir);
        server.start();
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("updates", Context.MODE_PRIVATE);
    }

    /** Starts MainActivity, waits for its "updates" thread, runs the UI queue. */
    private AlertDialog start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Each thread named "updates" gets up to 20 s to finish its request before the dialog
            // is looked for.
            if (t.getName().equals("updates")) t.join(20000);
        }
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerReleaseIsOffered() throws Exception {
        serve(2);
        AlertDialog dialog = start();
        assertEquals("Доступна версия 2.0", shadowOf(dialog).getTitle().toString());
        assertEquals("Новые виджеты", shadowOf(dialog).getMessage().toString());
        assertEquals(today, prefs().getString("asked", null));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        serve(1);
        // Version 1 is not offered, but the check still stores today's date.
        assertNull(start());
        assertEquals(today, prefs().getString("asked", null));
    }

    @Test
    public void askedTodayMakesNoRequest() throws Exception {
        serve(2);
        prefs().edit().putString("asked", today).commit();
        assertNull(start());
    }

    @Test
    public void serverDownShowsAndStoresNothing() throws Exception {
        assertNull(start());
        // With no server the request fails, so no dialog is shown and no date is stored, which
        // lets a later start try again.
        assertNull(prefs().getString("asked", null));
    }

    @Test
    public void finishingActivityIsShownNothing() throws Exception {
        serve(2);
        prefs().edit().putString("asked", today).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.finish();
        // The task is run directly with a finishing activity: the given date is still written to
        // "asked", but no dialog appears.
        new UpdateCheckTask(prefs(), "2000-01-01", activity, (byte) 3).run();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("2000-01-01", prefs().getString("asked", null));
    }
}
