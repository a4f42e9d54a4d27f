/*
 * Stand-in for the client core's ClientOptions (com.alipay.core; the library is not available):
 * the settings of a client (product, auto-discovery server, certificate and key, signature
 * algorithm, time-outs, encoding and region). Subclasses fill the fields.
 */
package com.alipay.core;

public class ClientOptions {

    protected String productName;
    protected String productVersion;
    protected String productDomain;
    protected String autoDiscoveryServerUrl;
    protected String autoDiscoveryServerDomain;
    protected String autoDiscoveryProtocolScheme;
    protected int autoDiscoveryServerPort;
    protected String certificatePath;
    protected String privateKeyPath;
    protected String privateKeyPassword;
    protected String signatureAlgorithm;
    protected int connectTimeout;
    protected int readTimeout;
    protected String encoding;
    protected String region;

    public String getProductName() {
        return productName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getProductDomain() {
        return productDomain;
    }

    public String getAutoDiscoveryServerUrl() {
        return autoDiscoveryServerUrl;
    }

    public String getAutoDiscoveryServerDomain() {
        return autoDiscoveryServerDomain;
    }

    public String getAutoDiscoveryProtocolScheme() {
        return autoDiscoveryProtocolScheme;
    }

    public int getAutoDiscoveryServerPort() {
        return autoDiscoveryServerPort;
    }

    public String getCertificatePath() {
        return certificatePath;
    }

    public String getPrivateKeyPath() {
        return privateKeyPath;
    }

    public String getPrivateKeyPassword() {
        return privateKeyPassword;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getRegion() {
        return region;
    }
}
