/*
 * Utility class in the gateway util package that declares no members.
 */
package com.alipay.gateway.util;

public class HexUtil {}
