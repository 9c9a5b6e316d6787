/*
 * Emits one clickable row for each lesson of a day. Every row opens the same intent. Each row's
 * colour comes from DayRows.colorOf: the current lesson gets the accent, a finished lesson the
 * secondary colour, and any other lesson no colour.
 */
package unnamed;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Merged list-content lambda; variant 3 (the only one created): a day's lesson rows, each opening the intent. */
public final class DayListContent implements ListContent {
    public final Object intent;
    public final Object rows;

    public DayListContent(Object intent, Object day, Object rows, byte variant) {
        this.intent = intent;
        this.rows = rows;
    }

    @Override
    public void items(UiComposer composer) {
        Intent tap = (Intent) intent;
        DayRows dayRows = (DayRows) rows;
        // Rows follow the order of the lesson list. An empty day emits no rows.
        for (Lesson lesson : dayRows.lessons) {
            Function3 row = (scope, comp, flags) -> {
                WidgetUi.lessonRow(lesson, dayRows.colorOf(lesson), (UiComposer) comp, 0);
                return Unit.INSTANCE;
            };
            UiHelpers.withModifier(new ModifierHolder(FillSpec.INSTANCE).clickable(tap), row, composer, 0);
        }
    }
}
