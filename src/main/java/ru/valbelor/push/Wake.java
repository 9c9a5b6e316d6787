/*
 * Handles Firebase Cloud Messaging callbacks. For an incoming message it builds, once, a map of
 * the message's String extras without the messaging system's own keys, then starts a PollJob
 * through Dispatch when the "t" entry equals "poll". For a new token it saves the token in the
 * "push" preferences and, when PushManager.buildRegistrationId returns a value, queues a FidWorker
 * run that needs a network connection, under one unique work name.
 */
package ru.valbelor.push;

import android.content.Context;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import android.util.ArrayMap;
import androidx.work.Constraints;
import unnamed.Dispatch;
import androidx.work.ExistingWorkPolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import unnamed.PollJob;
import unnamed.PushManager;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.WakeCompanion;
import androidx.work.WorkManager;

public final class Wake extends FirebaseMessagingService {
   private static final WakeCompanion Companion = new WakeCompanion();

   @Override
   public final void onMessageReceived(RemoteMessage message) {
      // build the data map from the bundle on first access, skipping internal keys
      if (message.data == null) {
         BaseBundle bundle = message.bundle;
         ArrayMap data = new ArrayMap(0);
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
               String text = (String)value;
               if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                  data.put(key, text);
               }
            }
         }

         message.data = data;
      }

      // Reads from a HashMap copy; a missing "t" yields null, which Intrinsics.areEqual treats as
      // unequal to "poll", so nothing starts.
      if (Intrinsics.areEqual(new HashMap<>(message.data).get("t"), "poll")) {
         Dispatch.launch(new PollJob(this, null, (byte)9));
      }
   }

   @Override
   public final void onNewToken(String token) {
      token.getClass();
      Context context = this.getApplicationContext();
      context.getClass();
      // The token is stored before the registration check, so it is kept even when no work gets
      // queued.
      context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("fid", token).apply();
      if (PushManager.buildRegistrationId(context) == null) {
         return;
      }
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FidWorker.class);
      builder.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());
      OneTimeWorkRequest request = builder.build();
      // REPLACE cancels any pending "push-fid" request and queues this one, so after repeated
      // token changes only the latest request stays queued.
      WorkManager.getInstance(context).enqueueUniqueWork("push-fid", ExistingWorkPolicy.REPLACE, request);
   }
}
