/*
 * Defines a seven-field record and its kotlinx.serialization serializer. $serializer.deserialize
 * reads elements by index into locals and a bit mask. The mask-taking constructor then fills any
 * unseen field with its default. serialize writes num always and every other field only when it
 * differs from that default. num is the one required element: start and end are nullable strings,
 * subject, room and who default to empty, and changed defaults to false. equals, hashCode and
 * toString cover all seven fields.
 */
package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.Hashing;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class Lesson {
    public static final LessonCompanion Companion = new LessonCompanion();
    /**
     * Required and primitive, so it has no null state; a missing num makes the constructor throw
     * rather than keep 0.
     */
    public final int num;

    /**
     * start and end are nullable and default to null; an explicit null in the input is also kept.
     */
    public final String start;

    public final String end;

    /**
     * subject, room and who are non-null strings defaulting to the empty string.
     */
    public final String subject;

    public final String room;

    public final String who;

    /**
     * Defaults to false when the element is absent.
     */
    public final boolean changed;

    /**
     * Bit 1<<i marks field i as decoded, and a missing num leads to PluginExceptionsKt.throwMissingFieldException. For example, input with
     * only num 3 yields start=null, end=null, subject, room and who as "", and changed=false.
     */
    public Lesson(int seen, int num, String start, String end, String subject, String room, String who, boolean changed) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached, since throwMissingFieldException always throws; it only closes this
            // branch.
            throw null;
        }
        // Assigned only after the check above, so every Lesson built here carries a decoded num.
        this.num = num;
        // The seen bit, not the argument, decides: an unseen field takes its default even if a
        // non-null argument is passed.
        if ((seen & 2) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }
        if ((seen & 4) == 0) {
            this.end = null;
        } else {
            this.end = end;
        }
        if ((seen & 8) == 0) {
            this.subject = "";
        } else {
            this.subject = subject;
        }
        if ((seen & 16) == 0) {
            this.room = "";
        } else {
            this.room = room;
        }
        if ((seen & 32) == 0) {
            this.who = "";
        } else {
            this.who = who;
        }
        if ((seen & 64) == 0) {
            this.changed = false;
        } else {
            this.changed = changed;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lesson)) {
            return false;
        }
        Lesson lesson = (Lesson) other;
        // num is an int, so it is compared with != instead of Intrinsics.areEqual; the string
        // fields use null-safe areEqual.
        if (this.num != lesson.num) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, lesson.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, lesson.end)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, lesson.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.room, lesson.room)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.who, lesson.who)) {
            return false;
        }
        // changed is compared last, directly as a boolean.
        return this.changed == lesson.changed;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from Integer.hashCode(num) times 31 and adds start and end (0 when null) with a
        // multiplier of 31 each. It passes subject, room and who through Hashing.combine and adds
        // Boolean.hashCode(changed) last.
        int hashCode = Integer.hashCode(this.num) * 31;
        String start = this.start;
        int hashCode2 = (hashCode + (start == null ? 0 : start.hashCode())) * 31;
        String end = this.end;
        return Boolean.hashCode(this.changed) + Hashing.combine(Hashing.combine(Hashing.combine((hashCode2 + (end != null ? end.hashCode() : 0)) * 31, this.subject, 31), this.room, 31), this.who, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Lesson(num=" + this.num + ", start=" + this.start + ", end=" + this.end + ", subject=" + this.subject + ", room=" + this.room + ", who=" + this.who + ", changed=" + this.changed + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            // Seven elements; their order fixes indices 0 to 6, matching the seen bits and switch
            // cases. Only num is marked required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ru.valbelor.widget.Lesson", INSTANCE, 7);
            serialDesc.addElement("num", false);
            serialDesc.addElement("start", true);
            serialDesc.addElement("end", true);
            serialDesc.addElement("subject", true);
            serialDesc.addElement("room", true);
            serialDesc.addElement("who", true);
            serialDesc.addElement("changed", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in index order; start and end take the nullable String
            // serializer, the rest take plain ones.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final Lesson deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // seen collects one bit per decoded element; for example, num, subject and changed
            // give 1|8|64 = 73.
            int seen = 0;
            String start = null;
            String end = null;
            String subject = null;
            String room = null;
            String who = null;
            boolean reading = true;
            // changed and num start at false and 0 only so they are assigned. The constructor
            // keeps changed only when bit 64 is set and throws when num's bit is missing.
            boolean changed = false;
            int num = 0;
            while (reading) {
                // -1 ends the object, and any index past 6 throws UnknownFieldException. A repeated key overwrites
                // the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        num = composite.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1: {
                        // The earlier start, or null, is passed as the previous value; an explicit
                        // null is kept and still sets bit 2.
                        start = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, start);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        end = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, end);
                        seen |= 4;
                        continue;
                    }
                    case 3:
                        subject = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        room = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        who = composite.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        // Sets bit 64 so the constructor keeps the decoded flag instead of false.
                        changed = composite.decodeBooleanElement(serialDescriptor, 6);
                        seen |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the last decodeElementIndex on the same composite decoder.
            composite.endStructure(serialDescriptor);
            // Example: input with num 2 and subject "Math" gives seen = 1|8 = 9, so start and end
            // are null, room and who are "", and changed is false.
            return new Lesson(seen, num, start, end, subject, room, who, changed);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Lesson lesson) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // num is always written because it has no default.
            composite.encodeIntElement(serialDescriptor, 0, lesson.num);
            // start and end are written only when non-null, or when the encoder asks for defaults.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || lesson.start != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lesson.start);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || lesson.end != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lesson.end);
            }
            // Empty strings are the defaults, so they are skipped unless composite.shouldEncodeElementDefault returns true.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(lesson.subject, "")) {
                composite.encodeStringElement(serialDescriptor, 3, lesson.subject);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(lesson.room, "")) {
                composite.encodeStringElement(serialDescriptor, 4, lesson.room);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(lesson.who, "")) {
                composite.encodeStringElement(serialDescriptor, 5, lesson.who);
            }
            // changed is written only when true, unless composite.shouldEncodeElementDefault returns true. A missing key
            // decodes back to false.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || lesson.changed) {
                composite.encodeBooleanElement(serialDescriptor, 6, lesson.changed);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Lesson is not generic, so this is the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a non-Lesson value fails the cast with
            // ClassCastException.
            serialize(encoder, (Lesson) value);
        }
    }
}
