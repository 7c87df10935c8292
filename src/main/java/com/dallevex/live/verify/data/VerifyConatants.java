package com.dallevex.live.verify.data;

/**
 * Endpoints of the real-name verification flow.
 */
public class VerifyConatants {

    /** CertificateRequester posts the certificate request (JSON) here. */
    public static final String VERIFY_URL = "https://verify.live.example/certificate/getCertificate";
}
