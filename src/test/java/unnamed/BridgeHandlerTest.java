/*
 * Robolectric tests of the JavaScript bridge that MainActivity's WebView registers as "Android".
 * Each message is a JSON string with a "type", passed to the bridge's postMessage, and the main
 * looper is then idled. Replies are read back from the last JavaScript the WebView evaluated. The
 * tests cover the settings intents, the push status report, the one-time notification permission
 * request and its result, the format check on device tokens, and what a new token resets and
 * starts. The "updates" preferences get today's date before the activity is built, the value that
 * UpdateCheckTaskTest shows makes the start skip its release request.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.NotificationManager;
import android.content.*;
import androidx.work.*;
import java.time.LocalDate;
import kotlinx.serialization.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import ru.valbelor.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BridgeHandlerTest {
    private static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * A token of the shape the gate accepts; the gate test rejects it with a shorter prefix, a
     * shorter tail or a slash.
     */
    private static final String TOKEN = "dev00001:s3cretTokenValue";
    private MainActivity activity;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("updates", Context.MODE_PRIVATE).edit()
                .putString("asked", LocalDate.now().toString()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Work the bridge posts to the main thread runs only when its looper is idled.
     */
    private void post(String json) {
        ((WebController.Bridge) shadowOf(activity.webView).getJavascriptInterface("Android")).postMessage(json);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The JSON object is cut from the first '{' to the last '}' of the evaluated script. A JSON
     * null or boolean field comes back as its text, which is why the tests compare with "null" and
     * "false".
     */
    private String reported(String field) {
        String js = shadowOf(activity.webView).getLastEvaluatedJavascript();
        JsonObject message = (JsonObject) Json.Default.parseToJsonElement(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
        return ((JsonPrimitive) message.get(field)).getContent();
    }

    private SharedPreferences push() {
        return activity.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    private void notificationsEnabled(boolean enabled) {
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(enabled);
    }

    @Test
    public void settingsCommandsAndUnknownCommand() {
        post("{\"type\":\"appSettings\"}");
        // "appSettings" opens the app's notification settings screen, and "appDetails" opens its
        // system details page through a package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals("ru.valbelor", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        post("{\"type\":\"appDetails\"}");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:ru.valbelor", details.getDataString());
        // An unknown type starts no activity and sends no reply to the page.
        post("{\"type\":\"reboot\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pushStatusIsReported() {
        post("{\"type\":\"push?\"}");
        // No token is stored yet, so the device field is JSON null.
        assertEquals("null", reported("device"));
        assertEquals("granted", reported("permission"));
        assertEquals("false", reported("restricted"));
    }

    @Test
    public void askPushRequestsOnceAndTheResultIsReported() {
        // With notifications off, askPush records that it asked, requests the permission and sends
        // no reply until the result arrives.
        notificationsEnabled(false);
        post("{\"type\":\"askPush\"}");
        assertTrue(push().getBoolean("asked", false));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        assertNull(shadowOf(activity.webView).getLastEvaluatedJavascript());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        notificationsEnabled(true);
        // The grant result 0 is PERMISSION_GRANTED; once it is handled the page receives
        // "granted".
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        ShadowLooper.idleMainLooper();
        assertEquals("granted", reported("permission"));

        // not "ask": reported at once
        notificationsEnabled(false);
        // After the one request, askPush reports "denied" at once, and the same request object
        // shows that no second request was made.
        post("{\"type\":\"askPush\"}");
        assertEquals("denied", reported("permission"));
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void pushDeviceTakesANewTokenPassingTheGate() throws Exception {
        // The stored values make the reset visible: a rejected token must leave "last" at 7, and
        // an accepted one must zero it and remove "gone".
        push().edit().putLong("last", 7).putBoolean("gone", true).commit();
        post("{\"type\":\"pushDevice\",\"device\":\"not a token\"}");
        assertEquals("null", reported("device"));
        assertEquals(7, push().getLong("last", -1));

        post("{\"type\":\"pushDevice\",\"device\":\"" + TOKEN + "\"}");
        assertEquals(TOKEN, reported("device"));
        assertEquals(TOKEN, push().getString("device", null));
        assertEquals(0, push().getLong("last", -1));
        assertFalse(push().contains("gone"));
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // Accepting a token also creates the three notification channels, queues the "push-poll"
        // and "push-now" works and starts the messaging service with NEW_TOKEN.
        assertEquals("Изменения в расписании", nm.getNotificationChannel("changes").getName());
        assertEquals("Пары на завтра", nm.getNotificationChannel("tomorrow").getName());
        assertEquals("Рынок", nm.getNotificationChannel("market").getName());
        WorkManager work = WorkManager.getInstance(activity);
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("push-poll").get().get(0).getState());
        assertEquals(1, work.getWorkInfosForUniqueWork("push-now").get().size());
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.firebase.messaging.NEW_TOKEN", refresh.getAction());

        // same token: no change
        push().edit().putLong("last", 5).commit();
        // Posting the token already stored changes nothing, so "last" keeps the 5 written just
        // above.
        post("{\"type\":\"pushDevice\",\"device\":\"" + TOKEN + "\"}");
        assertEquals(5, push().getLong("last", -1));
    }

    @Test
    public void gateTakesTheDeviceTokenShapeOnly() {
        java.util.regex.Pattern gate = PushManager.gate.pattern;
        assertTrue(gate.matcher(TOKEN).matches());
        assertFalse(gate.matcher("dev0001:s3cretTokenValue").matches());
        assertFalse(gate.matcher("dev00001:s3cret").matches());
        assertFalse(gate.matcher("dev00001:s3cret/TokenValue").matches());
    }

    @Test
    public void permissionStateBranches() {
        // Notifications are off, the permission is not granted and nothing was asked, which gives
        // "ask". A granted permission with notifications off gives "denied", and so does a denied
        // permission after "asked" is stored.
        notificationsEnabled(false);
        assertEquals("ask", PushManager.getPermissionState(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        assertEquals("denied", PushManager.getPermissionState(activity));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSION);
        push().edit().putBoolean("asked", true).commit();
        assertEquals("denied", PushManager.getPermissionState(activity));
    }
}
