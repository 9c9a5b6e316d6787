package unnamed;

import kotlin.jvm.functions.Function0;
import ru.valbelor.widget.Target;

/**
 * Target's lazily taken serializer (variant 0).
 */
public final class is0 implements Function0<Object> {
    private final byte variant;

    public is0(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant != 0) {
            throw new IllegalArgumentException("variant " + variant);
        }
        return Target.$serializer.INSTANCE;
    }
}
