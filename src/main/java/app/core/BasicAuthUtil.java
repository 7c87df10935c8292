/*
 * Builds an HTTP Basic Authorization header value: "user:password" encoded in the given charset,
 * then Base64, prefixed with "Basic ".
 */
package app.core;

import java.nio.charset.Charset;

import okio.ByteString;

/**
 * Basic Auth Util
 */
public final class BasicAuthUtil {
    public static String buildBasicAuthHeader(String user, String password, Charset charset) {
        String authHeader = "Basic " + ByteString.encodeString(user + ":" + password, charset).base64();
        return authHeader;
    }
}
