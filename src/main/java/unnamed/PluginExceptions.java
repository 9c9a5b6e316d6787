package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The missing-field error of the generated serializers.
 */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /** Throws kotlinx's MissingFieldException naming the required fields of goldenMask absent from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
