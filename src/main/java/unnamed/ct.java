package unnamed;

/** A protobuf message with the unknown fields read with it. */
public class ct {
    public bx0 unknownFields = bx0.f;
}
