/*
 * Captures a kotlinx JSON configuration as a builder lambda when constructed. Each toJson call
 * then applies that configuration, followed by the given serializers module, to a fresh builder
 * based on Json.Default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

/** A JSON codec's settings, as kotlinx's JsonBuilder names them (bufferSize, a writer's first buffer, is not kept). */
public final class JsonSettings {
    private final Function1<JsonBuilder, Unit> apply;

    public JsonSettings(boolean prettyPrint, boolean explicitNulls, String prettyPrintIndent, boolean coerceInputValues,
                        String classDiscriminator, boolean useAlternativeNames, ClassDiscriminatorMode classDiscriminatorMode,
                        boolean ignoreUnknownKeys, int bufferSize) {
        apply = b -> {
            b.setPrettyPrint(prettyPrint);
            // A given indent takes effect only when pretty printing is on; otherwise the builder
            // keeps its default indent.
            if (prettyPrint) {
                b.setPrettyPrintIndent(prettyPrintIndent);
            }
            b.setExplicitNulls(explicitNulls);
            b.setCoerceInputValues(coerceInputValues);
            b.setClassDiscriminator(classDiscriminator);
            b.setUseAlternativeNames(useAlternativeNames);
            b.setClassDiscriminatorMode(classDiscriminatorMode);
            b.setIgnoreUnknownKeys(ignoreUnknownKeys);
            return Unit.INSTANCE;
        };
    }

    /** kotlinx's Json with these settings and module's serializers. */
    public Json toJson(SerializersModule module) {
        return JsonKt.Json(Json.Default, b -> {
            // The captured settings are applied before the module, so each call returns a new Json
            // that differs only in its serializers.
            apply.invoke(b);
            b.setSerializersModule(module);
            return Unit.INSTANCE;
        });
    }
}
