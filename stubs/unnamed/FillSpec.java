// Stand-in for GlanceModifier.fillMaxWidth's element.
package unnamed;

public final class FillSpec {
    public static final FillSpec INSTANCE = new FillSpec();

    private FillSpec() {
    }
}
