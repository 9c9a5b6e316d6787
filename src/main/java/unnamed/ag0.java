package unnamed;

/** Marks a clock. */
public interface ag0 {
}
