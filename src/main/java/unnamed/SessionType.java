package unnamed;

/** The kind of a layout session; standard is the only one. */
public enum SessionType {
    standard
}
