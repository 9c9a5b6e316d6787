package unnamed;

/** The JSON structure being read or written. */
public enum JsonMode {
    OBJ
}
