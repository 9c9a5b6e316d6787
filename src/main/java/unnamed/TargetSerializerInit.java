/*
 * Returns Target's generated serializer each time it is invoked; the variant byte is not used.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import ru.valbelor.widget.Target;

/**
 * Target's lazily taken serializer (variant 0).
 */
public final class TargetSerializerInit implements Function0<Object> {
    public TargetSerializerInit(byte variant) {
    }

    @Override
    public Object invoke() {
        return Target.$serializer.INSTANCE;
    }
}
