/*
 * Stand-in for WorkManager under its obfuscated name; it hands each request on to WorkManager.
 */
package androidx.work;

public class w {
    private static final w INSTANCE = new w();

    private w() {
    }

    /**
     * getInstance.
     */
    public static w a() {
        return INSTANCE;
    }

    /**
     * enqueue.
     */
    public void a(OneTimeWorkRequest request) {
        WorkManager.getInstance().enqueue(request);
    }
}
