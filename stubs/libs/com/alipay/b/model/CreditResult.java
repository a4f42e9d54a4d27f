/*
 * Stand-in for the gateway model's CreditResult (com.alipay.b.model; the library is not available):
 * a credit result in a gateway reply. No member of it is used.
 */
package com.alipay.b.model;

import java.io.Serializable;

public class CreditResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
