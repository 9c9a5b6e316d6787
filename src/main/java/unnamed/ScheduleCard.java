/*
 * Renders a schedule widget card as a composable body. It takes the day status at the given
 * instant from the snapshot's timetable and, per status subtype, draws a header, one lesson row
 * and optionally a follow-up line, then a footer with the update time when showNext is set. Each
 * branch and each optional part opens its own keyed group, with an empty group when the part is
 * hidden, and every group opened here is closed before leaving. A status type outside the five
 * handled ones throws NoWhenBranchMatchedException. When the composer reports nothing to do, the
 * body skips to the group end.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ScheduleCard implements Function3 {
    public final ScheduleSnapshot snapshot;
    public final Instant now;
    public final String title;
    public final boolean showNext;
    public final LocalDate today;
    public final boolean compact;

    public ScheduleCard(ScheduleSnapshot snapshot, Instant now, String title, boolean showNext, LocalDate today, boolean compact) {
        this.snapshot = snapshot;
        this.now = now;
        this.title = title;
        this.showNext = showNext;
        this.today = today;

        this.compact = compact;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ScheduleSnapshot snapshot = this.snapshot;
        Timetable clock = snapshot.timetable;
        LayoutScope scope = (LayoutScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        // The third argument carries change flags; bits 2 and 4 record whether the scope changed
        // and are filled in below when both are clear.
        int changed = (Integer) flagsArg;
        scope.getClass();

        // Bit 8 chooses changedInstance over changed. A changed scope adds 4 and an unchanged one
        // adds 2, so a start of 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // The second argument is false only when changed & 19 equals 18, for example with changed
        // 18; with changed 2 or 4 it is true.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            Instant instant = this.now;
            // The status is computed once at the snapshot instant and decides which branch draws.
            DayStatus status = clock.statusAt(instant);
            String title = this.title;
            boolean showNext = this.showNext;
            if (status instanceof InLesson) {
                composer.startGroup(-1109675808);
                InLesson inLesson = (InLesson) status;
                Lesson nextLesson = inLesson.next;
                Lesson current = inLesson.lesson;
                // The header text is "Now · until" plus the current lesson's end time; this is the
                // only branch that passes the accent colour.
                WidgetUi.header("Сейчас · до ".concat(Formats.formatTime(current.end)), title, Palette.accent, composer, 0, 0);
                WidgetUi.lessonRow(current, composer, 8);
                if (showNext) {
                    composer.startGroup(-174338690);
                    // With no next lesson, formatTime receives null, and the lesson passed on is
                    // null too.
                    WidgetUi.nextLine("Дальше ".concat(Formats.formatTime(nextLesson != null ? nextLesson.start : null)), nextLesson, composer, 64);
                    composer.endGroup(false);
                } else {
                    // An empty group stands in for the hidden line, so the group structure keeps
                    // the same shape either way.
                    composer.startGroup(-1109479237);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (status instanceof OnBreak) {
                composer.startGroup(-1109430319);
                OnBreak onBreak = (OnBreak) status;
                Lesson nextLesson = onBreak.next;
                Lesson current = onBreak.lesson;
                // On a break the header gives "Break until" with the start time of the lesson that
                // OnBreak holds.
                WidgetUi.header("Перемена до ".concat(Formats.formatTime(current.start)), title, null, composer, 0, 4);
                WidgetUi.lessonRow(current, composer, 8);
                if (showNext) {
                    composer.startGroup(-174331329);
                    WidgetUi.nextLine("Потом ".concat(Formats.formatTime(nextLesson != null ? nextLesson.start : null)), nextLesson, composer, 64);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1109250085);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (status instanceof BeforeFirst) {
                composer.startGroup(-1109200051);
                BeforeFirst beforeFirst = (BeforeFirst) status;
                Lesson nextLesson = beforeFirst.next;
                Lesson current = beforeFirst.lesson;
                // Before the first lesson the header reads "First class at" with that lesson's
                // start time.
                WidgetUi.header("Первая пара в ".concat(Formats.formatTime(current.start)), title, null, composer, 0, 4);
                WidgetUi.lessonRow(current, composer, 8);
                if (showNext) {
                    composer.startGroup(-174323777);
                    WidgetUi.nextLine("Потом ".concat(Formats.formatTime(nextLesson != null ? nextLesson.start : null)), nextLesson, composer, 64);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1109015973);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (status instanceof TodayOnly) {
                composer.startGroup(-1108967086);
                // TodayOnly shows "Today" with the lesson count and only the first lesson;
                // CollectionsKt.first throws NoSuchElementException when the list is empty.
                List lessons = ((TodayOnly) status).day.lessons;
                WidgetUi.header("Сегодня ".concat(Formats.formatLessonCount(lessons.size())), title, null, composer, 0, 4);
                WidgetUi.lessonRow((Lesson) CollectionsKt.first(lessons), composer, 8);
                composer.endGroup(false);
            } else {
                // Any other status type closes an empty group and throws NoWhenBranchMatchedException.
                if (!(status instanceof DayFinished)) {
                    composer.startGroup(-174343996);
                    composer.endGroup(false);
                    throw new NoWhenBranchMatchedException();
                }
                composer.startGroup(-1108787782);
                DaySchedule schedule = ((DayFinished) status).nextDay;
                // With no next day, the card shows "No more classes" and "No further schedule yet"
                // in place of a lesson row.
                if (schedule == null) {
                    composer.startGroup(-1108730773);
                    WidgetUi.header("Пар больше нет", title, null, composer, 6, 4);
                    CoreUtils.text("Дальше расписания пока нет", null, WidgetUi.textStyle(WidgetUi.sp(13), Palette.secondary, 12), 2, composer, 3078, 2);
                    composer.endGroup(false);
                } else {
                    List lessons = schedule.lessons;
                    composer.startGroup(-1108544122);
                    // The next day's first lesson supplies both the row and the optional " с "
                    // start-time suffix, which is empty when its start is null.
                    Lesson firstOfDay = (Lesson) CollectionsKt.first(lessons);
                    LocalTime firstStart = firstOfDay.start;
                    String startSuffix;
                    if (firstStart != null) {
                        startSuffix = " с ".concat(Formats.formatTime(firstStart));
                    } else {
                        startSuffix = "";
                    }
                    LocalDate date = schedule.date;
                    LocalDate today = this.today;
                    today.getClass();
                    String dayName;
                    // A date exactly one day after today reads "Завтра" (tomorrow); any other date
                    // is built from the dayFormatter weekday name plus a preposition.
                    if (date.equals(today.plusDays(1L))) {
                        dayName = "Завтра";
                    } else {
                        String weekday = date.format(Formats.dayFormatter);
                        weekday.getClass();
                        // day names ending in "а" take the accusative "у" ending
                        if (weekday.endsWith("а")) {
                            int cut = weekday.length() - 1;
                            // cut is clamped at 0. A six-letter name ending in "а" keeps its first
                            // five letters and gains "у".
                            weekday = StringsKt.take(weekday, cut < 0 ? 0 : cut).concat("у");
                        }
                        String preposition = "В ";
                        // Names starting with "вт" take "Во " in place of "В ".
                        if (weekday.startsWith("вт")) {
                            preposition = "Во ";
                        }
                        dayName = preposition.concat(weekday);
                    }
                    WidgetUi.header(dayName.concat(startSuffix), title, null, composer, 0, 4);
                    WidgetUi.lessonRow(firstOfDay, composer, 8);
                    if (showNext) {
                        composer.startGroup(-174298468);
                        // With showNext, the next day's lesson count appears under its first
                        // lesson.
                        CoreUtils.text(Formats.formatLessonCount(lessons.size()), null, WidgetUi.textStyle(WidgetUi.sp(12), Palette.secondary, 12), 1, composer, 3072, 2);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1108203525);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            if (showNext) {
                composer.startGroup(-1108135139);
                WidgetSupport.spacer(new SpacerSpec(Dimens.gap), composer, 0);
                // The update time is formatted from the snapshot's fetch instant against the
                // current instant, in the timetable's zone.
                String updated = Formats.formatUpdated(snapshot.fetchedAt, instant, clock.zone);
                if (!this.compact) {
                    // In non-compact mode the target name and the update text are joined by " · ",
                    // dropping empty ones: name "A" with empty update text gives just "A".
                    Iterable strings = CollectionsKt.listOf(new String[]{snapshot.target.name, updated});
                    ArrayList filtered = new ArrayList<>();
                    for (Object element : strings) {
                        if (((String) element).length() > 0) {
                            filtered.add(element);
                        }
                    }
                    // A limit of -1 means no truncation, so the "..." marker is never added.
                    updated = CollectionsKt.joinToString(filtered, " · ", "", "", -1, "...", null);
                }
                WidgetUi.footer(updated, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1107891045);
                composer.endGroup(false);
            }
        } else {
            // Skipped recomposition still returns Unit.INSTANCE.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
