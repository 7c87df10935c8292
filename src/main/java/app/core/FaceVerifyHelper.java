package app.core;

/**
 * Holds what the face verification flow is started with: signKey is the cloud face licence that
 * the web bridge sets from IWbCloudInfoProvider before each verification.
 */
public class FaceVerifyHelper {
    public static String signKey;
}
