/*
 * Reacts only to boot, clock-change and time-zone-change broadcasts. For each one it passes
 * Duration.ZERO to WidgetRefreshScheduler.enqueueTickWork and enqueues a one-time RefreshWorker as
 * unique work; any other action returns without doing anything.
 */
package ru.valbelor.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.Set;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import unnamed.WidgetRefreshScheduler;

public final class TimeReceiver extends BroadcastReceiver {

    public final Set relevantActions = SetsKt.setOf(new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED});

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null action is not in the set, so it also returns early.
        if (!CollectionsKt.contains(this.relevantActions, intent.getAction())) {
            return;
        }

        WidgetRefreshScheduler.enqueueTickWork(context, Duration.ZERO);
        // REPLACE cancels a queued or running request of that name first, so a burst of broadcasts
        // leaves one run pending.
        OneTimeWorkRequest once = new OneTimeWorkRequest.Builder(RefreshWorker.class).build();
        // Every such broadcast uses the single name "widget-refresh-now" with ExistingWorkPolicy.REPLACE.
        WorkManager.getInstance(context).enqueueUniqueWork("widget-refresh-now", ExistingWorkPolicy.REPLACE, once);
    }
}
