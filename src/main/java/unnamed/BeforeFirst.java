package unnamed;

/** Today's lessons have not begun: lesson is the first, next the second (or null). */
public final class BeforeFirst extends DayStatus {
    public final Lesson lesson;
    public final Lesson next;

    public BeforeFirst(Lesson lesson, Lesson next) {
        this.lesson = lesson;
        this.next = next;
    }
}
