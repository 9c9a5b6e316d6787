package unnamed;

/** A lesson is running; next is the one after it today (or null). */
public final class InLesson extends DayStatus {
    public final Lesson lesson;
    public final Lesson next;

    public InLesson(Lesson lesson, Lesson next) {
        this.lesson = lesson;
        this.next = next;
    }
}
