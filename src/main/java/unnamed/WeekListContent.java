/*
 * Emits a week view into a composer: for each day in order, a clickable full-width block holding
 * the day's heading and one row per lesson, with a gap between consecutive blocks. Lesson colours
 * come from a DayRows built per day from the snapshot's timetable and the instant. Headings are
 * formatted against the stored date.
 */
package unnamed;

import android.content.Intent;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A week's list content: each day's heading, then its lesson rows; every day opens the intent. */
public final class WeekListContent implements ListContent {
    public final ScheduleSnapshot snapshot;
    public final Intent intent;
    public final Instant instant;
    public final LocalDate date;
    /**
     * Raw list. items casts each element to DaySchedule, so an element of any other type fails
     * there with ClassCastException.
     */
    public final ArrayList days;

    public WeekListContent(ScheduleSnapshot snapshot, Intent intent, Instant instant, LocalDate date, ArrayList days) {
        this.snapshot = snapshot;
        this.intent = intent;
        this.instant = instant;
        this.date = date;
        this.days = days;
    }

    @Override
    public void items(UiComposer composer) {
        // first suppresses the gap before the opening block, so two days give block, gap, block.
        // An empty days list emits nothing.
        boolean first = true;
        for (Object item : days) {
            DaySchedule day = (DaySchedule) item;
            DayRows rows = DayRows.of(snapshot.timetable, day, instant);
            if (!first) {
                WidgetSupport.spacer(new SpacerSpec(Dimens.gap), composer, 0);
            }
            first = false;
            Function3 body = (scope, comp, flags) -> {
                UiComposer c = (UiComposer) comp;
                CoreUtils.text(Formats.dayHeading(day.date, date), null, new TextStyleSpec(WidgetUi.sp(13), Palette.primary, true), 1, c, 0, 2);
                for (Lesson lesson : day.lessons) {
                    WidgetUi.lessonRow(lesson, rows.colorOf(lesson), c, 0);
                }
                return Unit.INSTANCE;
            };
            UiHelpers.withModifier(new ModifierHolder(FillSpec.INSTANCE).clickable(intent), body, composer, 0);
        }
    }
}
