/*
 * Stand-in for WorkManager's NetworkType under its obfuscated name; each value hands on to the
 * NetworkType of the same name.
 */
package androidx.work;

public enum m {
    CONNECTED(NetworkType.CONNECTED);

    final NetworkType mType;

    m(NetworkType type) {
        mType = type;
    }
}
