/*
 * Carries an action name, an API version and a credentials provider on top of ClientOptions; the
 * AcsClientConfig(AcsRequest) constructor reads all three along with the inherited settings.
 */
package com.alipay.b.d.acs;

import com.alipay.core.ClientOptions;

public class AcsRequest extends ClientOptions {
    private String action;
    private String version;
    /**
     * Null until setCredentials is called.
     */
    private AccessCredentialsProvider credentials;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public AccessCredentialsProvider getCredentials() {
        return credentials;
    }

    public void setCredentials(AccessCredentialsProvider credentials) {
        this.credentials = credentials;
    }
}
