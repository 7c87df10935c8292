/*
 * Builds SSDP messages as HTTP packets. The no-argument constructor sets version 1.1, and the
 * setters write the standard SSDP headers. The stream constructor leaves reading to HttpPacket.
 */
package app.core;

import java.io.InputStream;

/**
 * SSDP消息，提供常用头字段的设置
 */
public class SsdpMessage extends HttpPacket {

    public SsdpMessage() {
        // 默认是HTTP1.1
        setVersion("1.1");
    }

    public void setBootId(int value) {
        // Written as an integer header through setIntHeader rather than as a string.
        setIntHeader("BOOTID.UPNP.ORG", value);
    }

    /**
     * 设置描述信息文件存活时间
     *
     * @param maxAge 描述信息文件存活时间
     */
    public void setCacheControl(int maxAge) {
        // Example: maxAge 1800 produces the header value "max-age=1800".
        setHeader("Cache-Control", "max-age=" + Integer.toString(maxAge));
    }

    /**
     * 设置服务器上的描述文件的位置
     *
     * @param url 描述文件位置
     */
    public void setLocation(String url) {
        setHeader("Location", url);
    }

    /**
     * 设置通知类型(NT)
     */
    public void setNotificationType(String value) {
        setHeader("NT", value);
    }

    /**
     * 设置通知子类型(NTS)
     */
    public void setNotificationSubType(String value) {
        setHeader("NTS", value);
    }

    /**
     * 设置通用的唯一标识(USN)
     */
    public void setUniqueServiceName(String value) {
        setHeader("USN", value);
    }

    public SsdpMessage(InputStream inputStream) {
        super(inputStream);
    }
}
