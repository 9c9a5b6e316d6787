package ru.valbelor.widget;

import kotlinx.serialization.KSerializer;

public final class LessonCompanion {
    /**
     * Returns the shared Lesson serializer instance, not a new object.
     */
    public final KSerializer serializer() {
        return Lesson.$serializer.INSTANCE;
    }
}
