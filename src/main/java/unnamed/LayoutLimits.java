package unnamed;

/** How many layout slots a widget may use. */
public final class LayoutLimits {
    public static final int slotCount = 100;

    private LayoutLimits() {
    }
}
