package unnamed;

import kotlin.jvm.functions.Function3;

/** A screen title: its label and the body drawn under it (may be null). */
public final class ScreenTitle {
    public final String label;
    public final Function3 content;

    public ScreenTitle(String label, Function3 content) {
        this.label = label;
        this.content = content;
    }
}
