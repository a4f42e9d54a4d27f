/*
 * Stand-in for WorkManager's Constraints: the conditions a request asks for. The stand-in
 * WorkManager runs work without waiting for them.
 */
package androidx.work;

public class Constraints {
    private final NetworkType mRequiredNetworkType;

    Constraints(Builder builder) {
        mRequiredNetworkType = builder.mRequiredNetworkType;
    }

    public static final class Builder {
        NetworkType mRequiredNetworkType;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            mRequiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
