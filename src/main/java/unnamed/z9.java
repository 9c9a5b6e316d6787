package unnamed;

import java.io.IOException;

import com.android.framework.protobuf.CodedInputStream;

/** Protobuf wire input, read by android-all's CodedInputStream. */
public final class z9 {
    public final CodedInputStream in;

    public z9(byte[] data) {
        in = CodedInputStream.newInstance(data);
    }

    /** A fixed32 value. */
    public int h() throws IOException {
        return in.readFixed32();
    }

    /** A fixed64 value. */
    public long i() throws IOException {
        return in.readFixed64();
    }

    /** A varint value. */
    public long l() throws IOException {
        return in.readInt64();
    }
}
