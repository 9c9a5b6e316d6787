// Stand-in for Glance's Spacer modifier (GlanceModifier.height): a height in dp.
package unnamed;

public final class SpacerSpec {
    public final float height;

    public SpacerSpec(float height) {
        this.height = height;
    }

    public static SpacerSpec height(float dp) {
        return new SpacerSpec(dp);
    }
}
