/*
 * Stand-in for the client core's ParsedResponse (the library is not available): a service reply
 * read into named fields, with its HTTP status code.
 */
package com.alipay.core.cloud.acs.response;

import java.util.Map;

public interface ParsedResponse {

    Map<String, Object> getFields();

    int getStatusCode();
}
