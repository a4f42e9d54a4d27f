/*
 * Stand-in for the gateway model's ItemInfo (com.alipay.b.model; the library is not available):
 * an item of an item query in a gateway reply. No member of it is used.
 */
package com.alipay.b.model;

import java.io.Serializable;

public class ItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
