/*
 * Stand-in for WorkManager's NetworkType (the one value the app asks for).
 */
package androidx.work;

public enum NetworkType {
    CONNECTED
}
