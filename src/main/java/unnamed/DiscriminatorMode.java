package unnamed;

/** Where the class discriminator is written: kotlinx's ClassDiscriminatorMode by name. */
public enum DiscriminatorMode {
    POLYMORPHIC
}
