// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: mints this install's push token once, keeps it,
// and hands a new one to the app's messaging service (the service declared for MESSAGING_EVENT) with the
// NEW_TOKEN intent. It talks to no server.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** The instance of the running application (Firebase finds it without being given a Context). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new FirebaseMessaging(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** Makes sure a token exists; a newly minted one is delivered to the app's messaging service. */
    public void getToken() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (prefs.getString("token", null) != null) return;
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        prefs.edit().putString("token", token).apply();
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
            context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra("token", token));
        }
    }
}
