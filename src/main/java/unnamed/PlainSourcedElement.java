package unnamed;

/**
 * Adds nothing to SourcedElement; source and element go straight to the parent.
 */
public final class PlainSourcedElement extends SourcedElement {
    public PlainSourcedElement(Source source, Element element) {
        super(source, element);
    }
}
