package unnamed;

/**
 * Adds nothing to te; source and element go straight to the parent.
 */
public final class dy extends te {
    public dy(re source, ye element) {
        super(source, element);
    }
}
