package unnamed;

/** A screen title: its label and the body drawn under it (may be null). */
public final class ScreenTitle {
    public final String label;
    public final TripleFunction content;

    public ScreenTitle(String label, TripleFunction content) {
        this.label = label;
        this.content = content;
    }
}
