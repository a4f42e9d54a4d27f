/*
 * Stand-in for FlycoTabLayout's CustomTabEntity under its obfuscated name `a.a_2`; all members
 * come from CustomTabEntity.
 */
package com.flyco.tablayout.a;

public interface a_2 extends CustomTabEntity {
}
