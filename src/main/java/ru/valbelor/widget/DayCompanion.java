/*
 * Returns the single generated serializer for Day, Day.$serializer.INSTANCE.
 */
package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;

public final class DayCompanion {
    public final KSerializer serializer() {
        return Day.$serializer.INSTANCE;
    }
}
