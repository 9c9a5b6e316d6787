package unnamed;

/** A job that is finishing, with its handler list. */
public final class FinishingState {
    public final HandlerList list;

    public FinishingState(HandlerList list) {
        this.list = list;
    }
}
