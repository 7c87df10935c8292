package com.duowan.live.debug.api;

/**
 * Holds whether mocking is on and the ip and port to use. The public fields can be written
 * directly as well as through the constructor; the CONFIG_KEY constants name the keys for these
 * three settings.
 */
public class MockConfig {

    public static final String CONFIG_KEY_MOCK_IP = "mock_ip";
    public static final String CONFIG_KEY_MOCK_PORT = "mock_port";
    public static final String CONFIG_KEY_MOCK_ENABLE = "mock_enable";

    public boolean enable;
    public String ip;
    public int port;

    public MockConfig(boolean enable, String ip, int port) {
        this.enable = enable;
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public boolean isEnable() {
        return enable;
    }
}
