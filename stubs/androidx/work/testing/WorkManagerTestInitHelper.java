// Stand-in for androidx.work.testing.WorkManagerTestInitHelper (WorkManager's work-testing): the stand-in
// WorkManager always runs like the library's test set-up (synchronous executor), so this only starts WorkManager
// afresh.
package androidx.work.testing;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerTestInitHelper {
    private WorkManagerTestInitHelper() {
    }

    /** Drops every work enqueued so far. */
    public static void initializeTestWorkManager(Context context) {
        WorkManager.resetInstance();
    }
}
