/*
 * Stand-in for OkGo's Progress under its obfuscated name: how much of a download has arrived.
 */
package com.b.a.j;

public class e {
    /** fraction: 0 to 1. */
    public float A;
}
