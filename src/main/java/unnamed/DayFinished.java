package unnamed;

/** No lesson is left today; nextDay is the next date with lessons, or null when the feed has none. */
public final class DayFinished extends DayStatus {
    public final DaySchedule nextDay;

    public DayFinished(DaySchedule nextDay) {
        this.nextDay = nextDay;
    }
}
