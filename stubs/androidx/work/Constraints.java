// Stand-in for androidx.work.Constraints (WorkManager): the conditions a work waits for. Only the network type
// is kept; the stand-in treats every network type as met (Robolectric's network is connected).
package androidx.work;

public final class Constraints {
    public static final Constraints NONE = new Constraints(NetworkType.NOT_REQUIRED);

    private final NetworkType requiredNetworkType;

    public Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public static final class Builder {
        private NetworkType networkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(networkType);
        }
    }
}
