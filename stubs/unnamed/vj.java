// Stand-in for Glance's fill-max-width modifier element under the short name dw0 uses.
package unnamed;

public final class vj {
    public static final FillSpec a = FillSpec.INSTANCE;

    private vj() {
    }
}
