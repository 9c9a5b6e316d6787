/*
 * Serializer for Unit that hands its descriptor, encoding and decoding to an ObjectSerializer
 * named kotlin.Unit that holds Unit.INSTANCE. It is shared through INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Unit;

public final class UnitValueSerializer implements KSerializer {
    public static final UnitValueSerializer INSTANCE = new UnitValueSerializer();
    public final ObjectSerializer<Unit> delegate = new ObjectSerializer<>("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The delegate still reads the input, but its return value is dropped and the caller
        // always receives the Unit singleton.
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any value other than Unit throws ClassCastException.
        delegate.serialize(encoder, (Unit) obj);
    }
}
