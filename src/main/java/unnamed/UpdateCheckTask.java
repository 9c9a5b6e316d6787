package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.valbelor.MainActivity;
import ru.valbelor.Release;

/**
 * Tasks MainActivity runs off the main thread. Variant 3: the daily update check. Fetches
 * <base>/api/release; once the server has answered with a readable Release, stores asked = today;
 * a release newer than the installed version is offered in a dialog on the UI thread. A failed
 * request or unreadable answer shows nothing and stores nothing.
 */
public final class UpdateCheckTask implements Runnable {
    private final SharedPreferences prefs;
    private final String today;
    private final MainActivity activity;

    public UpdateCheckTask(SharedPreferences prefs, String today, MainActivity activity, byte variant) {
        this.prefs = prefs;
        this.today = today;
        this.activity = activity;
    }

    @Override
    public void run() {
        Release release;
        long installed;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppUrls.base() + "/api/release").openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                String body;
                try (InputStream in = conn.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                release = (Release) JsonDefaults.config.decodeFromString(Release.Companion.serializer(), body);
            } finally {
                conn.disconnect();
            }
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return;
        }
        prefs.edit().putString("asked", today).apply();
        if (release.versionCode > installed) {
            activity.runOnUiThread(() -> offer(release));
        }
    }

    private void offer(Release release) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Доступна версия " + release.versionName);
        if (!release.notes.isEmpty()) {
            builder.setMessage(release.notes);
        }
        builder.setPositiveButton("Скачать", (dialog, which) -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(release.url)));
            } catch (RuntimeException ignored) {
                // no app to open the link
            }
        });
        builder.setNegativeButton("Позже", null);
        builder.show();
    }
}
