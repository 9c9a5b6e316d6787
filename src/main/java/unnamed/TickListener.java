package unnamed;

/** Told of each tick, with its time in epoch milliseconds. */
public interface TickListener {
    void onTick(long time);
}
