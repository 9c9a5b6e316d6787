// Stand-in for androidx.work.testing.WorkManagerTestInitHelper (WorkManager's work-testing): the stand-in
// WorkManager always runs like the library's test set-up (synchronous executor, delays met only through the
// TestDriver), so this only hands out the driver and can start WorkManager afresh.
package androidx.work.testing;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.UUID;

public final class WorkManagerTestInitHelper {
    private WorkManagerTestInitHelper() {
    }

    /** Drops every work enqueued so far. */
    public static void initializeTestWorkManager(Context context) {
        WorkManager.resetInstance();
    }

    public static TestDriver getTestDriver(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new TestDriver() {
            @Override public void setInitialDelayMet(UUID workSpecId) {
                WorkManager.getInstance(app).setDelayMet(workSpecId, false);
            }

            @Override public void setPeriodDelayMet(UUID workSpecId) {
                WorkManager.getInstance(app).setDelayMet(workSpecId, true);
            }
        };
    }
}
