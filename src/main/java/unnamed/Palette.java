package unnamed;

/** The widgets' colours (ARGB), matching res/values/colors.xml where a colour is there. */
public final class Palette {
    /** The running lesson's header (R.color.accent). */
    public static final Integer accent = 0xFF3D7BFF;
    /** Titles on the widget background (R.color.on_background). */
    public static final Integer primary = 0xFFF2F4F7;
    /** Second lines, placeholders and the update line. */
    public static final Integer secondary = 0xFF9AA3AF;
    /** The widget background (R.color.background). */
    public static final Integer background = 0xFF101418;
    /** A title on a dark theme, and on a light one. */
    public static final Integer darkTitle = 0xFFF2F4F7;
    public static final Integer lightTitle = 0xFF101418;

    private Palette() {
    }
}
