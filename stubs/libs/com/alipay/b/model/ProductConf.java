/*
 * Stand-in for the gateway model's ProductConf (com.alipay.b.model; the library is not available):
 * a product configuration in a gateway reply. No member of it is used.
 */
package com.alipay.b.model;

import java.io.Serializable;

public class ProductConf implements Serializable {

    private static final long serialVersionUID = 1L;
}
