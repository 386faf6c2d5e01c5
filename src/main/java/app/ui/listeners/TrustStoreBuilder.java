/*
 * Turns the collected certificates into an SSL socket factory and a matching trust manager.
 * Callers add to certificates and then call build, which puts each certificate into a fresh key
 * store, derives a trust manager from it, and wraps both in a TLS context.
 */
package app.ui.listeners;

import app.security.PasswordChars;

import com.google.android.gms.internal.measurement.I1_2;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the trust store of the app's HTTPS connections from the trusted certificates in
 * certificates (the platform's issuers and the downloaded ones).
 */
public final class TrustStoreBuilder {
    public final ArrayList<X509Certificate> certificates = new ArrayList<>();

    public I1_2 build() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // A null stream creates an empty store, so only the certificates added below become
        // trusted entries.
        keyStore.load(null, PasswordChars.password);
        for (int i = 0; i < certificates.size(); i++) {
            // The aliases cert_0, cert_1 and so on follow list order, so each entry gets a
            // distinct alias.
            keyStore.setCertificateEntry("cert_" + i, certificates.get(i));
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext sslContext = SSLContext.getInstance("TLS");
        try {
            sslContext.init(null, new TrustManager[]{trustManager}, null);
        } catch (KeyManagementException exception) {
            // Wrapped so that callers handle only the exceptions build declares.
            throw new KeyStoreException(exception);
        }
        return new I1_2(sslContext.getSocketFactory(), trustManager);
    }
}
