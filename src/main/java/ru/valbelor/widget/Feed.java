package ru.valbelor.widget;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ax0;
import unnamed.b30;
import unnamed.ce0;
import unnamed.et;
import unnamed.gd;
import unnamed.hg;
import unnamed.hm;
import unnamed.mq0;
import unnamed.o6;
import unnamed.pc0;
import unnamed.q20;
import unnamed.qh0;
import unnamed.qq0;
import unnamed.r0;
import unnamed.yx;

/**
 * Schedule feed for one target. Only college must be present when decoding; every other field
 * takes a default when its key is absent.
 */
public final class Feed {
    public static final FeedCompanion Companion = new FeedCompanion();
    public final String college;

    public final String label;

    public final String name;

    public final String group;

    public final String teacher;

    public final String tz;

    public final String updatedAt;

    public final List days;

    /**
     * Slot i holds the lazily built serializer for field i. Only days (index 7) has one; the other
     * fields use the serializers listed in childSerializers.
     */
    public static final q20[] serializers = {null, null, null, null, null, null, null, hg.D(b30.PUBLICATION, new r0((byte) 10))};

    /**
     * seen has bit 1<<i set for each descriptor field i that was decoded; for example, college
     * plus tz gives 1|32 = 33. Bit 0 must be set: without college, o6.x is called and the
     * constructor never returns normally.
     */
    public Feed(int seen, String college, String label, String name, String group, String teacher, String tz, String updatedAt, List days) {
        if (1 != (seen & 1)) {
            o6.x(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.college = college;
        if ((seen & 2) == 0) {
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
            this.group = null;
        } else {
            this.group = group;
        }
        if ((seen & 16) == 0) {
            this.teacher = null;
        } else {
            this.teacher = teacher;
        }
        // This is the IANA zone used when tz is absent. serialize omits tz when it equals this
        // same string, so the two literals must stay identical.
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
            // When days is absent it becomes hm.b, the same value serialize compares against
            // before skipping days.
            this.days = hm.b;
        } else {
            this.days = days;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Feed)) {
            return false;
        }
        Feed feed = (Feed) other;
        if (!yx.g(this.college, feed.college)) {
            return false;
        }
        if (!yx.g(this.label, feed.label)) {
            return false;
        }
        if (!yx.g(this.name, feed.name)) {
            return false;
        }
        if (!yx.g(this.group, feed.group)) {
            return false;
        }
        if (!yx.g(this.teacher, feed.teacher)) {
            return false;
        }
        if (!yx.g(this.tz, feed.tz)) {
            return false;
        }
        if (!yx.g(this.updatedAt, feed.updatedAt)) {
            return false;
        }
        return yx.g(this.days, feed.days);
    }

    /**
     * college and days are dereferenced directly, so both must be non-null. A null group, teacher
     * or updatedAt contributes 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int h = pc0.d(pc0.d(this.college.hashCode() * 31, this.label, 31), this.name, 31);
        String group = this.group;
        int hashCode = (h + (group == null ? 0 : group.hashCode())) * 31;
        String teacher = this.teacher;
        int d = pc0.d((hashCode + (teacher == null ? 0 : teacher.hashCode())) * 31, this.tz, 31);
        String updatedAt = this.updatedAt;
        return this.days.hashCode() + ((d + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Feed(college=" + this.college + ", label=" + this.label + ", name=" + this.name + ", group=" + this.group + ", teacher=" + this.teacher + ", tz=" + this.tz + ", updatedAt=" + this.updatedAt + ", days=" + this.days + ")";
    }

    public static final class $serializer implements et {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            // Declaration order fixes each field's index and its seen bit, so reordering breaks
            // the constructor's bit checks. Only college is marked as having no default.
            ce0 serialDesc = new ce0("ru.valbelor.widget.Feed", INSTANCE, 8);
            serialDesc.l("college", false);
            serialDesc.l("label", true);
            serialDesc.l("name", true);
            serialDesc.l("group", true);
            serialDesc.l("teacher", true);
            serialDesc.l("tz", true);
            // The wire key is "updated_at", not the Java field name.
            serialDesc.l("updated_at", true);
            serialDesc.l("days", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            q20[] lazySerializers = Feed.serializers;
            qq0 stringSerializer = qq0.a;
            // The order must follow the descriptor indices. group, teacher and updatedAt get the
            // nullable form.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, qh0.K(), qh0.K(), stringSerializer, qh0.K(), (KSerializer) lazySerializers[7].getValue()};
        }

        @Override
        public final Feed deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            gd composite = decoder.a(serialDescriptor);
            q20[] lazySerializers = Feed.serializers;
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
                // -1 ends the object, and an index outside 0..7 throws ax0. A repeated key is read
                // again and the later value wins; for nullable fields and days, the earlier value
                // is passed in as the previous one.
                int index = composite.j(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        college = composite.g(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        label = composite.g(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        name = composite.g(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3: {
                        qq0 stringSerializer = qq0.a;
                        group = (String) composite.q(serialDescriptor, 3, group);
                        seen |= 8;
                        continue;
                    }
                    case 4: {
                        qq0 stringSerializer = qq0.a;
                        teacher = (String) composite.q(serialDescriptor, 4, teacher);
                        seen |= 16;
                        continue;
                    }
                    case 5:
                        tz = composite.g(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6: {
                        qq0 stringSerializer = qq0.a;
                        updatedAt = (String) composite.q(serialDescriptor, 6, updatedAt);
                        seen |= 64;
                        continue;
                    }
                    case 7:
                        days = (List) composite.r(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), days);
                        seen |= 128;
                        continue;
                    default:
                        throw new ax0(index);
                }
            }
            composite.m(serialDescriptor);
            return new Feed(seen, college, label, name, group, teacher, tz, updatedAt, days);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Feed feed) {
            SerialDescriptor serialDescriptor = descriptor;
            mq0 composite = encoder.a(serialDescriptor);
            q20[] lazySerializers = Feed.serializers;
            composite.t(serialDescriptor, 0, feed.college);
            // An optional field equal to its default is left out unless composite.v returns true.
            // Decoding restores the same default, so a serialized Feed reads back equal.
            if (composite.v(serialDescriptor) || !yx.g(feed.label, "")) {
                composite.t(serialDescriptor, 1, feed.label);
            }
            if (composite.v(serialDescriptor) || !yx.g(feed.name, "")) {
                composite.t(serialDescriptor, 2, feed.name);
            }
            if (composite.v(serialDescriptor) || feed.group != null) {
                qq0 stringSerializer = qq0.a;
                composite.r(serialDescriptor, 3, feed.group);
            }
            if (composite.v(serialDescriptor) || feed.teacher != null) {
                qq0 stringSerializer = qq0.a;
                composite.r(serialDescriptor, 4, feed.teacher);
            }
            if (composite.v(serialDescriptor) || !yx.g(feed.tz, "Asia/Yekaterinburg")) {
                composite.t(serialDescriptor, 5, feed.tz);
            }
            if (composite.v(serialDescriptor) || feed.updatedAt != null) {
                qq0 stringSerializer = qq0.a;
                composite.r(serialDescriptor, 6, feed.updatedAt);
            }
            if (composite.v(serialDescriptor) || !yx.g(feed.days, hm.b)) {
                composite.s(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), feed.days);
            }
            composite.u(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return qh0.g;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Feed) value);
        }
    }
}
