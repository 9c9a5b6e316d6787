// Stands in for AndroidX activity-result contracts (ActivityResultContracts); RequestPermission: its input is
// one permission, its result whether it was granted.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class RequestPermission {
        /** The result known without asking (the permission is already granted), else null. */
        public Object getSynchronousResult(Context context, String permission) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
        }

        public Object parseResult(int[] grantResults) {
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
