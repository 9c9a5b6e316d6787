/*
 * Reads one protobuf field whose tag the reader has already consumed and stores its value in an
 * UnknownFieldSet, keyed by a tag rebuilt from the field number and wire type.
 * getBuilderFromMessage supplies that set for a message. mergeOneFieldFrom handles one wire type
 * per call and recurses for groups, with nesting capped by a depth counter. It returns false only
 * for an end-group tag, which stops the loop of the caller that opened the group. Throwables
 * raised inside are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.android.framework.protobuf.ByteString;
import com.android.framework.protobuf.CodedInputStream;

public final class UnknownFieldSchema {
    public static UnknownFieldSet getBuilderFromMessage(Object message) {
        MessageWithUnknownFields lite = (MessageWithUnknownFields) message;
        UnknownFieldSet unknownFields = lite.unknownFields;
        // UnknownFieldSet.DEFAULT_INSTANCE is a shared default instance; it is replaced with a fresh set before use, so
        // writes never reach the shared one.
        if (unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            UnknownFieldSet fresh = UnknownFieldSet.newInstance();
            lite.unknownFields = fresh;
            return fresh;
        }
        return unknownFields;
    }

    public static boolean mergeOneFieldFrom(int depth, CodedInputStreamReader reader, Object target) {
        UnknownFieldSet group;
        UnknownFieldSet fields;
        try {
            CodedInputStream input = reader.input;
            int tag = reader.tag;
            // The unsigned shift drops the three wire-type bits. For example, tag 26 gives field 3
            // and wire type 2 (length-delimited).
            int fieldNumber = tag >>> 3;
            // wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group, 5 fixed32
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                if (wireType == 5) {
                                    reader.requireWireType(5);
                                    int fixed32 = input.readFixed32();
                                    fields = (UnknownFieldSet) target;
                                    // The stored key rebuilds the tag, so field 3 read as fixed32
                                    // is stored under (3 << 3) | 5 = 29.
                                    fields.storeField((fieldNumber << 3) | 5, Integer.valueOf(fixed32));
                                    return true;
                                }
                                // Wire types 6 and 7 reach this throw.
                                throw gy.invalidWireType();
                            }
                            // An end-group tag stores nothing. The group branch of the calling
                            // frame then compares reader.tag with the end tag it expects.
                            return false;
                        }
                        group = UnknownFieldSet.newInstance();
                        // For field 2 the expected end tag is (2 << 3) | 4 = 20.
                        int endTag = (fieldNumber << 3) | 4;
                        int nextDepth = depth + 1;
                        // depth grows by one per nested group, so a group at nesting level 100
                        // throws before anything inside it is read.
                        if (nextDepth >= 100) {
                            throw new gy("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        }
                        // Fields are read until the input ends (MAX_VALUE) or an end-group tag
                        // makes mergeOneFieldFrom return false.
                        while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeOneFieldFrom(nextDepth, reader, group)) {
                        }
                        // An end-group tag for a different field number stops the inner loop but
                        // fails this check.
                        if (endTag != reader.tag) {
                            throw new gy("Protocol message end-group tag did not match expected tag.");
                        }
                        // The nested set is marked not mutable before it is stored inside the
                        // outer set.
                        if (group.isMutable) {
                            group.isMutable = false;
                        }
                        fields = (UnknownFieldSet) target;
                        fields.storeField((fieldNumber << 3) | 3, group);
                        return true;
                    }
                    ByteString bytes = reader.readBytes();
                    fields = (UnknownFieldSet) target;
                    fields.storeField((fieldNumber << 3) | 2, bytes);
                    return true;
                }
                reader.requireWireType(1);
                long fixed64 = input.readFixed64();
                fields = (UnknownFieldSet) target;
                fields.storeField((fieldNumber << 3) | 1, Long.valueOf(fixed64));
                return true;
            }
            reader.requireWireType(0);
            long varint = input.readInt64();
            fields = (UnknownFieldSet) target;
            // Wire type 0 adds no bits, so the key is the shifted field number alone.
            fields.storeField(fieldNumber << 3, Long.valueOf(varint));
            return true;
        } catch (Throwable th) {
            // The caught Throwable leaves unwrapped. Because the return type is RuntimeException,
            // the caller can write throw.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through without a throws
     * clause at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
