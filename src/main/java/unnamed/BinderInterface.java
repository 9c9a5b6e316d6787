package unnamed;

/** A binder-backed interface: Android's IInterface. */
public interface BinderInterface extends android.os.IInterface {
}
