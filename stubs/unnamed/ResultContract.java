// Stands in for AndroidX activity-result contracts (ActivityResultContracts); variant 0 is RequestPermission:
// its input is one permission, its result whether it was granted.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ResultContract {
    public ResultContract(byte variant) {
    }

    /** The result known without asking (the permission is already granted), else null. */
    public Object synchronousResult(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }

    public Object parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
