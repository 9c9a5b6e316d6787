package unnamed;

import java.io.IOException;

import com.android.framework.protobuf.ByteString;
import com.android.framework.protobuf.CodedInputStream;

/** Reads fields from input: getFieldNumber() moves to the next tag, requireWireType checks its wire type, readBytes() reads its bytes. */
public final class CodedInputStreamReader {
    public final CodedInputStream input;
    /** The last tag read. */
    public int tag;

    public CodedInputStreamReader(CodedInputStream input) {
        this.input = input;
    }

    /** The next field's number, or Integer.MAX_VALUE at the end of input. */
    public int getFieldNumber() throws IOException {
        tag = input.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public void requireWireType(int wireType) throws gy {
        if ((tag & 7) != wireType) {
            throw gy.invalidWireType();
        }
    }

    public ByteString readBytes() throws IOException {
        requireWireType(2);
        return input.readBytes();
    }
}
