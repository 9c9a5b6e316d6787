package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;

public final class TargetCompanion {
    /**
     * Returns the shared Target serializer instance, taken once through Target.lazySerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) Target.lazySerializer.getValue();
    }
}
