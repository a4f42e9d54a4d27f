/*
 * Stand-in for WorkManager's OneTimeWorkRequest under its obfuscated name; its builder a_2 hands
 * on to OneTimeWorkRequest.Builder.
 */
package androidx.work;

public class n extends OneTimeWorkRequest {

    n(OneTimeWorkRequest.Builder builder) {
        super(builder);
    }

    public static final class a_2 {
        private final OneTimeWorkRequest.Builder mBuilder;

        public a_2(Class<? extends ListenableWorker> workerClass) {
            mBuilder = new OneTimeWorkRequest.Builder(workerClass);
        }

        /**
         * setConstraints.
         */
        public a_2 a(Constraints constraints) {
            mBuilder.setConstraints(constraints);
            return this;
        }

        /**
         * build.
         */
        public n e() {
            return new n(mBuilder);
        }
    }
}
