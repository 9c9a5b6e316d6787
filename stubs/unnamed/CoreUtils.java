// Stand-in for Glance's Text composable and a Kotlin stdlib helper (AbstractList's range check).
package unnamed;

public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * Text(text, modifier, style, maxLines): defaults bit 4 leaves the style, bit 8 the line limit at
     * their defaults (bit 2 the modifier, which a text does not use here).
     */
    public static void text(String text, Object modifier, TextStyleSpec style, int maxLines, UiComposer composer, int changed, int defaults) {
        TextStyleSpec shown = (defaults & 4) != 0 ? TextStyleSpec.DEFAULT : style;
        composer.emit(UiNode.text(text, shown, (defaults & 8) != 0 ? 0 : maxLines));
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
