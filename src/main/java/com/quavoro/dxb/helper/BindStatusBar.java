/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.quavoro.dxb.helper;

public class BindStatusBar {
}
