package unnamed;

/** A job that is finishing, with its handler list b. */
public final class ez {
    public final HandlerList b;

    public ez(HandlerList b) {
        this.b = b;
    }
}
