/*
 * Stand-in for WorkManager's Constraints under its obfuscated name; its builder a_2 hands on to
 * Constraints.Builder.
 */
package androidx.work;

public class c_2 extends Constraints {

    c_2(Constraints.Builder builder) {
        super(builder);
    }

    public static final class a_2 {
        private final Constraints.Builder mBuilder = new Constraints.Builder();

        /**
         * setRequiredNetworkType.
         */
        public a_2 a(m networkType) {
            mBuilder.setRequiredNetworkType(networkType.mType);
            return this;
        }

        /**
         * build.
         */
        public c_2 a() {
            return new c_2(mBuilder);
        }
    }
}
