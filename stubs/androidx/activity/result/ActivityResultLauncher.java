// Stands in for AndroidX's ActivityResultLauncher for a permission request: launch asks the system through
// Activity.requestPermissions, and the activity's onRequestPermissionsResult hands the answer to the callback.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContracts.RequestPermission contract;
    private final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContracts.RequestPermission contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(String permission) {
        Object known = contract.getSynchronousResult(activity, permission);
        if (known != null) {
            callback.onActivityResult(known);
            return;
        }
        activity.requestPermissions(new String[] {permission}, requestCode);
    }

    public void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
