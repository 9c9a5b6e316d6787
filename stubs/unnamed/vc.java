// Stand-in for Compose's Composer.Empty under the short name dw0 uses.
package unnamed;

public final class vc {
    public static final Object a = UiComposer.EMPTY;

    private vc() {
    }
}
