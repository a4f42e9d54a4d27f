/*
 * Credentials taken from an AccessCredentialsProvider, together with the two strings the caller
 * pairs it with (a credentials-service URL and a region id in most AcsClientConfig constructors).
 */
package com.alipay.b.d.acs;

import com.alipay.core.Credentials;

public class ProviderCredentials implements Credentials {

    private final AccessCredentialsProvider provider;
    private final String first;
    private final String second;

    public ProviderCredentials(AccessCredentialsProvider provider, String first, String second) {
        this.provider = provider;
        this.first = first;
        this.second = second;
    }
}
