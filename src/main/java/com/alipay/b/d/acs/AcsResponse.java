/*
 * Base type whose subclasses fill themselves in from a ParsedResponse.
 */
package com.alipay.b.d.acs;

import com.alipay.core.cloud.acs.response.ParsedResponse;

public abstract class AcsResponse {

    public abstract AcsResponse parse(ParsedResponse json);
}
