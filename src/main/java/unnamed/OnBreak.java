package unnamed;

/** Between two lessons: lesson is the next one to start, next the one after it (or null). */
public final class OnBreak extends DayStatus {
    public final Lesson lesson;
    public final Lesson next;

    public OnBreak(Lesson lesson, Lesson next) {
        this.lesson = lesson;
        this.next = next;
    }
}
