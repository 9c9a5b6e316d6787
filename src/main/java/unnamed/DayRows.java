package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

/** The rows of a day's lesson list: which lesson is running or next, and up to when lessons are over. */
public final class DayRows {
    public final List<Lesson> lessons;
    /** The running or next lesson of today; null on other days or when today is over. */
    public final Lesson current;
    /** Lessons that end by this time are over (today only; null on other days). */
    public final LocalTime now;

    public DayRows(List<Lesson> lessons, Lesson current, LocalTime now) {
        this.lessons = lessons;
        this.current = current;
        this.now = now;
    }

    /** The rows of a day's list at an instant (the running or next lesson marked when the day is today). */
    public static DayRows of(Timetable timetable, DaySchedule day, Instant instant) {
        LocalDateTime local = LocalDateTime.ofInstant(instant, timetable.zone);
        if (!day.date.equals(local.toLocalDate())) {
            return new DayRows(day.lessons, null, null);
        }
        DayStatus status = timetable.statusAt(instant);
        Lesson current = null;
        if (status instanceof InLesson) {
            current = ((InLesson) status).lesson;
        } else if (status instanceof OnBreak) {
            current = ((OnBreak) status).lesson;
        } else if (status instanceof BeforeFirst) {
            current = ((BeforeFirst) status).lesson;
        }
        return new DayRows(day.lessons, current, local.toLocalTime());
    }

    /** Accent for the current lesson, the secondary colour for one that is over, else null. */
    public Integer colorOf(Lesson lesson) {
        if (lesson == current) {
            return Palette.accent;
        }
        if (now != null && lesson.end != null && !lesson.end.isAfter(now)) {
            return Palette.secondary;
        }
        return null;
    }
}
