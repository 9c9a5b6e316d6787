// Stands in for the AndroidX core window-insets helper whose static field the activity reads before setting
// its insets listener; the framework's own insets API (View.setOnApplyWindowInsetsListener) does the work.
package unnamed;

public final class InsetsSupport {
    public static final int marker = 0;

    private InsetsSupport() {
    }
}
