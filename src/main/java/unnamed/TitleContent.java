package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Merged title lambda; variant 0 (the only one created) draws the title's body. */
public final class TitleContent implements Function3 {
    public final ScreenTitle title;

    public TitleContent(ScreenTitle title, byte variant) {
        this.title = title;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        if (title.content != null) {
            title.content.invoke(scope, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
