package unnamed;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The widgets' composables, built from Glance's text, spacer and column. */
public final class WidgetUi {
    private WidgetUi() {
    }

    /** A bold title in colour (bit 4 of defaults: the normal text colour) and, when not empty, a subtitle. */
    public static void header(String title, String subtitle, Integer color, UiComposer composer, int changed, int defaults) {
        Integer shown = (defaults & 4) != 0 || color == null ? Palette.primary : color;
        CoreUtils.text(title, null, new TextStyleSpec(sp(15), shown, true), 1, composer, 0, 2);
        if (subtitle != null && !subtitle.isEmpty()) {
            CoreUtils.text(subtitle, null, textStyle(sp(12), Palette.secondary, 12), 1, composer, 0, 2);
        }
    }

    public static void footer(String text, UiComposer composer, int changed) {
        CoreUtils.text(text, null, textStyle(sp(11), Palette.secondary, 12), 1, composer, 0, 2);
    }

    public static void lessonRow(Lesson lesson, UiComposer composer, int changed) {
        lessonRow(lesson, null, composer, changed);
    }

    /** "08:30–10:00 Математика" (or "2 пара …" without times), then room, teacher and a change mark. */
    public static void lessonRow(Lesson lesson, Integer color, UiComposer composer, int changed) {
        String times = lesson.hasTimes()
                ? Formats.formatTime(lesson.start) + "–" + Formats.formatTime(lesson.end)
                : lesson.num + " пара";
        String subject = lesson.subject == null ? "" : lesson.subject;
        CoreUtils.text(times + " " + subject, null, textStyle(sp(13), color == null ? Palette.primary : color, 12), 2, composer, 0, 2);
        StringBuilder details = new StringBuilder();
        for (String part : new String[]{lesson.room, lesson.who, lesson.changed ? "замена" : null}) {
            if (part != null && !part.isEmpty()) {
                details.append(details.length() > 0 ? " · " : "").append(part);
            }
        }
        if (details.length() > 0) {
            CoreUtils.text(details.toString(), null, textStyle(sp(12), Palette.secondary, 12), 1, composer, 0, 2);
        }
    }

    /** The line about the lesson after: label and its subject; nothing when there is none. */
    public static void nextLine(String label, Lesson next, UiComposer composer, int changed) {
        if (next == null) {
            return;
        }
        String subject = next.subject == null ? "" : next.subject;
        CoreUtils.text(label + " " + subject, null, textStyle(sp(12), Palette.secondary, 12), 1, composer, 0, 2);
    }

    /** Bit 8 of defaults: normal weight (else bold). */
    public static TextStyleSpec textStyle(float fontSize, Integer color, int defaults) {
        return UiHelpers.textStyle(fontSize, color, defaults);
    }

    public static float sp(int value) {
        return value;
    }

    /** The widget's frame: a padded column on the widget background; a tap starts the intent. */
    public static Function3 card(Intent tap, Function3 body) {
        return (scope, composer, flags) -> {
            ModifierHolder frame = new ModifierHolder(FillSpec.INSTANCE)
                    .background(Palette.background).padding(Dimens.padding).clickable(tap);
            UiHelpers.withModifier(frame, body, (UiComposer) composer, 0);
            return Unit.INSTANCE;
        };
    }
}
