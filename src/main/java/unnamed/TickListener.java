package unnamed;

/** Told of ticks (nothing here tells it of one). */
public interface TickListener {
}
