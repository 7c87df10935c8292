/*
 * Builds and reads UniPacket messages. create makes a version-3 packet with servant and function
 * names and copies each attribute into it; the five-argument form first adds the request under its
 * key. Reading goes through getCode, which reads an int and turns any exception into a
 * ParseException, and through getObject, which decodes a value using a default instance's class.
 */
package app.core;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.utils.Reflect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UniPacketUtils {

    /**
     * Any exception, not only a missing payload, becomes a ParseException, so callers deal with a
     * single checked type.
     */
    public static int getCode(UniPacket rsp, String code) throws ParseException {
        try {
            return rsp.get(code, 0, -1);
        } catch (Exception e) {
            //maybe _newData is null
            throw new ParseException("Wup getCode but _newData is null! ", e);
        }
    }

    /**
     * 服务端的结果码（取 code 键，缺省 -1）
     */
    public static int getResultCode(UniPacket rsp, String code) throws ParseException {
        return getCode(rsp, code);
    }

    /**
     * 函数返回码（取 code 键，缺省 -1）；0 为成功
     */
    public static int getReturnCode(UniPacket rsp, String code) throws ParseException {
        return getCode(rsp, code);
    }

    /**
     * A null default returns null without reading rsp. Otherwise the default's class selects the
     * decode type, the result passes through Reflect with that class, and any exception is wrapped
     * as a ParseException.
     */
    public static <T> T getObject(UniPacket rsp, String key, T defaultJceData) throws ParseException {

        if (defaultJceData == null) {
            return null;
        }

        try {
            Object result = rsp.getByClass(key, defaultJceData);
            return Reflect.on(defaultJceData.getClass(), result).fillNull().get();
        } catch (Exception e) {
            ParseException exception = new ParseException(e);
            throw exception;
        }

    }

    /**
     * When exAttributes is given, the request is put into the caller's own map, so the caller sees
     * the added key; an existing entry under the same key is overwritten.
     */
    public static UniPacket create(String servantName, String funcName, String key, JceStruct request, Map<String, Object> exAttributes) {

        Map<String, Object> attributes;
        if (exAttributes == null) {
            attributes = new HashMap<>();
        } else {
            attributes = exAttributes;
        }

        attributes.put(key, request);
        return create(servantName, funcName, attributes);
    }

    /**
     * A null map gives a packet with only the servant and function names; otherwise each entry is
     * copied in the map's iteration order.
     */
    public static UniPacket create(String servantName, String funcName, Map<String, Object> exAttributes) {
        UniPacket packet = new UniPacket(true);
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        if (exAttributes != null) {
            Iterator<String> iterator = exAttributes.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                packet.put(key, exAttributes.get(key));
            }
        }

        return packet;
    }
}
