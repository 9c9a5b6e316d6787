// Stand-in for GlanceModifier under the short name dw0 uses (a modifier of one element, e.g. vj.a).
package unnamed;

public final class tv extends ModifierHolder {
    public tv(Object element) {
        super(element);
    }
}
