package unnamed;

import com.android.framework.protobuf.ByteString;

/** The bytes of a length-delimited field. */
public final class l7 {
    public final ByteString bytes;

    public l7(ByteString bytes) {
        this.bytes = bytes;
    }
}
