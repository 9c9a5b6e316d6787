package unnamed;

import kotlin.Unit;

/** Merged title lambda; variant 0 (the only one created) draws the title's body. */
public final class TitleContent implements TripleFunction {
    public final ScreenTitle title;

    public TitleContent(ScreenTitle title, byte variant) {
        this.title = title;
    }

    @Override
    public Object render(Object scope, Object composer, Object flags) {
        if (title.content != null) {
            title.content.render(scope, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
