package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/** Serializer of the unit value as an empty object named "kotlin.Unit": kotlinx's ObjectSerializer. */
public final class SingletonSerializer implements KSerializer<UnitObject> {
    private final ObjectSerializer<UnitObject> delegate = new ObjectSerializer<>("kotlin.Unit", UnitObject.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, UnitObject value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public UnitObject deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
