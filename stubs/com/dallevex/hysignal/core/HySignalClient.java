// Stand-in for the maker's long-link client com.dallevex.hysignal.core.HySignalClient, whose native
// Mars core is absent and not served. No long link is opened here: every link reads as not
// connected and its listeners are kept but never fired; the local IP stack and private address are
// read from this machine's network interfaces; custom headers are only kept.
package com.dallevex.hysignal.core;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HySignalClient {
    private static final HySignalClient INSTANCE = new HySignalClient();

    public final Map<LinkType, List<NSNetUtilApi.LinkStatusListener>> linkStatusListeners = new ConcurrentHashMap<>();
    public final List<NSNetUtilApi.NetworkChangeListener> networkChangeListeners = new CopyOnWriteArrayList<>();
    public final Map<String, String> customHeaders = new ConcurrentHashMap<>();

    public static HySignalClient getInstance() {
        return INSTANCE;
    }

    public void addLinkStatusListener(LinkType linkType, NSNetUtilApi.LinkStatusListener listener) {
        List<NSNetUtilApi.LinkStatusListener> list = linkStatusListeners.get(linkType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            linkStatusListeners.put(linkType, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void addNetworkChangeListener(NSNetUtilApi.NetworkChangeListener listener) {
        networkChangeListeners.add(listener);
    }

    public boolean isLongLinkConnected(LinkType linkType) {
        return false;
    }

    /**
     * 0: not connected.
     */
    public int getLinkStatus(LinkType linkType) {
        return 0;
    }

    public NSNetUtilApi.SignalLinkInfo getLinkInfo(LinkType linkType) {
        return null;
    }

    /**
     * 0 none, 1 IPv4, 2 IPv6, 3 both, from the addresses of the interfaces that are up.
     */
    public int getLocalIPStack() {
        boolean v4 = false;
        boolean v6 = false;
        for (InetAddress address : localAddresses()) {
            v4 |= address instanceof Inet4Address;
            v6 |= address instanceof Inet6Address && !address.isLinkLocalAddress();
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }

    public String getLocalPrivateIP(LinkType linkType) {
        for (InetAddress address : localAddresses()) {
            if (address instanceof Inet4Address) {
                return address.getHostAddress();
            }
        }
        return "";
    }

    public void setHuyaCustomHeader(String key, String value) {
        customHeaders.put(key, value == null ? "" : value);
    }

    private static List<InetAddress> localAddresses() {
        List<InetAddress> result = new CopyOnWriteArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                result.addAll(Collections.list(nif.getInetAddresses()));
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
