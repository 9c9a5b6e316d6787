// Stand-in for GlanceModifier.height under the short name dw0 uses.
package unnamed;

public final class hg {
    private hg() {
    }

    public static SpacerSpec A(float dp) {
        return new SpacerSpec(dp);
    }
}
