/*
 * Builder over a mutable copy of an immutable default message. buildPartial freezes the current
 * instance in place through its schema and returns that same object. Later changes must first call
 * ensureMutable, which merges the frozen contents into a fresh mutable instance, so a message
 * already returned is not altered. build adds an initialization check.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must already be immutable; a mutable one throws before any working instance
        // is created.
        if (defaultInstance.isMutable()) {
            ErrorHelpers.throwIllegalState("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final LiteMessage build() {
        LiteMessage built = buildPartial();
        // If the initialization check fails, build throws instead of returning the partly filled
        // message.
        if (LiteMessage.isInitialized(built, true)) {
            return built;
        }
        throw new MessageNotInitializedException();
    }

    public final LiteMessage buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        LiteMessage current = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.makeImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            LiteMessage copy = this.defaultInstance.newMutableInstance();
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.instance);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        // The clone gets a new builder from the default instance and shares the frozen instance,
        // so each builder copies it on its next ensureMutable.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        messageBuilder.instance = buildPartial();
        return messageBuilder;
    }
}
