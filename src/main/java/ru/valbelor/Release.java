/*
 * Holds one release record (versionCode, versionName, url, notes) and its kotlinx.serialization
 * serializer. When decoding, the serializer reads elements in any order and sets bit 1<<index in a
 * seen mask for each one it finds. The constructor then checks that the three required bits are
 * set and defaults notes to "" when bit 8 is absent. When encoding, the serializer writes the
 * fields in index order and leaves out notes when it equals "", unless defaults are being encoded.
 * Equality and hashing use all four fields.
 */
package ru.valbelor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Hashing;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Release {
    public static final ReleaseCompanion Companion = new ReleaseCompanion();
    public final int versionCode;
    public final String versionName;
    public final String url;
    public final String notes;

    /**
     * seen is the decoder's presence mask; for example seen=7 gives notes "", and seen=15 keeps
     * the notes passed in.
     */
    public Release(int seen, int versionCode, String versionName, String url, String notes) {
        // The first three fields are required; "notes" (bit 8) is optional.
        if (7 != (seen & 7)) {
            // The mask is checked against 7 to name the missing fields through the descriptor;
            // seen=13 (bits 1, 4 and 8) reports versionName as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        if ((seen & 8) == 0) {
            this.notes = "";
            return;
        }
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Release)) {
            return false;
        }
        Release release = (Release) o;
        if (versionCode != release.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(versionName, release.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, release.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(notes, release.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // versionCode, versionName and url go through Hashing.combine with 31, and the hash of
        // notes is added last; since equals compares the same four fields, equal releases hash
        // alike.
        int hash = Hashing.combine(Hashing.combine(Integer.hashCode(versionCode) * 31, versionName, 31), url, 31);
        return this.notes.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Release(versionCode=" + versionCode + ", versionName=" + versionName + ", url=" + url + ", notes=" + notes + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indices 0 to 3 that the decode loop and the seen bits rely
            // on; only "notes" is flagged optional, matching the constructor's default.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("ru.valbelor.Release", INSTANCE, 4);
            classDescriptor.addElement("versionCode", false);
            classDescriptor.addElement("versionName", false);
            classDescriptor.addElement("url", false);
            classDescriptor.addElement("notes", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions match the element indices: an int for index 0, then strings for
            // indices 1 to 3.
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }

        @Override
        public final Release deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            int versionCode = 0;
            String versionName = null;
            String url = null;
            String notes = null;
            int reading = 1;
            while (reading != 0) {
                // decodeElementIndex returns -1 when the structure is finished, which ends the
                // loop; any index above 3 throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                notes = input.decodeStringElement(descriptor, 3);
                                // Each index i sets bit 1<<i; input with versionCode, url and
                                // versionName, in that order, ends with seen=7.
                                seen |= 8;
                                continue;
                            }
                            url = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        versionName = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    versionCode = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Checking for required fields is left to the constructor, which receives the mask.
            return new Release(seen, versionCode, versionName, url, notes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Release release) {
            encoder.getClass();
            release.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            int versionCode = release.versionCode;
            String notes = release.notes;
            output.encodeIntElement(descriptor, 0, versionCode);
            output.encodeStringElement(descriptor, 1, release.versionName);
            output.encodeStringElement(descriptor, 2, release.url);
            // "notes" is written only when defaults are encoded or it differs from the default.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(notes, "")) {
                output.encodeStringElement(descriptor, 3, notes);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Release) value);
        }
    }
}
