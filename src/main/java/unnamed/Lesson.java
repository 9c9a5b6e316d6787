package unnamed;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;

/** One lesson of a widget's day: times in the feed's zone (null when the feed gives none). */
public final class Lesson {
    public final int num;
    public final LocalTime start;
    public final LocalTime end;
    public final String subject;
    public final String room;
    public final String who;
    public final boolean changed;

    public Lesson(ru.valbelor.widget.Lesson pair) {
        this.num = pair.num;
        this.start = time(pair.start);
        this.end = time(pair.end);
        this.subject = pair.subject;
        this.room = pair.room;
        this.who = pair.who;
        this.changed = pair.changed;
    }

    /** Both times known: the lesson can be placed on the clock. */
    public boolean hasTimes() {
        return start != null && end != null;
    }

    private static LocalTime time(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return LocalTime.parse(text.length() == 4 ? "0" + text : text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
