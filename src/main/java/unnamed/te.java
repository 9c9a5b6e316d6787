package unnamed;

/** A source and an element taken together. */
public class te {
    public final re source;
    public final ye element;

    public te(re source, ye element) {
        this.source = source;
        this.element = element;
    }
}
