package unnamed;

/** Made from a source and an element (nothing reads them back). */
public class te {
    public te(re source, ye element) {
    }
}
