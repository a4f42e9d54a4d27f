/*
 * Stand-in for the client core's ClientConfig (com.alipay.core; the library is not available):
 * the settings a client is built with (those of ClientOptions, filled by the constructors) plus
 * the credentials, access key id, region id and endpoint that subclasses supply.
 */
package com.alipay.core;

public abstract class ClientConfig extends ClientOptions {

    public ClientConfig(String productName, String productVersion, String productDomain,
                        String autoDiscoveryServerUrl, String autoDiscoveryServerDomain) {
        this(productName, productVersion, productDomain, autoDiscoveryServerUrl, autoDiscoveryServerDomain,
                null);
    }

    public ClientConfig(String productName, String productVersion, String productDomain,
                        String autoDiscoveryServerUrl, String autoDiscoveryServerDomain,
                        String autoDiscoveryProtocolScheme) {
        this(productName, productVersion, productDomain, autoDiscoveryServerUrl, autoDiscoveryServerDomain,
                autoDiscoveryProtocolScheme, 0);
    }

    public ClientConfig(String productName, String productVersion, String productDomain,
                        String autoDiscoveryServerUrl, String autoDiscoveryServerDomain,
                        String autoDiscoveryProtocolScheme, int autoDiscoveryServerPort) {
        this.productName = productName;
        this.productVersion = productVersion;
        this.productDomain = productDomain;
        this.autoDiscoveryServerUrl = autoDiscoveryServerUrl;
        this.autoDiscoveryServerDomain = autoDiscoveryServerDomain;
        this.autoDiscoveryProtocolScheme = autoDiscoveryProtocolScheme;
        this.autoDiscoveryServerPort = autoDiscoveryServerPort;
    }

    public ClientConfig(String productName, String productVersion, String productDomain,
                        String autoDiscoveryServerUrl, String autoDiscoveryServerDomain,
                        String autoDiscoveryProtocolScheme, int autoDiscoveryServerPort,
                        String certificatePath, String privateKeyPath, String privateKeyPassword,
                        String signatureAlgorithm, int connectTimeout, int readTimeout, String encoding) {
        this(productName, productVersion, productDomain, autoDiscoveryServerUrl, autoDiscoveryServerDomain,
                autoDiscoveryProtocolScheme, autoDiscoveryServerPort);
        this.certificatePath = certificatePath;
        this.privateKeyPath = privateKeyPath;
        this.privateKeyPassword = privateKeyPassword;
        this.signatureAlgorithm = signatureAlgorithm;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.encoding = encoding;
    }

    public abstract Credentials getCredentials();

    public abstract AccessKeyId getAccessKeyId();

    public abstract RegionId getRegionId();

    public abstract Endpoint getEndpoint();
}
