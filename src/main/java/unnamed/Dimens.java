package unnamed;

/** The widgets' sizes in dp. */
public final class Dimens {
    /** Space above a card's footer and between a list's days. */
    public static final float gap = 6f;
    /** Padding inside a widget. */
    public static final float padding = 12f;

    private Dimens() {
    }
}
