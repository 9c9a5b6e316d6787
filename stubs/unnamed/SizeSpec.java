// Stand-in for GlanceModifier.height's element (a height in dp, which the renderer does not apply to a text).
package unnamed;

public final class SizeSpec {
    public SizeSpec(float height) {
    }
}
