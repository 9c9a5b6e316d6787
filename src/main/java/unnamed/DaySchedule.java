package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The lessons of one date, in the feed's order. */
public final class DaySchedule {
    public final LocalDate date;
    public final List<Lesson> lessons;

    public DaySchedule(LocalDate date, List<Lesson> lessons) {
        this.date = date;
        this.lessons = Collections.unmodifiableList(new ArrayList<>(lessons));
    }

    /** The lessons that have both times, by start (what the clock and the tick go by). */
    public List<Lesson> getIntervals() {
        List<Lesson> timed = new ArrayList<>();
        for (Lesson lesson : lessons) {
            if (lesson.hasTimes()) {
                timed.add(lesson);
            }
        }
        timed.sort(Comparator.comparing((Lesson lesson) -> lesson.start));
        return timed;
    }
}
