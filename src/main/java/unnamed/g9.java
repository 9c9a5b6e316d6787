package unnamed;

import java.io.IOException;

import com.android.framework.protobuf.ByteString;
import com.android.framework.protobuf.CodedInputStream;

/** Reads fields from e: b() moves to the next tag, S checks its wire type, l() reads its bytes. */
public final class g9 {
    public final CodedInputStream e;
    /** The last tag read. */
    public int b;

    public g9(CodedInputStream e) {
        this.e = e;
    }

    /** The next field's number, or Integer.MAX_VALUE at the end of input. */
    public int b() throws IOException {
        b = e.readTag();
        return b == 0 ? Integer.MAX_VALUE : b >>> 3;
    }

    public void S(int wireType) throws gy {
        if ((b & 7) != wireType) {
            throw gy.c();
        }
    }

    public ByteString l() throws IOException {
        S(2);
        return e.readBytes();
    }
}
