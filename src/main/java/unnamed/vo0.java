package unnamed;

import java.time.LocalTime;
import java.util.List;

/** The rows of a day's lesson list: which lesson is running or next, and up to when lessons are over. */
public final class vo0 {
    public final List<Lesson> lessons;
    /** The running or next lesson of today; null on other days or when today is over. */
    public final Lesson current;
    /** Lessons that end by this time are over (today only; null on other days). */
    public final LocalTime now;

    public vo0(List<Lesson> lessons, Lesson current, LocalTime now) {
        this.lessons = lessons;
        this.current = current;
        this.now = now;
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
