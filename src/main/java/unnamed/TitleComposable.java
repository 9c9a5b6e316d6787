/*
 * Composable body that shows a title's label as 13-size text in the dark or light title color. It
 * then places the title's content inside a fill modifier through a composable lambda. When the
 * composer reports nothing to redo, it skips to the group end instead.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TitleComposable implements Function3 {
    public final ScreenTitle title;
    public final boolean useDarkTheme;

    public TitleComposable(ScreenTitle title, boolean useDarkTheme) {
        this.title = title;
        this.useDarkTheme = useDarkTheme;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The bits masked by 6 hold the scope's change state. When neither bit is set, the
        // composer is asked, with bit 8 choosing changedInstance over changed, and the answer is
        // stored as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // The second argument is false only when changed & 19 is exactly 18, as for changed = 18;
        // changed = 2 gives true.
        if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ScreenTitle screenTitle = this.title;
        String label = String.valueOf(screenTitle.label);
        TextStyleSpec style = UiHelpers.textStyle(UiHelpers.fontSize(13), this.useDarkTheme ? Palette.darkTitle : Palette.lightTitle, 8);
        CoreUtils.text(label, new ModifierHolder(new SizeSpec(18.0f)), style, 0, composer, 0, 8);
        UiHelpers.withModifier(new ModifierHolder(FillSpec.INSTANCE), RuntimeHelpers.composableLambda(-1849872282, new TitleContent(screenTitle, (byte) 0), composer), composer, 3072);
        return Unit.INSTANCE;
    }
}
