/*
 * A Function3 that draws a schedule widget body through a UiComposer. The constructor used fixes
 * kind and payload, and invoke switches on kind. Each path fills in the changed mask, then either
 * runs the body or skips to the group end. The body draws a header, then either an empty-state
 * text or a lazy column, then an update-time footer. The column's ListContent is kept in the
 * composer and rebuilt only when one of its inputs changes.
 */
package unnamed;

import android.content.Intent;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;

import ru.valbelor.widget.Target;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 draws one day (payload DaySchedule, may be null); kind 1 draws a week (payload ArrayList of days).
 */
public final class dw0 implements Function3 {
    /**
     * Set only by the constructors. Any value other than 0 takes the default (week) branch in
     * invoke.
     */
    public final byte kind;
    /**
     * invoke casts this to DaySchedule or ArrayList according to kind, so kind and payload must
     * stay paired.
     */
    public final Object payload;
    public final ScheduleSnapshot snapshot;
    public final Instant instant;
    public final Intent intent;
    public final LocalDate date;

    public dw0(DaySchedule day, ScheduleSnapshot snapshot, LocalDate date, Instant instant, Intent intent) {
        this.kind = 0;
        this.payload = day;
        this.snapshot = snapshot;
        this.date = date;
        this.instant = instant;
        this.intent = intent;
    }

    /**
     * The argument order differs from the day constructor, though both store the same five fields.
     */
    public dw0(ScheduleSnapshot snapshot, Intent intent, Instant instant, LocalDate date, ArrayList days) {
        this.kind = 1;
        this.snapshot = snapshot;
        this.payload = days;
        this.instant = instant;
        this.intent = intent;
        this.date = date;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object payload = this.payload;
        ScheduleSnapshot snapshot = this.snapshot;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                DaySchedule day = (DaySchedule) payload;
                Timetable timetable = snapshot.timetable;
                Target target = snapshot.target;
                LayoutScope scope = (LayoutScope) receiver;
                UiComposer composer = (UiComposer) composerArg;
                // changedArg must be an Integer; a null here throws on unboxing.
                int changed = (Integer) changedArg;
                // The getClass call throws NullPointerException if the receiver is null, before
                // anything is drawn.
                scope.getClass();
                // When neither bit of 6 is set, the scope is compared now: bit 8 selects
                // changedInstance over changed, and the result ORs in 4 if it changed or 2 if not.
                // For example, 16 with an unchanged scope becomes 18, so the body is skipped.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // The body runs unless the masked flags equal 18; otherwise the composer skips it
                // through skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    Instant instant = this.instant;
                    // A null day comes from the first constructor and selects the empty-state
                    // branch.
                    if (day == null) {
                        // Each startGroup key is closed by endGroup(false) in the same branch, so both
                        // branches stay balanced.
                        composer.startGroup(-1404250661);
                        WidgetUi.header("Пар нет", target.name, null, composer, 6, 4);
                        CoreUtils.text("Дальше расписания пока нет", null, WidgetUi.textStyle(WidgetUi.sp(13), Palette.secondary, 12), 2, composer, 3078, 2);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1404070706);
                        LocalDate dayDate = day.date;
                        LocalDate currentDate = this.date;
                        // Fails fast on a null date before it is used for the heading.
                        currentDate.getClass();
                        WidgetUi.header(Formats.dayHeading(dayDate, currentDate), target.name, null, composer, 0, 4);
                        WidgetSupport.spacer(SpacerSpec.height(4.0f), composer, 0);
                        // Rows are rebuilt from timetable, day and instant on every pass. The
                        // changedInstance check below then decides whether the remembered handler
                        // is replaced.
                        DayRows rows = DayRows.of(timetable, day, instant);
                        ModifierHolder modifier = new ModifierHolder(FillSpec.INSTANCE);
                        Intent intent = this.intent;
                        // Non-short-circuit | makes every changedInstance call run, so each input is compared on
                        // every pass.
                        boolean invalid = composer.changedInstance(intent) | composer.changedInstance(day) | composer.changedInstance(rows);
                        Object remembered = composer.rememberedValue();
                        // The handler is rebuilt only when intent, day or rows changed, or when
                        // nothing has been stored yet (UiComposer.EMPTY).
                        if (invalid || remembered == UiComposer.EMPTY) {
                            remembered = new DayListContent(intent, day, rows, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered value is cast to ListContent, so only handlers built in
                        // this branch may be stored in this slot.
                        UiHelpers.lazyColumn(modifier, (ListContent) remembered, composer, 0);
                        composer.endGroup(false);
                    }
                    // The footer is drawn after either branch, using the timetable's ZoneId.
                    WidgetUi.footer(Formats.formatUpdated(snapshot.fetchedAt, instant, timetable.zone), composer, 0);
                } else {
                    // Skipping leaves the previously drawn content in place.
                    composer.skipToGroupEnd();
                }
                return result;
            default:
                // This branch casts the payload to ArrayList, which only the week constructor
                // stores.
                ArrayList days = (ArrayList) payload;
                LayoutScope weekScope = (LayoutScope) receiver;
                UiComposer weekComposer = (UiComposer) composerArg;
                int weekChanged = (Integer) changedArg;
                weekScope.getClass();
                if ((weekChanged & 6) == 0) {
                    weekChanged |= ((weekChanged & 8) == 0 ? weekComposer.changed(weekScope) : weekComposer.changedInstance(weekScope)) ? 4 : 2;
                }
                if (weekComposer.shouldExecute(weekChanged & 1, (weekChanged & 19) != 18)) {
                    // Unlike the day path, the header text is the same whether or not days is
                    // empty, so it is drawn before the check.
                    WidgetUi.header("Неделя", snapshot.target.name, null, weekComposer, 6, 4);
                    WidgetSupport.spacer(SpacerSpec.height(4.0f), weekComposer, 0);
                    // An empty list shows the same notice as a null day.
                    if (days.isEmpty()) {
                        weekComposer.startGroup(138719574);
                        CoreUtils.text("Дальше расписания пока нет", null, WidgetUi.textStyle(WidgetUi.sp(13), Palette.secondary, 12), 2, weekComposer, 3078, 2);
                        weekComposer.endGroup(false);
                    } else {
                        weekComposer.startGroup(138866266);
                        ModifierHolder modifier = new ModifierHolder(FillSpec.INSTANCE);
                        // The five inputs are OR-ed without short-circuiting over three
                        // statements, so every changedInstance call runs on each pass.
                        boolean invalid = weekComposer.changedInstance(days) | weekComposer.changedInstance(snapshot) | weekComposer.changedInstance(this.instant);
                        Intent weekIntent = this.intent;
                        boolean invalidWithIntent = invalid | weekComposer.changedInstance(weekIntent);
                        LocalDate weekDate = this.date;
                        boolean invalidWithDate = invalidWithIntent | weekComposer.changedInstance(weekDate);
                        Object remembered = weekComposer.rememberedValue();
                        // The handler is rebuilt if any of days, snapshot, instant, intent or date
                        // changed, or if nothing has been stored yet.
                        if (invalidWithDate || remembered == UiComposer.EMPTY) {
                            // The handler receives every input checked above, which is why each
                            // one takes part in invalidation.
                            remembered = new WeekListContent(snapshot, weekIntent, this.instant, weekDate, days);
                            weekComposer.updateRememberedValue(remembered);
                        }
                        UiHelpers.lazyColumn(modifier, (ListContent) remembered, weekComposer, 0);
                        weekComposer.endGroup(false);
                    }
                    // The footer is drawn after either branch, with the zone taken from the
                    // snapshot's timetable.
                    WidgetUi.footer(Formats.formatUpdated(snapshot.fetchedAt, this.instant, snapshot.timetable.zone), weekComposer, 0);
                } else {
                    // When skipped, the header, list and footer are all left as previously drawn.
                    weekComposer.skipToGroupEnd();
                }
                return result;
        }
    }
}
