/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener under its obfuscated name `a.b_2`; all members
 * come from OnTabSelectListener.
 */
package com.flyco.tablayout.a;

public interface b_2 extends OnTabSelectListener {
}
