package unnamed;

import com.android.framework.protobuf.ByteString;
import com.android.framework.protobuf.CodedInputStream;

public final class dx0 {
    public static bx0 a(Object message) {
        ct lite = (ct) message;
        bx0 unknownFields = lite.unknownFields;
        // bx0.f is a shared default instance; it is replaced with a fresh set before use, so
        // writes never reach the shared one.
        if (unknownFields == bx0.f) {
            bx0 fresh = bx0.c();
            lite.unknownFields = fresh;
            return fresh;
        }
        return unknownFields;
    }

    /**
     * Stores one unknown field into target. Returns false on an end-group tag so the caller's loop
     * stops.
     */
    public static boolean b(int depth, g9 reader, Object target) {
        bx0 group;
        bx0 fields;
        try {
            CodedInputStream input = reader.e;
            int tag = reader.b;
            int fieldNumber = tag >>> 3;
            // wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group, 5 fixed32
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                if (wireType == 5) {
                                    reader.S(5);
                                    int fixed32 = input.readFixed32();
                                    fields = (bx0) target;
                                    // The tag is rebuilt from number and wire type: field 5 as
                                    // fixed32 gives (5 << 3) | 5 = 45.
                                    fields.d((fieldNumber << 3) | 5, Integer.valueOf(fixed32));
                                    return true;
                                }
                                throw gy.c();
                            }
                            return false;
                        }
                        group = bx0.c();
                        int endTag = (fieldNumber << 3) | 4;
                        int nextDepth = depth + 1;
                        // Every nested group adds one level, and reaching 100 levels aborts
                        // parsing.
                        if (nextDepth >= 100) {
                            throw new gy("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        }
                        // Fields are read until the input ends (MAX_VALUE) or an end-group tag
                        // makes b return false.
                        while (reader.b() != Integer.MAX_VALUE && b(nextDepth, reader, group)) {
                        }
                        // The group must close with an end tag for the same field number, e.g.
                        // field 2 needs tag 20.
                        if (endTag != reader.b) {
                            throw new gy("Protocol message end-group tag did not match expected tag.");
                        }
                        if (group.e) {
                            group.e = false;
                        }
                        fields = (bx0) target;
                        fields.d((fieldNumber << 3) | 3, group);
                        return true;
                    }
                    ByteString bytes = reader.l();
                    fields = (bx0) target;
                    fields.d((fieldNumber << 3) | 2, bytes);
                    return true;
                }
                reader.S(1);
                long fixed64 = input.readFixed64();
                fields = (bx0) target;
                fields.d((fieldNumber << 3) | 1, Long.valueOf(fixed64));
                return true;
            }
            reader.S(0);
            long varint = input.readInt64();
            fields = (bx0) target;
            fields.d(fieldNumber << 3, Long.valueOf(varint));
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, with no wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
