package unnamed;

/** The JSON structure being read or written. */
public enum JsonMode {
    OBJ, LIST, MAP, POLY_OBJ
}
