// Stand-in for androidx.work.Constraints (WorkManager): the conditions a work waits for. The stand-in keeps none
// of them: every condition is taken as met (Robolectric's network is connected).
package androidx.work;

public final class Constraints {
    public static final class Builder {
        public Builder setRequiredNetworkType(NetworkType networkType) {
            return this;
        }

        public Constraints build() {
            return new Constraints();
        }
    }
}
