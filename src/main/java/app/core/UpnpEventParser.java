/*
 * Encodes and decodes UPnP AVTransport event bodies. Encoding wraps a TransportState in a
 * LastChange event document and serializes it as the text of one property inside an e:propertyset.
 * Decoding reverses this: it lists the property children as name-value pairs, picks LastChange,
 * and reads the first TransportState attribute. A separate plain-text format, prefixed
 * nftvDeviceAction:, carries a numeric action and a device id.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;
import android.util.Xml;

import com.dallevex.cast.TransportState;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * UPnP的event通知主体解析编码
 */

public class UpnpEventParser {

    /**
     * 组织播放信息文档
     * <Event xmlns="urn:schemas-upnp-org:metadata-1-0/AVT/">
     * <InstanceID val="0">
     * <TransportState val="TRANSITIONING"/>
     * </InstanceID>
     * </Event>
     *
     * @param transportState 播放状态
     */
    public static String buildEventXml(TransportState transportState) {
        StringBuffer sb = new StringBuffer();
        // The instance id is always 0, and the state is inserted by string concatenation, so a
        // null state becomes the text null.
        sb.append("<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\">")
                .append("<InstanceID val=\"")
                .append(0)
                .append("\">")
                .append("<TransportState val=\"" + transportState + "\"/>")
                .append("</InstanceID>")
                .append("</Event>");
        return sb.toString();
    }

    public static boolean isDeviceActionMessage(String eventBody) {
        if (TextUtils.isEmpty(eventBody)) {
            return false;
        }

        return eventBody.startsWith("nftvDeviceAction:");
    }

    /**
     * 解析设备动作消息，解析失败返回null
     */
    public static Pair<Integer, String> decodeDeviceAction(String eventBody) {
        // The body must not be null, since replace runs before the try. Every occurrence of the
        // prefix is removed, then the rest is split on _#_: 3_#_box1 gives (3, box1). A missing id
        // or a non-numeric action is caught and yields null.
        eventBody = eventBody.replace("nftvDeviceAction:", "");
        String[] values = eventBody.split("_#_");

        try {
            int action = Integer.parseInt(values[0]);
            String deviceId = values[1];

            return new Pair<Integer, String>(action, deviceId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解析通知请求body字段
     * @param eventBody
     * @return property列表
     */
    public static List<Pair<String, String>> decodeEventBody(String eventBody) throws Exception {
        List<Pair<String, String>> result = new LinkedList<>();

        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new StringReader(eventBody));

        boolean needCollectInfo = false;
        String name;
        int event = xmlPullParser.getEventType();
        // Only children of an e:property element are collected: the start of one sets the flag,
        // its end clears it, and each child tag in between adds its name with its text.
        while (event != XmlPullParser.END_DOCUMENT) {
            // 解析property字段里面的属性
            switch (event) {
                case XmlPullParser.START_TAG:
                    name = xmlPullParser.getName();
                    if ("property".equals(name) && "e".equals(xmlPullParser.getPrefix())) {
                        needCollectInfo = true;
                    } else if (needCollectInfo) {
                        // nextText advances to the child's end tag, so the following next call
                        // continues after it; a child containing nested elements makes nextText
                        // throw, and the exception propagates.
                        result.add(new Pair<>(name, xmlPullParser.nextText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = xmlPullParser.getName();
                    if ("property".equals(name) && "e".equals(xmlPullParser.getPrefix())) {
                        needCollectInfo = false;
                    }
                    break;
            }
            event = xmlPullParser.next();
        }

        return result;
    }

    /**
     * 解析LastChange字段
     * @param lastChangeBody
     */
    public static TransportState decodeLastChange(String lastChangeBody) throws Exception {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new StringReader(lastChangeBody));

        String name;
        String transportState = null;
        int event = xmlPullParser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            // 解析TransportState字段
            switch (event) {
                case XmlPullParser.START_TAG:
                    name = xmlPullParser.getName();
                    // The first TransportState tag with attributes decides the result, whatever
                    // that attribute's name; if none appears, null is passed to
                    // TransportState.lookup.
                    if ("TransportState".equals(name) && xmlPullParser.getAttributeCount() > 0) {
                        transportState = xmlPullParser.getAttributeValue(0);
                        return TransportState.lookup(transportState);
                    }
            }

            event = xmlPullParser.next();
        }

        return TransportState.lookup(transportState);
    }

    /**
     * 解析TransportState
     * @param eventBody 通知请求的body字段
     * @return TransportState
     */
    public static TransportState decodeTransportState(String eventBody) throws Exception {
        List<Pair<String, String>> properties = decodeEventBody(eventBody);

        if (null == properties || properties.isEmpty()) {
            return null;
        }

        String lastChange = null;
        for (Pair<String, String> property: properties) {
            // Only the first property named LastChange, ignoring case, is used; an empty list or a
            // missing or empty value gives null.
            if ("LastChange".equalsIgnoreCase(property.first)) {
                lastChange = property.second;
                break;
            }
        }

        if (TextUtils.isEmpty(lastChange)) {
            return null;
        }

        return UpnpEventParser.decodeLastChange(lastChange);
    }

    /**
     * 传入property列表，生成body字符串
     * @param properties property集合
     * @return body字符串
     */
    public static String encodeEventBody(List<Pair<String, String>> properties) throws Exception{
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
        // Element names are written literally as e:... with a null namespace, relying on this
        // prefix declaration on the root; a null list yields an empty propertyset.
        serializer.setPrefix("e", "urn:schemas-upnp-org:event-1-0");
        serializer.startTag(null, "e:propertyset");

        if (null != properties) {
            for(Pair<String, String> nameValue : properties) {
                serializer.startTag(null, "e:property");
                serializer.startTag(null, nameValue.first);
                // The serializer escapes the text, so an XML value such as the LastChange document
                // is embedded as escaped text and comes back whole from nextText when decoded.
                serializer.text(nameValue.second);
                serializer.endTag(null, nameValue.first);
                serializer.endTag(null, "e:property");
            }
        }

        serializer.endTag(null, "e:propertyset");
        serializer.endDocument();

        return writer.toString();
    }

    /**
     * 传入PlayStatus，生成body字符串
     * @param transportState 状态
     */
    public static String encodeTransportState(TransportState transportState) throws Exception {
        List<Pair<String, String>> properties = new ArrayList<>(1);
        properties.add(new Pair<String, String>("LastChange", buildEventXml(transportState)));
        return encodeEventBody(properties);
    }
}
