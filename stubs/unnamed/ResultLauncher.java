// Stands in for AndroidX's ActivityResultLauncher for a permission request: launch asks the system through
// Activity.requestPermissions, and the activity's onRequestPermissionsResult hands the answer to the callback.
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ResultLauncher {
    private final Activity activity;
    private final int requestCode;
    private final ResultContract contract;
    private final Function1<Object, ?> callback;

    public ResultLauncher(Activity activity, int requestCode, ResultContract contract, Function1<Object, ?> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(String permission) {
        Object known = contract.synchronousResult(activity, permission);
        if (known != null) {
            callback.invoke(known);
            return;
        }
        activity.requestPermissions(new String[] {permission}, requestCode);
    }

    public void deliver(int[] grantResults) {
        callback.invoke(contract.parseResult(grantResults));
    }
}
