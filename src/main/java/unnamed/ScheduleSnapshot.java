package unnamed;

import java.time.Instant;

import ru.valbelor.widget.Target;

/** What a widget draws from: its target, the timetable of the last good data and when it was fetched. */
public final class ScheduleSnapshot {
    public final Target target;
    public final Timetable timetable;
    public final Instant fetchedAt;

    public ScheduleSnapshot(Target target, Timetable timetable, Instant fetchedAt) {
        this.target = target;
        this.timetable = timetable;
        this.fetchedAt = fetchedAt;
    }
}
