/*
 * Defines a four-field record of a college, an optional group or teacher, and a display name, plus
 * code that turns it into a request URL, a cache key and JSON. parse and toJson convert between a
 * Target and JSON through JsonDefaults.config and Companion.serializer(). Decoding ends in the
 * mask-taking constructor, which derives a missing name from group, then teacher, then "".
 * serialize repeats that derivation and leaves name out exactly when it equals the derived value,
 * keeping the round trip equal. buildUrl and cacheKey both let a non-null teacher take precedence
 * over college and group.
 */
package ru.valbelor.widget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.JsonDefaults;
import unnamed.TargetSerializerInit;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class Target {
    public static final TargetCompanion Companion = new TargetCompanion();
    public static final Lazy lazySerializer = LazyKt.lazy(new TargetSerializerInit((byte) 0));

    /**
     * Required in decoding; hashCode and the group branch of buildUrl dereference it, so it must
     * be non-null.
     */
    public final String college;

    public final String group;

    public final String teacher;

    /**
     * Display name; hashCode calls name.hashCode(), so it must be non-null.
     */
    public final String name;

    /**
     * Direct constructor: stores the four values as given and derives no default name.
     */
    public Target(String college, String group, String teacher, String name) {
        this.college = college;
        this.group = group;
        this.teacher = teacher;
        this.name = name;
    }

    public Target(int seen, String college, String group, String teacher, String name) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.college = college;
        if ((seen & 2) == 0) {
            this.group = null;
            // The parameter is reset too, so the name default below sees null for an unseen field
            // even if a stale argument was passed.
            group = null;
        } else {
            this.group = group;
        }
        if ((seen & 4) == 0) {
            this.teacher = null;
            teacher = null;
        } else {
            this.teacher = teacher;
        }
        if ((seen & 8) == 0) {
            // name defaults to the group, then the teacher, then ""
            if (group == null) {
                if (teacher == null) {
                    group = "";
                } else {
                    group = teacher;
                }
            }
            // Example: seen = 1|4 = 5 with teacher "T1" gives group null and name "T1"; seen = 1
            // alone gives name "".
            this.name = group;
        } else {
            this.name = name;
        }
    }

    /**
     * The Target stored as JSON (a widget's WidgetKeys.TARGET), or null for null or unreadable text.
     */
    public static Target parse(String json) {
        if (json == null) {
            // Null input returns null without touching the decoder.
            return null;
        }
        try {
            return (Target) JsonDefaults.config.decodeFromString(Companion.serializer(), json);
        } catch (IllegalArgumentException e) {
            // SerializationException (bad or incomplete JSON) is an IllegalArgumentException.
            return null;
        }
    }

    /** This Target as the JSON that parse reads back; fields equal to their defaults are left out. */
    public final String toJson() {
        return JsonDefaults.config.encodeToString(Companion.serializer(), this);
    }

    /**
     * A non-null teacher wins and the query is teacher=...; otherwise it is college=...&group=...,
     * with a null group sent as an empty value. URLEncoder uses form encoding, so "A B" becomes
     * "A+B", giving baseUrl + "/api/widget?teacher=A+B". UTF-8 is a charset every Java platform
     * must support.
     */
    public final String buildUrl(String baseUrl) throws UnsupportedEncodingException {
        String query;
        String teacher = this.teacher;
        if (teacher != null) {
            query = "teacher=" + URLEncoder.encode(teacher, "UTF-8");
        } else {
            String encodedCollege = URLEncoder.encode(this.college, "UTF-8");
            StringBuilder sb = new StringBuilder("college=");
            sb.append(encodedCollege);
            sb.append("&group=");
            String group = this.group;
            sb.append(URLEncoder.encode(group == null ? "" : group, "UTF-8"));
            query = sb.toString();
        }
        // baseUrl is joined as is, so a trailing slash in it yields a double slash before api.
        return baseUrl + "/api/widget?" + query;
    }

    /**
     * Builds "t:" plus the teacher when one is set, else "g:" plus college, ":" and group. A null
     * group is concatenated as the text null, so college "c1" with no group gives "g:c1:null".
     * name never affects the key, and the teacher key ignores college.
     */
    public final String cacheKey() {
        String key;
        String teacher = this.teacher;
        if (teacher != null) {
            key = "t:" + teacher;
        } else {
            key = "g:" + this.college + ":" + this.group;
        }
        return key;
    }

    /**
     * Compares all four fields with null-safe Intrinsics.areEqual, name included, so two targets
     * with the same cache key can still differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Target)) {
            return false;
        }
        Target target = (Target) other;
        if (!Intrinsics.areEqual(this.college, target.college)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, target.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teacher, target.teacher)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, target.name);
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain over college, group, teacher and name; a null group or
        // teacher adds 0.
        int collegeHash = this.college.hashCode() * 31;
        String group = this.group;
        int hashCode = (collegeHash + (group == null ? 0 : group.hashCode())) * 31;
        String teacher = this.teacher;
        return this.name.hashCode() + ((hashCode + (teacher != null ? teacher.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Target(college=" + this.college + ", group=" + this.group + ", teacher=" + this.teacher + ", name=" + this.name + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            // Four elements in index order 0 to 3; only college is required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ru.valbelor.widget.Target", INSTANCE, 4);
            serialDesc.addElement("college", false);
            serialDesc.addElement("group", true);
            serialDesc.addElement("teacher", true);
            serialDesc.addElement("name", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order; group and teacher accept null, college and name do not.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), stringSerializer};
        }

        @Override
        public final Target deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String college = null;
            String group = null;
            String teacher = null;
            String name = null;
            // One bit per decoded element: college 1, group 2, teacher 4, name 8.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    college = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    group = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, group);
                    seen |= 2;
                } else if (index == 2) {
                    teacher = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, teacher);
                    seen |= 4;
                } else {
                    // Any index other than -1 to 3 throws UnknownFieldException. A repeated key overwrites the
                    // earlier value.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    name = composite.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: {"college":"c1","group":"G1"} gives seen = 3, so teacher is null and name
            // becomes "G1".
            return new Target(seen, college, group, teacher, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Target target) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Read once so the name default below is computed from the same values that were just
            // written.
            String group = target.group;
            String teacher = target.teacher;
            composite.encodeStringElement(serialDescriptor, 0, target.college);
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || group != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, group);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || teacher != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, teacher);
            }
            if (!composite.shouldEncodeElementDefault(serialDescriptor, 3)) {
                String defaultName;
                if (group == null) {
                    defaultName = teacher == null ? "" : teacher;
                } else {
                    defaultName = group;
                }
                // Example: group "G1" with name "G1" leaves name out, and decoding derives "G1"
                // again; when both group and teacher are set, the derived value is the group.
                if (!Intrinsics.areEqual(target.name, defaultName)) {
                    composite.encodeStringElement(serialDescriptor, 3, target.name);
                }
            } else {
                // When the encoder asks for defaults, name is always written.
                composite.encodeStringElement(serialDescriptor, 3, target.name);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so this is the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a non-Target value fails the cast.
            serialize(encoder, (Target) value);
        }
    }
}
