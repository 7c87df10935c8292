package app.core;

/**
 * 一次返回的原始数据，交给 ProxyInvocation.readResponse 解码
 */
public class HyNsContext {
    public final byte[] data;
    public final boolean fromCache;

    public HyNsContext(byte[] data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }
}
