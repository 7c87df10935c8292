package app.core;

/**
 * Result of a certificate request, as CertificateRequester broadcasts it (params and sign name the
 * request).
 */
public class CertificateResult {
    public String params;
    public String sign;
    public int result;

    public CertificateResult(String params, String sign, int result) {
        this.params = params;
        this.sign = sign;
        this.result = result;
    }
}
