package unnamed;

/** What a Now widget shows at an instant: InLesson, OnBreak, BeforeFirst, TodayOnly or DayFinished. */
public abstract class DayStatus {
    DayStatus() {
    }
}
