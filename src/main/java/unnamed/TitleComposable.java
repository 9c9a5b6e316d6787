package unnamed;

public final class TitleComposable implements Lambda3 {
    public final ScreenTitle title;
    public final boolean useDarkTheme;

    public TitleComposable(ScreenTitle title, boolean useDarkTheme) {
        this.title = title;
        this.useDarkTheme = useDarkTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope scope = (ComposeScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // Bits 2 and 4 record whether scope changed. When neither is set, this is computed here,
        // using changedInstance when bit 8 is set.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            composer.skipToGroupEnd();
            return UnitObject.INSTANCE;
        }
        ScreenTitle screenTitle = this.title;
        // String.valueOf turns a null label into "null" instead of throwing.
        String str = String.valueOf(screenTitle.label);
        // The title color follows useDarkTheme.
        TextStyleSpec style = UiHelpers.textStyle(UiHelpers.fontSize(13), this.useDarkTheme ? Palette.darkTitle : Palette.lightTitle, 8);
        SharedHelpers.text(str, new ModifierHolder(new SizeSpec(18.0f)), style, 0, composer, 0, 8);
        UiHelpers.withModifier(new ModifierHolder(FillSpec.INSTANCE), RuntimeHelpers.composableLambda(-1849872282, new TitleContent(screenTitle, (byte) 0), composer), composer, 3072);
        return UnitObject.INSTANCE;
    }
}
