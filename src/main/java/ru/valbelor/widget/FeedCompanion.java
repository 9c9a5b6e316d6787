/*
 * Gives callers the Feed serializer singleton, Feed.$serializer.INSTANCE.
 */
package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;

public final class FeedCompanion {
    public final KSerializer serializer() {
        return Feed.$serializer.INSTANCE;
    }
}
