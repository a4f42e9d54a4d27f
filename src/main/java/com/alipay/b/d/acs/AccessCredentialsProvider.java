/*
 * The source of the access credentials that AcsRequest and AcsClientConfig hand to
 * ProviderCredentials. No member of it is called.
 */
package com.alipay.b.d.acs;

public interface AccessCredentialsProvider {
}
