/*
 * Stand-in for a WorkManager class under the obfuscated name x, which AdsActivity imports but
 * never uses; it has no members.
 */
package androidx.work;

public class x {
}
