// Stand-in for androidx.work.testing.TestDriver (WorkManager's work-testing): tells WorkManager that a work's
// delay is over, so it runs now (synchronously) when nothing else holds it back.
package androidx.work.testing;

import java.util.UUID;

public interface TestDriver {
    /** The initial delay (or, after a retry, the back-off) of that work is over. */
    void setInitialDelayMet(UUID workSpecId);

    /** The current period of that periodic work is over. */
    void setPeriodDelayMet(UUID workSpecId);
}
