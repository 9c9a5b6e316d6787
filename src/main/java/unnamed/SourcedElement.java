package unnamed;

/** Made from a source and an element (nothing reads them back). */
public class SourcedElement {
    public SourcedElement(Source source, Element element) {
    }
}
