package unnamed;

/** A protobuf message with the unknown fields read with it. */
public class MessageWithUnknownFields {
    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
}
