package unnamed;

import android.content.Intent;

/** Merged list-content lambda; variant 3 (the only one created): a day's lesson rows, each opening the intent. */
public final class f0 implements ListContent {
    public final Object a;
    public final Object c;

    public f0(Object a, Object b, Object c, byte variant) {
        this.a = a;
        this.c = c;
    }

    @Override
    public void items(UiComposer composer) {
        Intent intent = (Intent) a;
        vo0 rows = (vo0) c;
        for (Lesson lesson : rows.lessons) {
            TripleFunction row = (scope, comp, flags) -> {
                WidgetUi.lessonRow(lesson, rows.colorOf(lesson), (UiComposer) comp, 0);
                return Done.INSTANCE;
            };
            UiHelpers.withModifier(new ModifierHolder(FillSpec.INSTANCE).clickable(intent), row, composer, 0);
        }
    }
}
