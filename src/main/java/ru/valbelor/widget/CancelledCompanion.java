/*
 * Returns the single generated serializer for Cancelled, Cancelled.$serializer.INSTANCE.
 */
package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;

public final class CancelledCompanion {
    public final KSerializer serializer() {
        return Cancelled.$serializer.INSTANCE;
    }
}
