/*
 * Keeps the session id and timeout in BaseConfig under the keys SID and TIMEOUT, passing them
 * through ConfigValueCodec on every get and set. resetSession hands the timeout to setStatus and
 * sets the length to 0, rather than writing TIMEOUT.
 */
package app.core;

public class SessionConfig extends BaseConfig {

    private static final String SID_KEY = "SID";
    private static final String TIMEOUT_KEY = "TIMEOUT";

    public SessionConfig() {

        setDefaultValue(ConfigDefaults.getDefaultValue());
    }

    // 利用入参构造一个新的BaseConfig对象。
    public SessionConfig(BaseConfig defaults) {

        super(defaults);
    }

    public String getSid() {
        return ConfigValueCodec.decodeSid(getValue(SID_KEY));
    }

    public long getTimeout() {
        return ConfigValueCodec.decodeTimeout(getValue(TIMEOUT_KEY));
    }

    public void setSid(String sid) {

        setValue(SID_KEY, ConfigValueCodec.encodeSid(sid));
    }

    public void setTimeout(long tc) {

        setValue(TIMEOUT_KEY, ConfigValueCodec.encodeTimeout(tc));
    }

    public void resetSession(int timeout) {

        setStatus(timeout);

        setLength(0L);
    }

}
