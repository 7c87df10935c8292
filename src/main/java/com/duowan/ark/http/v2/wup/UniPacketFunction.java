package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;

/**
 * 请求和返回都是 UniPacket 编码的 http 请求：请求包由 parseRequestToUniPacket 生成，
 * 返回包由 readResponseFromUniPacket 解出，再经 validateResponse 校验
 */
public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> {

    public static final String PROTOCOL_CONTENT_TYPE = "application/multipart-formdata";

    public Req mRequest;

    public UniPacketFunction(Req request) {
        mRequest = request;
    }

    public Req getRequest() {
        return mRequest;
    }

    public abstract String getServantName();

    public abstract String getFuncName();

    public abstract UniPacket parseRequestToUniPacket(Req request);

    public abstract Rsp readResponseFromUniPacket(UniPacket packet) throws DataException;

    public void validateResponse(JceStruct data) throws ValidationException {
    }

    /**
     * 返回码出错时，错误信息是否带上返回结构
     */
    public boolean needPrintEntity() {
        return false;
    }

    /**
     * 解码后、读取前处理返回包，默认原样返回
     */
    public UniPacket parseResponseToUniPacket(UniPacket packet) {
        return packet;
    }

    @Override
    public byte[] encodeBody() {
        return parseRequestToUniPacket(getRequest()).encode();
    }

    @Override
    public Rsp onReadResponse(NetworkResult result) throws DataException {
        UniPacket packet = new UniPacket();
        try {
            packet.decode(result.mRsp.data);
        } catch (RuntimeException e) {
            throw new ParseException("decode response of " + getServantName() + "/" + getFuncName() + " failed", e);
        }
        Rsp rsp = readResponseFromUniPacket(parseResponseToUniPacket(packet));
        if (rsp == null || rsp instanceof JceStruct) {
            validateResponse((JceStruct) rsp);
        }
        return rsp;
    }

    /**
     * WUP 服务地址：与 mtp 的 WUP 协议相同（系统属性 hyns.server 或其 UrlGetter）
     */
    @Override
    public String getUrl() {
        WupProtocol protocol = NS.getProtocolImpl(WupProtocol.class);
        return protocol != null ? protocol.getUrl(getFuncName()) : System.getProperty(WupProtocol.SERVER_PROPERTY);
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }
}
