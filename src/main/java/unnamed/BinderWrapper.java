package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        // Returns null until the binder field has been assigned.
        return this.binder;
    }
}
