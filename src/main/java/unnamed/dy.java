package unnamed;

/**
 * Adds nothing to SourcedElement; source and element go straight to the parent.
 */
public final class dy extends SourcedElement {
    public dy(Source source, Element element) {
        super(source, element);
    }
}
