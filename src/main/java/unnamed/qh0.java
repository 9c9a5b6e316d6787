package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

/** C: the rows of a day's list at an instant (the running or next lesson marked when the day is today). */
public final class qh0 {
    private qh0() {
    }

    public static vo0 C(Timetable timetable, DaySchedule day, Instant instant) {
        LocalDateTime local = LocalDateTime.ofInstant(instant, timetable.zone);
        if (!day.date.equals(local.toLocalDate())) {
            return new vo0(day.lessons, null, null);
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
        return new vo0(day.lessons, current, local.toLocalTime());
    }
}
