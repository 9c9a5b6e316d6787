/*
 * Tests decoding and encoding of the widget feed, notice box, release and target models through
 * JsonDefaults.config. One shared FEED string covers unknown keys, omitted optional fields and
 * empty nested lists. The tests check which defaults fill in, and that a missing required field
 * raises MissingFieldException naming exactly that field. They also check that encoding drops
 * default-valued fields yet round-trips to an equal object, and how Target derives its name and
 * rejects bad input.
 */
package ru.valbelor;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;
import ru.valbelor.push.Box;
import ru.valbelor.push.Notice;
import ru.valbelor.widget.Cancelled;
import ru.valbelor.widget.Day;
import ru.valbelor.widget.Feed;
import ru.valbelor.widget.Lesson;
import ru.valbelor.widget.Target;
import unnamed.JsonDefaults;

/** The hand-written serializers read and write the server's JSON through the shared Json. */
public class SerializationTest {
    /**
     * Holds an unknown top-level object, a lesson with only num, a cancelled entry with only num
     * and a day without pairs or cancelled. Decoding must therefore ignore extras and default the
     * rest.
     */
    private static final String FEED = "{\"college\":\"c1\",\"label\":\"Group\",\"group\":\"IS-21\",\"updated_at\":\"2025-01-01T08:00\","
            + "\"unknown\":{\"x\":1},\"days\":[{\"date\":\"2025-01-02\",\"weekday\":4,\"pairs\":[{\"num\":1,\"start\":\"08:30\","
            + "\"end\":\"10:00\",\"subject\":\"Math\",\"room\":\"101\",\"who\":\"Ivanov\",\"changed\":true},{\"num\":2}],"
            + "\"cancelled\":[{\"num\":3,\"subject\":\"Phys\"},{\"num\":4}]},{\"date\":\"2025-01-03\",\"weekday\":5}]}";

    private static Object read(KSerializer serializer, String json) {
        return JsonDefaults.config.decodeFromString(serializer, json);
    }

    @Test
    public void decodesWidgetFeedAndNoticeBox() {
        Feed feed = (Feed) read(Feed.Companion.serializer(), FEED);
        assertEquals("IS-21", feed.group);
        assertEquals("2025-01-01T08:00", feed.updatedAt);
        // An absent name decodes to an empty string, an absent teacher to null and an absent tz to
        // a fixed zone default.
        assertEquals("", feed.name);
        assertNull(feed.teacher);
        assertEquals("Asia/Yekaterinburg", feed.tz);
        assertEquals(2, feed.days.size());
        Day day = (Day) feed.days.get(0);
        assertEquals(4, day.weekday);
        Lesson first = (Lesson) day.pairs.get(0);
        assertEquals("08:30", first.start);
        assertTrue(first.changed);
        Lesson second = (Lesson) day.pairs.get(1);
        assertEquals(2, second.num);
        assertNull(second.start);
        assertEquals("", second.subject);
        assertFalse(second.changed);
        assertEquals("Phys", ((Cancelled) day.cancelled.get(0)).subject);
        assertEquals("", ((Cancelled) day.cancelled.get(1)).subject);
        Day empty = (Day) feed.days.get(1);
        assertTrue(empty.pairs.isEmpty() && empty.cancelled.isEmpty());

        Box box = (Box) read(Box.Companion.serializer(), "{\"items\":[{\"id\":7,\"kind\":\"changes\",\"title\":\"Swap\","
                + "\"url\":\"/app/?d=1\",\"extra\":true},{\"id\":8,\"kind\":\"market\",\"title\":\"Sale\",\"body\":\"b\"}]}");
        Notice notice = (Notice) box.items.get(0);
        assertEquals(7L, notice.id);
        assertEquals("", notice.body);
        assertEquals("/app/?d=1", notice.url);
        Notice other = (Notice) box.items.get(1);
        assertEquals("b", other.body);
        assertNull(other.url);
        // An empty object yields an empty items list, not null.
        assertTrue(((Box) read(Box.Companion.serializer(), "{}")).items.isEmpty());
    }

    @Test
    public void missingRequiredFieldFailsNamingIt() {
        // Each row holds a serializer, JSON lacking exactly one required field, and that field's
        // name. The exception must list only that name.
        Object[][] cases = {
            {Release.Companion.serializer(), "{\"versionCode\":2,\"versionName\":\"1.1\"}", "url"},
            {Notice.Companion.serializer(), "{\"id\":1,\"kind\":\"k\"}", "title"},
            {Day.Companion.serializer(), "{\"date\":\"d\"}", "weekday"},
            {Feed.Companion.serializer(), "{\"label\":\"l\"}", "college"},
            {Lesson.Companion.serializer(), "{\"subject\":\"s\"}", "num"},
            {Cancelled.Companion.serializer(), "{\"subject\":\"s\"}", "num"},
        };
        for (Object[] c : cases) {
            try {
                read((KSerializer) c[0], (String) c[1]);
                // Reaching fail means decoding accepted the incomplete input.
                fail("decoded without " + c[2]);
            } catch (MissingFieldException e) {
                assertEquals(Arrays.asList(c[2]), e.getMissingFields());
            }
        }
    }

    @Test
    public void encodingLeavesOutDefaultsAndReadsBack() {
        KSerializer serializer = Feed.Companion.serializer();
        Feed feed = (Feed) read(serializer, FEED);
        String json = JsonDefaults.config.encodeToString(serializer, feed);
        assertTrue(json.contains("\"updated_at\":\"2025-01-01T08:00\""));
        // Default values are omitted when encoding: tz, a null teacher and empty who strings.
        assertFalse(json.contains("tz") || json.contains("teacher") || json.contains("\"who\":\"\""));
        assertEquals(feed, read(serializer, json));
        // A lesson with only num set encodes to just that key.
        assertEquals("{\"num\":2}", JsonDefaults.config.encodeToString(Lesson.Companion.serializer(), ((Day) feed.days.get(0)).pairs.get(1)));
        Release release = (Release) read(Release.Companion.serializer(), "{\"versionCode\":3,\"versionName\":\"1.2\",\"url\":\"u\"}");
        assertEquals("{\"versionCode\":3,\"versionName\":\"1.2\",\"url\":\"u\"}", JsonDefaults.config.encodeToString(Release.Companion.serializer(), release));

        // A copy of the shared config with encodeDefaults switched on shows the defaults that the
        // normal encoder omits, here the tz value and an empty days list.
        Json withDefaults = JsonKt.Json(JsonDefaults.config, b -> { b.setEncodeDefaults(true); return Unit.INSTANCE; });
        String full = withDefaults.encodeToString(serializer, read(serializer, "{\"college\":\"c\"}"));
        assertTrue(full.contains("\"tz\":\"Asia/Yekaterinburg\"") && full.contains("\"days\":[]"));
    }

    @Test
    public void targetNameRuleAndParse() {
        // Name rule: an explicit name wins, then the group, then the teacher, else an empty
        // string.
        assertEquals("G1", Target.parse("{\"college\":\"c\",\"group\":\"G1\",\"teacher\":\"T\"}").name);
        assertEquals("T", Target.parse("{\"college\":\"c\",\"teacher\":\"T\"}").name);
        assertEquals("", Target.parse("{\"college\":\"c\"}").name);
        assertEquals("Own", Target.parse("{\"college\":\"c\",\"group\":\"G1\",\"name\":\"Own\"}").name);

        Target target = new Target("c", "G1", null, "G1");
        // When name equals the group, toJson omits the name and parse derives it again. A distinct
        // name survives the round trip.
        assertEquals("{\"college\":\"c\",\"group\":\"G1\"}", target.toJson());
        assertEquals(target, Target.parse(target.toJson()));
        Target named = new Target("c", null, "T", "Ms T");
        assertEquals(named, Target.parse(named.toJson()));

        // parse returns null for null, for non-JSON text and for JSON lacking college.
        assertNull(Target.parse(null));
        assertNull(Target.parse("not json"));
        assertNull(Target.parse("{\"group\":\"G1\"}"));
    }
}
