/*
 * Stand-in for greenDAO's async operation under its obfuscated name, as the app's listeners name
 * it. The work is done by org.greenrobot.greendao.async.AsyncOperation, which extends this class,
 * so every operation is also a b_2.
 */
package org.greenrobot.a.b;

public abstract class b_2 {
}
