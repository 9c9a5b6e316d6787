/*
 * Holds an IBinder in a public field and hands it out through IInterface.asBinder, which returns
 * null until the field is set.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
