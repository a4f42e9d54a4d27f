/*
 * Stand-in for WorkManager's OneTimeWorkRequest: which worker class to run once, with its input
 * Data and constraints.
 */
package androidx.work;

public class OneTimeWorkRequest {
    final Class<? extends ListenableWorker> mWorkerClass;
    final Data mInputData;
    private final Constraints mConstraints;

    OneTimeWorkRequest(Builder builder) {
        mWorkerClass = builder.mWorkerClass;
        mInputData = builder.mInputData;
        mConstraints = builder.mConstraints;
    }

    public static final class Builder {
        final Class<? extends ListenableWorker> mWorkerClass;
        Data mInputData = new Data.Builder().build();
        Constraints mConstraints;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return this;
        }

        public Builder setInputData(Data inputData) {
            mInputData = inputData;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
