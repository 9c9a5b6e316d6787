package ru.valbelor.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.Set;

import unnamed.WidgetRefreshScheduler;
import unnamed.d21;
import unnamed.eb0;
import unnamed.fb0;
import unnamed.fn;
import unnamed.g3;
import unnamed.ia;

public final class TimeReceiver extends BroadcastReceiver {

    public final Set relevantActions = g3.a0(new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED});

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only boot, clock-change and time-zone-change broadcasts trigger a refresh; any other
        // action returns at once.
        if (!ia.a0((Iterable) this.relevantActions, intent.getAction())) {
            return;
        }

        WidgetRefreshScheduler.enqueueTickWork(context, Duration.ZERO);
        fb0 once = (fb0) new eb0(RefreshWorker.class, false).a();
        // Every such broadcast uses the single name "widget-refresh-now" with fn.REPLACE.
        d21.e(context).d("widget-refresh-now", fn.REPLACE, once);
    }
}
