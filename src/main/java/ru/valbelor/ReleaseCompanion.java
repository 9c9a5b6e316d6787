/*
 * Gives callers the single generated serializer instance for Release.
 */
package ru.valbelor;

import kotlinx.serialization.KSerializer;

public final class ReleaseCompanion {
    public final KSerializer serializer() {
        return Release.$serializer.INSTANCE;
    }
}
