package unnamed;

/** The cache a codec makes for the values it works out (variant: which kind); nothing here stores into it. */
public final class VariantCache {
    public VariantCache(byte variant) {
    }
}
