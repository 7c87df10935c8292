/*
 * Builds TLS settings: createConfig pairs optional client keys from a BKS store with a trust
 * manager chosen in a fixed order (the one passed in, else the first X509 manager built from the
 * given server certificates, else the platform default) and returns it with a matching socket
 * factory in an SslConfig. The load helpers log failures and return null rather than throw, which
 * createConfig treats as nothing supplied.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * createConfig fills both fields from one trust manager, so socketFactory verifies with
     * exactly trustManager.
     */
    public static class SslConfig {
        public X509TrustManager trustManager;
        public SSLSocketFactory socketFactory;
    }


    /**
     * Returns the first X509TrustManager in array order, or null when none is present; the array
     * itself must not be null.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        X509TrustManager trustManager = null;
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        return trustManager;
    }

    /**
     * Initialising the factory with a null KeyStore selects the platform's default trust store; a
     * new factory is built on every call, and checked failures surface as AssertionError.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * 创建默认的SSL,服务器证书使用系统默认的校验
     */
    public static SslConfig createDefaultConfig() {
        // With three arguments the varargs certs array is empty, so loadTrustManagers returns
        // null, the platform default trust manager is used and no client certificate is loaded.
        return createConfig(null, null, null);
    }

    /**
     * 创建SSL,传入的证书会按照传入的顺序检测。如果trustManager和服务器证书都没有，那么将使用系统默认的证书校验
     *
     * @param clientCertInputStream      客户端证书,null为不使用客户端证书
     * @param clientCertKeyStorePassword 证书的密码,null为不使用客户端证书
     * @param certs                      服务器证书
     */
    public static SslConfig createConfig(X509TrustManager trustManager, InputStream clientCertInputStream, String clientCertKeyStorePassword, InputStream... certs) {
        SslConfig config = new SslConfig();
        try {
            // Both loaders return null when given nothing or when loading fails, so a bad client
            // store yields no key managers and a bad certificate set leads to the default-trust
            // branch below.
            KeyManager[] clientKeyManagers = loadKeyManagers(clientCertInputStream, clientCertKeyStorePassword);
            TrustManager[] trustManagers = loadTrustManagers(certs);

            // A caller's trust manager wins outright; otherwise certificates yield their store's
            // X509 manager, and no certificates yield defaultTrustManager(). If trustManagers
            // holds no X509 entry, trustManager stays null.
            if (null == trustManager) {
                if (null != trustManagers) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = defaultTrustManager();
                }
            }

            // Only the chosen manager is installed, so socketFactory and config.trustManager
            // agree; the null third argument lets SSLContext use its default randomness source.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(clientKeyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        return config;
    }

    /**
     * 加载客户端证书
     *
     * @param clientCertKeyStorePassword 证书的密码
     */
    public static KeyManager[] loadKeyManagers(InputStream clientCertInputStream, String clientCertKeyStorePassword) {
        // Both the stream and the password are required; either being null means no client
        // certificate.
        if (clientCertInputStream == null || clientCertKeyStorePassword == null) {
            return null;
        }

        try {
            // The same password unlocks the store and its private key, and the store must be in
            // BKS format.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(clientCertInputStream, clientCertKeyStorePassword.toCharArray());
            final String keyManagerFactoryAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(keyManagerFactoryAlgorithm);
            keyManagerFactory.init(clientKeyStore, clientCertKeyStorePassword.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            Logger3.printThrowable(e);
        }

        return null;
    }

    /**
     * 加载服务器证书
     */
    public static TrustManager[] loadTrustManagers(InputStream... certs) {
        if (certs != null && certs.length > 0) {

            InputStream[] certInputStreams = certs;
            try {
                // Load certificates
                CertificateFactory cerCertificateFactory = CertificateFactory.getInstance("X.509");

                String keyStoreType = KeyStore.getDefaultType();
                KeyStore trustKeyStore = KeyStore.getInstance(keyStoreType);
                trustKeyStore.load(null);

                // Aliases are the positions "0", "1" and so on in argument order, so identical
                // certificates still get distinct entries.
                int index = 0;
                for (InputStream certInputStream : certInputStreams) {
                    Certificate temp = cerCertificateFactory.generateCertificate(certInputStream);
                    trustKeyStore.setCertificateEntry(Integer.toString(index++), temp);
                    // This method closes every stream, here on success and in the catch below on
                    // failure, so callers must not read them afterwards.
                    if (certInputStream != null) {
                        try {
                            certInputStream.close();
                        } catch (IOException e) {
                            Logger3.printThrowable(e);
                        }
                    }
                }

                // Create a TrustManager that trusts the CAs in our trusKeyStore
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
                trustManagerFactory.init(trustKeyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // Any parse or store error discards all certificates, not just the bad one, and
                // the method returns null.
                Logger3.printThrowable(e);
                for (InputStream certInputStream : certInputStreams) {
                    if (certInputStream != null) {
                        try {
                            certInputStream.close();
                        } catch (IOException ioe) {
                            Logger3.printThrowable(ioe);
                        }
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Whatever the field name says, each check is delegated to a freshly built default trust
     * manager, so it accepts and rejects exactly what the platform trust store does.
     */
    public static X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager().getAcceptedIssuers();
        }
    };

    /**
     * Likewise returns the verdict of HttpsURLConnection's default hostname verifier unchanged.
     */
    public static HostnameVerifier allowAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

}
