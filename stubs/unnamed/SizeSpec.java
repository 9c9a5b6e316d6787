// Stand-in for GlanceModifier.height's element: a height in dp.
package unnamed;

public final class SizeSpec {
    public final float height;

    public SizeSpec(float height) {
        this.height = height;
    }
}
