/*
 * Stand-in for the gateway model's ChargeInstAreaInfo (com.alipay.b.model; the library is not available):
 * a charge institution and area in a gateway reply. No member of it is used.
 */
package com.alipay.b.model;

import java.io.Serializable;

public class ChargeInstAreaInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
