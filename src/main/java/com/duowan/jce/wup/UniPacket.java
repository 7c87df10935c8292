package com.duowan.jce.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * WUP 请求/响应包：服务名、函数名、请求号，加上按名字存放的 JCE 编码数据。
 * 编码为 4 字节总长度 + 包头结构（tag 1..10），数据区是 Map&lt;String, byte[]&gt;，
 * 每个值是对象在 tag 0 的 JCE 编码。
 */
public class UniPacket {

    public static final short VERSION3 = 3;

    public short iVersion = VERSION3;
    public byte cPacketType = 0;
    public int iMessageType = 0;
    public int iRequestId = 0;
    public String sServantName = "";
    public String sFuncName = "";
    public int iTimeout = 0;
    public HashMap<String, String> context = new HashMap<>();
    public HashMap<String, String> status = new HashMap<>();

    /**
     * 名字 -> 值的 JCE 编码
     */
    public HashMap<String, byte[]> _newData = new HashMap<>();

    public UniPacket() {
    }

    /**
     * 参数保留给旧版的 UTF-8 开关，数据一律按 UTF-8 编码
     */
    public UniPacket(boolean useUtf8) {
    }

    public void useVersion3() {
        iVersion = VERSION3;
    }

    public String getServantName() {
        return sServantName;
    }

    public void setServantName(String servantName) {
        sServantName = servantName;
    }

    public String getFuncName() {
        return sFuncName;
    }

    public void setFuncName(String funcName) {
        sFuncName = funcName;
    }

    public int getRequestId() {
        return iRequestId;
    }

    public void setRequestId(int requestId) {
        iRequestId = requestId;
    }

    public <T> void put(String name, T value) {
        if (name == null) {
            throw new IllegalArgumentException("put key can not be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("put value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        _newData.put(name, os.toByteArray());
    }

    public boolean containsKey(String name) {
        return _newData.containsKey(name);
    }

    /**
     * 按 proxy 的类型解出名字对应的值，不存在时返回 null
     */
    public <T> T get(String name, T proxy) {
        byte[] data = _newData.get(name);
        if (data == null) {
            return null;
        }
        return new JceInputStream(data).read(proxy, 0, true);
    }

    /**
     * 不存在时返回 defaultValue
     */
    public <T> T get(String name, T proxy, T defaultValue) {
        T value = get(name, proxy);
        return value == null ? defaultValue : value;
    }

    public <T> T getByClass(String name, T proxy) {
        return get(name, proxy);
    }

    public byte[] encode() {
        JceOutputStream body = new JceOutputStream();
        body.write(_newData, 0);
        JceOutputStream os = new JceOutputStream();
        os.write(iVersion, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName, 5);
        os.write(sFuncName, 6);
        os.write(body.toByteArray(), 7);
        os.write(iTimeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] head = os.toByteArray();
        ByteBuffer out = ByteBuffer.allocate(head.length + 4);
        out.putInt(head.length + 4).put(head);
        return out.array();
    }

    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        int size = ByteBuffer.wrap(buffer).getInt();
        if (size != buffer.length) {
            throw new IllegalArgumentException("package size " + size + " mismatch data length " + buffer.length);
        }
        byte[] head = new byte[size - 4];
        System.arraycopy(buffer, 4, head, 0, head.length);
        JceInputStream is = new JceInputStream(head);
        iVersion = is.read(iVersion, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.readString(5, true);
        sFuncName = is.readString(6, true);
        byte[] body = is.read(new byte[0], 7, true);
        iTimeout = is.read(iTimeout, 8, false);
        HashMap<String, String> mapProto = new HashMap<>();
        mapProto.put("", "");
        context = is.read(mapProto, 9, false);
        status = is.read(mapProto, 10, false);
        HashMap<String, byte[]> dataProto = new HashMap<>();
        dataProto.put("", new byte[0]);
        _newData = new JceInputStream(body).read(dataProto, 0, true);
    }
}
