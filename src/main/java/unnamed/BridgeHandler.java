/*
 * Two-argument function reference whose behaviour depends on variant. Variant 0 takes a serial
 * descriptor and an element index, and records the result through an ElementPresenceMarker
 * receiver. Any other variant takes a command string and a JSON message, with a MainActivity
 * receiver. It opens system settings screens, asks for notification permission, or registers a
 * push device token, and sends the push status back through the activity's WebController. That
 * controller must be initialized before a status reply, or an uninitialized-property exception is
 * thrown.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.descriptors.SerialDescriptor;

import ru.valbelor.MainActivity;
import ru.valbelor.push.PushWorker;

public final class BridgeHandler extends FunctionReferenceImpl implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the descriptor check, any other value for the bridge
     * commands.
     */
    public final byte variant;

    public BridgeHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                int index = ((Number) obj2).intValue();
                ElementPresenceMarker marker = (ElementPresenceMarker) this.receiver;
                // Records in the marker, and returns, whether the element is not optional and its
                // descriptor is nullable.
                boolean absentNullable = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                marker.absentNullable = absentNullable;
                return Boolean.valueOf(absentNullable);
            }
            default: {
                String command = (String) obj;
                JsonObject message = (JsonObject) obj2;
                MainActivity mainActivity = (MainActivity) this.receiver;
                // The switch tests the hash first and then confirms with equals, so a string whose
                // hash collides cannot run the wrong command. Unmatched commands only return Unit.
                switch (command.hashCode()) {
                    case -2112427676:
                        if (command.equals("appSettings")) {
                            // startActivity throws when no activity handles the intent; the
                            // failure is swallowed and no reply is sent.
                            try {
                                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                            } catch (Throwable ignored) {
                            }
                        }
                        break;
                    case -1604740895:
                        if (command.equals("appDetails")) {
                            // Opens the app's details screen from a package: URI, with failures
                            // ignored the same way as above.
                            try {
                                mainActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:".concat(mainActivity.getPackageName()))));
                            } catch (Throwable ignored) {
                            }
                        }
                        break;
                    case -712787661:
                        if (command.equals("askPush")) {
                            // The prompt is shown only in the "ask" state, after the asked flag is
                            // stored in the push preferences. In any other state nothing is
                            // requested and the current status is sent back at once.
                            if (PushManager.getPermissionState(mainActivity).equals("ask")) {
                                mainActivity.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("asked", true).apply();
                                mainActivity.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            } else {
                                WebController controller = mainActivity.webController;
                                if (controller != null) {
                                    controller.send(PushManager.buildStatusData(mainActivity));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("web");
                                    throw null;
                                }
                            }
                        }
                        break;
                    case 107033701:
                        // A status query: it replies with the current push status and changes
                        // nothing.
                        if (command.equals("push?")) {
                            WebController controller = mainActivity.webController;
                            if (controller != null) {
                                controller.send(PushManager.buildStatusData(mainActivity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("web");
                                throw null;
                            }
                        }
                        break;
                    case 1156021776:
                        if (command.equals("pushDevice")) {
                            Object device = message.get("device");
                            // A missing device field, a non-primitive value or JSON null all skip
                            // registration, but the status reply below is still sent.
                            JsonPrimitive scalar = device instanceof JsonPrimitive ? (JsonPrimitive) device : null;
                            if (scalar != null) {
                                String token = scalar instanceof JsonNull ? null : scalar.getContent();
                                if (token != null) {
                                    // Registration runs only for a token that matches
                                    // PushManager's pattern and differs from the stored one, so
                                    // resending the same token only produces a reply.
                                    if (PushManager.gate.pattern.matcher(token).matches() && !token.equals(PushManager.getDeviceToken(mainActivity))) {
                                        // Saves the token, resets last to 0 and removes gone in
                                        // one preferences edit.
                                        mainActivity.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("device", token).putLong("last", 0L).remove("gone").apply();
                                        NotificationManager notificationManager = mainActivity.getSystemService(NotificationManager.class);
                                        // Creates the channels changes, tomorrow and market with
                                        // default importance; creating an existing channel id
                                        // again does not add a duplicate.
                                        for (Pair pair : CollectionsKt.listOf(new Pair[]{new Pair("changes", "Изменения в расписании"), new Pair("tomorrow", "Пары на завтра"), new Pair("market", "Рынок")})) {
                                            notificationManager.createNotificationChannel(new NotificationChannel((String) pair.getFirst(), (String) pair.getSecond(), NotificationManager.IMPORTANCE_DEFAULT));
                                        }
                                        // The poll runs every 15 minutes under the unique name
                                        // push-poll. KEEP leaves an already enqueued job in place
                                        // instead of restarting its schedule.
                                        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PushWorker.class, 15L, TimeUnit.MINUTES).build();
                                        WorkManager.getInstance(mainActivity).enqueueUniquePeriodicWork("push-poll", ExistingPeriodicWorkPolicy.KEEP, request);
                                        PushManager.schedulePushWork(mainActivity);
                                        PushManager.refreshFcmToken(mainActivity);
                                    }
                                }
                            }
                            // Runs for every pushDevice message, whether or not the token was
                            // accepted, so the page always receives the resulting status.
                            WebController controller = mainActivity.webController;
                            if (controller != null) {
                                controller.send(PushManager.buildStatusData(mainActivity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("web");
                                throw null;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
