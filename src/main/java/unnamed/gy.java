/*
 * Protobuf parse exception that carries a message, with a factory for a tag whose wire type is
 * invalid.
 */
package unnamed;

import com.android.framework.protobuf.InvalidProtocolBufferException;

/** Malformed protobuf input. */
public class gy extends InvalidProtocolBufferException {
    public gy(String message) {
        super(message);
    }

    public static gy invalidWireType() {
        return new gy("Protocol message tag had invalid wire type.");
    }
}
