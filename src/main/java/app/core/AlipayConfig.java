/*
 * Holds mutable static Alipay settings shared across the process: an initialization flag, the
 * mobile gateway URL and an RSA public key, each with a built-in default.
 */
package app.core;

public class AlipayConfig {

    public static boolean initialized = false;

    /**
     * 支付宝网关地址
     */
    public static String alipayGatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    /**
     * 支付宝公钥
     */
    public static String alipayRsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
}
