/*
 * Defines an eight-field record and its kotlinx.serialization serializer, which maps it to and
 * from any kotlinx.serialization format. Decoding runs through $serializer.deserialize. It reads
 * elements by index into locals and sets bit i of a mask for each element it sees, then hands both
 * to the mask-taking constructor, which replaces unseen fields with defaults. serialize always
 * writes college and writes each other field only when it differs from that same default, so a
 * round trip restores equal values. The serializers array holds the lazily built serializer for
 * days and is shared by childSerializers, deserialize and serialize.
 */
package ru.valbelor.widget;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.Hashing;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.LazyInit;
import kotlin.jvm.internal.Intrinsics;

public final class Feed {
    /**
     * Its serializer() returns $serializer.INSTANCE, the serializer to pass to a format's encode
     * or decode call.
     */
    public static final FeedCompanion Companion = new FeedCompanion();
    /**
     * The only required element; hashCode calls college.hashCode() directly, so it must be
     * non-null.
     */
    public final String college;

    public final String label;

    public final String name;

    public final String group;

    public final String teacher;

    /**
     * Defaults to "Asia/Yekaterinburg" when absent, and serialize leaves it out while it still
     * holds that value.
     */
    public final String tz;

    /**
     * Read and written under the serial name "updated_at", not the field name; null when absent.
     */
    public final String updatedAt;

    /**
     * Raw List decoded and encoded with the serializer in serializers[7]; equals and hashCode rely
     * on List.equals and List.hashCode.
     */
    public final List days;

    /**
     * Indexed like the descriptor's elements. Only slot 7 (days) holds a Lazy; the others are null
     * because their serializers are used directly. PUBLICATION mode lets concurrent first reads
     * each run the initializer, but every caller gets the first value stored.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit((byte) 10))};

    /**
     * seen has bit 1<<i set for each descriptor field i that was decoded; for example, college
     * plus tz gives 1|32 = 33. Bit 0 must be set: without college, PluginExceptionsKt.throwMissingFieldException is called and the
     * constructor never returns normally.
     */
    public Feed(int seen, String college, String label, String name, String group, String teacher, String tz, String updatedAt, List days) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached, as throwMissingFieldException always throws; it ends this branch so no
            // path leaves the final fields unassigned.
            throw null;
        }
        this.college = college;
        if ((seen & 2) == 0) {
            // label and name fall back to the empty string, while group, teacher and updatedAt
            // fall back to null.
            this.label = "";
        } else {
            this.label = label;
        }
        if ((seen & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            // A present group can still be null, since it is decoded as a nullable element.
            this.group = null;
        } else {
            this.group = group;
        }
        if ((seen & 16) == 0) {
            this.teacher = null;
        } else {
            this.teacher = teacher;
        }
        if ((seen & 32) == 0) {
            this.tz = "Asia/Yekaterinburg";
        } else {
            this.tz = tz;
        }
        if ((seen & 64) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 128) == 0) {
            // When days is absent it becomes EmptyList.INSTANCE, the same value serialize compares against
            // before skipping days.
            this.days = EmptyList.INSTANCE;
        } else {
            this.days = days;
        }
    }

    /**
     * Compares all eight fields with null-safe Intrinsics.areEqual and returns false at the first
     * difference; days compares by List.equals.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Feed)) {
            return false;
        }
        Feed feed = (Feed) other;
        if (!Intrinsics.areEqual(this.college, feed.college)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, feed.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, feed.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, feed.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teacher, feed.teacher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tz, feed.tz)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, feed.updatedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.days, feed.days);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in equals order with a multiplier of 31. college, label, name and tz go
        // through Hashing.combine, while a null group, teacher or updatedAt adds 0 instead of its
        // hashCode.
        int h = Hashing.combine(Hashing.combine(this.college.hashCode() * 31, this.label, 31), this.name, 31);
        String group = this.group;
        int hashCode = (h + (group == null ? 0 : group.hashCode())) * 31;
        String teacher = this.teacher;
        int d = Hashing.combine((hashCode + (teacher == null ? 0 : teacher.hashCode())) * 31, this.tz, 31);
        String updatedAt = this.updatedAt;
        return this.days.hashCode() + ((d + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Feed(college=" + this.college + ", label=" + this.label + ", name=" + this.name + ", group=" + this.group + ", teacher=" + this.teacher + ", tz=" + this.tz + ", updatedAt=" + this.updatedAt + ", days=" + this.days + ")";
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block below and shared by
     * every call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            // Element order fixes indices 0 to 7, which must match the seen bits, the switch cases
            // and the serializers slots. The boolean marks an element optional, and only college
            // is required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ru.valbelor.widget.Feed", INSTANCE, 8);
            serialDesc.addElement("college", false);
            serialDesc.addElement("label", true);
            serialDesc.addElement("name", true);
            serialDesc.addElement("group", true);
            serialDesc.addElement("teacher", true);
            serialDesc.addElement("tz", true);
            serialDesc.addElement("updated_at", true);
            serialDesc.addElement("days", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Feed.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazySerializers[7].getValue()};
        }

        @Override
        public final Feed deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // The composite decoder from beginStructure is used for every element and must be
            // closed by endStructure before the Feed is built.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Feed.serializers;
            // If an element never arrives, its local stays null; the constructor ignores that null
            // and substitutes the default for the missing bit.
            String college = null;
            String label = null;
            String name = null;
            String group = null;
            String teacher = null;
            String tz = null;
            String updatedAt = null;
            List days = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the object, and an index outside 0..7 throws UnknownFieldException. A repeated key is read
                // again and the later value wins; for nullable fields and days, the earlier value
                // is passed in as the previous one.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        college = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        label = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        name = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3: {
                        group = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, group);
                        seen |= 8;
                        continue;
                    }
                    case 4: {
                        teacher = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, teacher);
                        seen |= 16;
                        continue;
                    }
                    case 5:
                        tz = composite.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6: {
                        updatedAt = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, updatedAt);
                        seen |= 64;
                        continue;
                    }
                    case 7:
                        days = (List) composite.decodeSerializableElement(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), days);
                        seen |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input with only college and days gives seen = 1|128 = 129. label and name
            // become "", tz becomes "Asia/Yekaterinburg", and group, teacher and updatedAt stay
            // null.
            return new Feed(seen, college, label, name, group, teacher, tz, updatedAt, days);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Feed feed) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Feed.serializers;
            // college has no default and is always written.
            composite.encodeStringElement(serialDescriptor, 0, feed.college);
            // An optional field equal to its default is left out unless composite.shouldEncodeElementDefault returns true.
            // Decoding restores the same default, so a serialized Feed reads back equal.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(feed.label, "")) {
                composite.encodeStringElement(serialDescriptor, 1, feed.label);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(feed.name, "")) {
                composite.encodeStringElement(serialDescriptor, 2, feed.name);
            }
            // A null nullable field is its default and is skipped; a non-null one is written
            // through the nullable serializer.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || feed.group != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, feed.group);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || feed.teacher != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, feed.teacher);
            }
            // Any tz other than that exact string, compared with String.equals, is written.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(feed.tz, "Asia/Yekaterinburg")) {
                composite.encodeStringElement(serialDescriptor, 5, feed.tz);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || feed.updatedAt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, feed.updatedAt);
            }
            // Under List.equals any empty List equals EmptyList.INSTANCE, so every empty days list
            // is skipped and decodes back as EmptyList.INSTANCE.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(feed.days, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), feed.days);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Feed has no type parameters, so there are no argument serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped KSerializer signature; a value that is not a Feed fails the
            // cast with ClassCastException.
            serialize(encoder, (Feed) value);
        }
    }
}
