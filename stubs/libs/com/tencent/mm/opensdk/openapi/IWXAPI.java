/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (billing). A plain stand-in: WeChat is not installed
 * here, so registering and sending requests fail (false) and no payment is ever made.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);

    boolean isWXAppInstalled();
}
