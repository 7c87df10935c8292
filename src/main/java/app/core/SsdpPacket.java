/*
 * Wraps one received SSDP datagram and reads its HTTP-style headers on demand. getBytes2 decodes
 * the packet's used length once and caches the result. Every header getter searches those cached
 * bytes, so the packet must hold its data before the first getter runs. The alive, bye-bye,
 * discover and media-renderer checks build on those header values.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.net.DatagramPacket;

public class SsdpPacket {
    public long receiveTime;
    public DatagramPacket packet = null;
    /**
     * Separate from the datagram content, and set only through setMessage.
     */
    public String message = "";
    public byte[] cachedBytes = null;

    public SsdpPacket(byte[] buffer, int length) {
        // Wraps the caller's buffer, and length limits what is later decoded.
        packet = new DatagramPacket(buffer, length);
    }

    public String getCacheControl() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "Cache-Control");
    }

    /**
     * Only the first getLength() bytes are decoded, so leftover buffer data past the datagram is
     * excluded. The bytes go through the default charset both ways. If decoding throws,
     * cachedBytes stays null and the next call tries again.
     */
    public byte[] getBytes2() {
        if (cachedBytes != null) {
            return cachedBytes;
        }

        try {
            DatagramPacket packet = getPacket();
            int length = packet.getLength();
            String messageEx = new String(packet.getData(), 0, length);
            cachedBytes = messageEx.getBytes();
        } catch (Exception e) {
            DevLog.error("SSDPP", e);
        }
        return cachedBytes;
    }

    public DatagramPacket getPacket() {
        return packet;
    }

    public int getMaxAge() {
        return ConfigInitializer.parseMaxAge(getCacheControl());
    }

    public String getMessage() {
        return message;
    }

    public String getLocation() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "Location");
    }

    public String getMan() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "MAN");
    }

    public int getMx() {
        return HttpHeader.getIntHeaderFromBytes(getBytes2(), "MX");
    }

    public String getNotificationType() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "NT");
    }

    public String getNotificationSubType() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "NTS");
    }

    public String getHostAddress() {
        return SystemInfoUtils.getHostAddress(getPacket().getAddress());
    }

    public int getPort2() {
        return getPacket().getPort();
    }

    public String getSearchTarget() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "ST");
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getUniqueServiceName() {
        return HttpHeader.findHeaderInBytes(getBytes2(), "USN");
    }

    public boolean isAlive() {
        return SsdpUtils.isSsdpAlive(getNotificationSubType());
    }

    public boolean isByeBye() {
        return SsdpUtils.isSsdpByeBye(getNotificationSubType());
    }

    public boolean isDiscover() {
        return ManHeader.isDiscover(getMan());
    }

    /**
     * True if any of three headers marks a root device. NT is checked first, then ST (or an exact
     * MediaRenderer:1 search target), then USN.
     */
    public boolean isMediaRenderer() {
        if (UpnpUtils.isRootDevice(getNotificationType())) {
            return true;
        }

        if (SearchTargetUtils.isRootDevice(getSearchTarget())
                || TextUtils.equals(getSearchTarget(), "urn:schemas-upnp-org:device:MediaRenderer:1")) {
            return true;
        }

        if (UpnpUtils2.isRootDevice(getUniqueServiceName())) {
            return true;
        }

        return false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return new String(getBytes2());
    }

    /**
     * Stored as given, since nothing in this class sets it automatically.
     */
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
