package unnamed;

import java.time.Instant;

import ru.valbelor.widget.Target;

/** What a widget draws from: its target, the timetable of the last good data and when it was fetched. */
public final class ScheduleSnapshot {
    public final Target group;
    public final Timetable timetable;
    public final Instant fetchedAt;

    public ScheduleSnapshot(Target group, Timetable timetable, Instant fetchedAt) {
        this.group = group;
        this.timetable = timetable;
        this.fetchedAt = fetchedAt;
    }
}
