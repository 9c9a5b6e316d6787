package unnamed;

/** Today has lessons but no times to place them on the clock. */
public final class TodayOnly extends DayStatus {
    public final DaySchedule day;

    public TodayOnly(DaySchedule day) {
        this.day = day;
    }
}
