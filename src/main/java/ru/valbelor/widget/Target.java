package ru.valbelor.widget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ax0;
import unnamed.ce0;
import unnamed.e00;
import unnamed.et;
import unnamed.gd;
import unnamed.is0;
import unnamed.mq0;
import unnamed.o6;
import unnamed.pc0;
import unnamed.qh0;
import unnamed.qq0;
import unnamed.yx;

/**
 * Names which schedule a widget shows, either a teacher or a college group. Only college is
 * required when decoding.
 */
public final class Target {
    public static final TargetCompanion Companion = new TargetCompanion();
    public static final e00 lazySerializer = qh0.j(new is0((byte) 0));

    public final String college;

    public final String group;

    public final String teacher;

    public final String name;

    /**
     * name is taken as given; the default-name rule applies only in the decoding constructor.
     */
    public Target(String college, String group, String teacher, String name) {
        this.college = college;
        this.group = group;
        this.teacher = teacher;
        this.name = name;
    }

    public Target(int seen, String college, String group, String teacher, String name) {
        if (1 != (seen & 1)) {
            o6.x(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.college = college;
        if ((seen & 2) == 0) {
            this.group = null;
            // The local is reset too, so the name default below sees only fields that were
            // actually decoded.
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
            this.name = group;
        } else {
            this.name = name;
        }
    }

    /**
     * A teacher takes priority, and college and group are then left out of the query. Values are
     * form-encoded, so teacher "A B" becomes "teacher=A+B". A null group is sent as "group=" with
     * an empty value.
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
        return pc0.m(baseUrl, "/api/widget?", query);
    }

    /**
     * The "t:" and "g:" prefixes keep teacher keys and group keys from ever being equal. A null
     * group is written as "null" by string concatenation, giving "g:X:null".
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Target)) {
            return false;
        }
        Target target = (Target) other;
        if (!yx.g(this.college, target.college)) {
            return false;
        }
        if (!yx.g(this.group, target.group)) {
            return false;
        }
        if (!yx.g(this.teacher, target.teacher)) {
            return false;
        }
        return yx.g(this.name, target.name);
    }

    @Override
    public final int hashCode() {
        // college and name are dereferenced directly and must be non-null.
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

    public static final class $serializer implements et {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            ce0 serialDesc = new ce0("ru.valbelor.widget.Target", INSTANCE, 4);
            serialDesc.l("college", false);
            serialDesc.l("group", true);
            serialDesc.l("teacher", true);
            serialDesc.l("name", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            qq0 stringSerializer = qq0.a;
            return new KSerializer[]{stringSerializer, qh0.K(), qh0.K(), stringSerializer};
        }

        @Override
        public final Target deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            gd composite = decoder.a(serialDescriptor);
            String college = null;
            String group = null;
            String teacher = null;
            String name = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.j(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    college = composite.g(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    qq0 stringSerializer = qq0.a;
                    group = (String) composite.q(serialDescriptor, 1, group);
                    seen |= 2;
                } else if (index == 2) {
                    qq0 stringSerializer = qq0.a;
                    teacher = (String) composite.q(serialDescriptor, 2, teacher);
                    seen |= 4;
                } else {
                    // Any index other than -1 to 3 throws ax0. A repeated key overwrites the
                    // earlier value.
                    if (index != 3) {
                        throw new ax0(index);
                    }
                    name = composite.g(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            composite.m(serialDescriptor);
            return new Target(seen, college, group, teacher, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Target target) {
            SerialDescriptor serialDescriptor = descriptor;
            mq0 composite = encoder.a(serialDescriptor);
            String group = target.group;
            String teacher = target.teacher;
            composite.t(serialDescriptor, 0, target.college);
            if (composite.v(serialDescriptor) || group != null) {
                qq0 stringSerializer = qq0.a;
                composite.r(serialDescriptor, 1, group);
            }
            if (composite.v(serialDescriptor) || teacher != null) {
                qq0 stringSerializer = qq0.a;
                composite.r(serialDescriptor, 2, teacher);
            }
            // name is skipped when it equals the default the decoding constructor would derive
            // from group and teacher, so the two rules must match. For example, group "A1" with
            // name "A1" writes no name.
            if (!composite.v(serialDescriptor)) {
                String defaultName;
                if (group == null) {
                    defaultName = teacher == null ? "" : teacher;
                } else {
                    defaultName = group;
                }
                if (!yx.g(target.name, defaultName)) {
                    composite.t(serialDescriptor, 3, target.name);
                }
            } else {
                composite.t(serialDescriptor, 3, target.name);
            }
            composite.u(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return qh0.g;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Target) value);
        }
    }
}
