/*
 * Builds a client configuration by passing product and discovery settings to ClientConfig and
 * holding four more values: credentials, access key id, region id and endpoint. Every constructor
 * sets credentials to a ProviderCredentials; the other three values are set only by some
 * constructors. The init methods fill only the values that are still null, so a value set by a
 * constructor always wins. The AcsRequest constructor also reads an X.509 certificate from disk
 * and derives the access key id from its public key.
 */
package com.alipay.b.d.acs;

import com.alipay.core.AccessKeyId;
import com.alipay.core.BasicAccessKeyId;
import com.alipay.core.BasicEndpoint;
import com.alipay.core.BasicRegionId;
import com.alipay.core.ClientConfig;
import com.alipay.core.ClientException;
import com.alipay.core.Credentials;
import com.alipay.core.Endpoint;
import com.alipay.core.RegionId;
import com.alipay.core.security.util.codec.ByteCodec;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AcsClientConfig extends ClientConfig {

    /**
     * Assigned in every constructor, so it is never null after construction.
     */
    private Credentials credentials;
    /**
     * Left null by the first three constructors until initAccessKeyId fills it.
     */
    private AccessKeyId accessKeyId;
    /**
     * Set only by the regionEndpoint and AcsRequest constructors, and otherwise null until
     * initRegionId runs.
     */
    private RegionId regionId;
    /**
     * Set only together with regionId, from the same string.
     */
    private Endpoint endpoint;

    /**
     * Shortest form: null is passed for the product domain and both discovery arguments, and no
     * access key id, region or endpoint is set.
     */
    public AcsClientConfig(String productName, String productVersion, AccessCredentialsProvider accessCredentialsProvider,
                           String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, (String) null, (String) null, (String) null);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                                                          acsAccessCredentialsServiceUrl, regionId);
        }

        /**
         * Adds the product domain; the discovery URL and domain stay null.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain,
                                         AccessCredentialsProvider accessCredentialsProvider,
                                         String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, productDomain, (String) null, (String) null);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                                                          acsAccessCredentialsServiceUrl, regionId);
        }

        /**
         * Adds the discovery server URL; only the discovery domain stays null.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain, String autoDiscoveryServerUrl,
                                         AccessCredentialsProvider accessCredentialsProvider,
                                         String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, productDomain, autoDiscoveryServerUrl, (String) null);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                                                          acsAccessCredentialsServiceUrl, regionId);
        }

        /**
         * Also wraps accessKeyId in a BasicAccessKeyId, so initAccessKeyId will not replace it
         * later.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain, String autoDiscoveryServerUrl,
                               String accessKeyId,
                               AccessCredentialsProvider accessCredentialsProvider,
                               String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, productDomain, autoDiscoveryServerUrl, (String) null);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                    acsAccessCredentialsServiceUrl, regionId);
            this.accessKeyId = new BasicAccessKeyId(accessKeyId);
        }

        /**
         * Same as the previous form, but it passes the discovery server domain on instead of null.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain, String autoDiscoveryServerUrl,
                               String accessKeyId, String autoDiscoveryServerDomain,
                               AccessCredentialsProvider accessCredentialsProvider,
                               String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, productDomain, autoDiscoveryServerUrl, autoDiscoveryServerDomain);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                    acsAccessCredentialsServiceUrl, regionId);
            this.accessKeyId = new BasicAccessKeyId(accessKeyId);
        }

        /**
         * Passes the discovery scheme and port on through the seven-argument super constructor.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain, String autoDiscoveryServerUrl,
                               String accessKeyId, String autoDiscoveryServerDomain,
                               String autoDiscoveryProtocolScheme, int autoDiscoveryServerPort,
                               AccessCredentialsProvider accessCredentialsProvider,
                               String acsAccessCredentialsServiceUrl, String regionId) {
            super(productName, productVersion, productDomain, autoDiscoveryServerUrl,
                    autoDiscoveryServerDomain, autoDiscoveryProtocolScheme, autoDiscoveryServerPort);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                    acsAccessCredentialsServiceUrl, regionId);
            this.accessKeyId = new BasicAccessKeyId(accessKeyId);
        }

        /**
         * regionEndpoint feeds both regionId and endpoint, so initRegionId and initEndpoint leave
         * both unchanged afterwards.
         */
        public AcsClientConfig(String productName, String productVersion, String productDomain, String autoDiscoveryServerUrl,
                               String accessKeyId, String autoDiscoveryServerDomain,
                               String regionEndpoint, String version,
                               AccessCredentialsProvider accessCredentialsProvider,
                               String acsAccessCredentialsServiceUrl, String regionId) {
            // The version argument goes to the superclass; regionEndpoint does not.
            super(productName, productVersion, productDomain, autoDiscoveryServerUrl,
                    autoDiscoveryServerDomain, version);
            this.credentials = new ProviderCredentials(accessCredentialsProvider,
                    acsAccessCredentialsServiceUrl, regionId);
            this.accessKeyId = new BasicAccessKeyId(accessKeyId);
            this.regionId = new BasicRegionId(regionEndpoint);
            this.endpoint = new BasicEndpoint(regionEndpoint);
        }

        /**
         * Reads every setting from the request, so its certificate path must name a readable
         * certificate file, or construction fails with ClientException.
         */
        public AcsClientConfig(AcsRequest acsRequest) throws ClientException {
            super(acsRequest.getProductName(),  acsRequest.getProductVersion(),  acsRequest.getProductDomain(),  acsRequest.getAutoDiscoveryServerUrl(),
                    acsRequest.getAutoDiscoveryServerDomain(), acsRequest.getAutoDiscoveryProtocolScheme(), acsRequest.getAutoDiscoveryServerPort(), acsRequest.getCertificatePath(), acsRequest.getPrivateKeyPath(), acsRequest.getPrivateKeyPassword(),
                    acsRequest.getSignatureAlgorithm(),
                    acsRequest.getConnectTimeout(), acsRequest.getReadTimeout(),
                    acsRequest.getEncoding());
            // Here the provider is paired with the request's action and version rather than with a
            // service URL and a region.
            this.credentials = new ProviderCredentials(acsRequest.getCredentials(), acsRequest.getAction(), acsRequest.getVersion());
            // The request's region string is used for both regionId and endpoint.
            this.regionId = new BasicRegionId(acsRequest.getRegion());
            this.endpoint = new BasicEndpoint(acsRequest.getRegion());
            // 使用证书中的公钥作为访问标识
            PublicKey publicKey = loadCertificate(acsRequest.getCertificatePath()).getPublicKey();
            // ByteCodec turns the encoded public key bytes into a string before they are wrapped.
            this.accessKeyId = new BasicAccessKeyId(ByteCodec.encode(publicKey.getEncoded()));
        }

        /**
         * Opens the file, parses one certificate with the BouncyCastle "BC" provider and closes
         * the stream in finally; any failure, including one on close, comes out as
         * ClientException.
         */
        private X509Certificate loadCertificate(String p12Url) throws ClientException {
            InputStream in = null;
            try {
                in = new FileInputStream(p12Url);
                // The provider must be registered before getInstance asks for "BC" by name;
                // Security.addProvider does nothing and returns -1 when it is already installed,
                // so repeated loads leave a single BC provider.
                Security.addProvider(new BouncyCastleProvider());

                CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
                // Reads only the first certificate in the stream.
                return (X509Certificate) cf.generateCertificate(in);
            } catch (Exception e) {
                // Wrapping every exception leaves ClientException as the only checked type this
                // method throws.
                throw new ClientException(e);
            } finally {
                // in stays null if FileInputStream throws, and then there is nothing to close.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        throw new ClientException(e);
                    }
                }
            }
        }

        /**
         * Takes effect only when credentials is null; the provider and the two strings go to
         * ProviderCredentials in the same positions the constructors use for the URL and the
         * region.
         */
        public void initCredentials(AccessCredentialsProvider accessCredentialsProvider,
                                    String accessKey, String accessSecret) {

            if (this.credentials == null) {
                this.credentials = new ProviderCredentials(accessCredentialsProvider,
                        accessKey, accessSecret);
            }
        }

        /**
         * Fills the id only if no constructor set it, and a later call never overwrites it.
         */
        public void initAccessKeyId(String accessKeyId) {
            if (this.accessKeyId == null) {
                this.accessKeyId = new BasicAccessKeyId(accessKeyId);
            }
        }

        /**
         * Same fill-if-null rule as initAccessKeyId, applied to the region.
         */
        public void initRegionId(String regionId) {
            if (this.regionId == null) {
                this.regionId = new BasicRegionId(regionId);
            }
        }

        /**
         * Fill-if-null for the endpoint, built from the given product domain.
         */
        public void initEndpoint(String productDomain) {
            if (this.endpoint == null) {
                this.endpoint = new BasicEndpoint(productDomain);
            }
        }

    @Override
    public Credentials getCredentials() {
            return credentials;
        }

        /**
         * This getter and the two below return null until a constructor or an init method sets the
         * value.
         */
        @Override
        public AccessKeyId getAccessKeyId() {
            return accessKeyId;
        }

        @Override
        public RegionId getRegionId() {
            return regionId;
        }

        @Override
        public Endpoint getEndpoint() {
            return endpoint;
        }
}
