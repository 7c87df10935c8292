/*
 * Embedded HTTP server that works out a reachable local address and retries startup on other ports
 * when binding fails. buildServerUrl prefers the Wi-Fi address and falls back to the first
 * non-loopback IPv4 address of any network interface. Every lookup failure yields an empty string
 * rather than an exception.
 */
package app.core;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.cast.http.NanoHTTPD;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class LocalHttpServer extends NanoHTTPD {
    public Application mApplication;

    public LocalHttpServer(Application application, int port) {
        super(port);
        this.mApplication = application;
    }

    /**
     * Returns an empty string when there is no application context, Wi-Fi is off, the address is
     * 0, or any exception is thrown.
     */
    public final String getWifiIp() {
        try {
            if (this.mApplication != null && this.mApplication.getApplicationContext() != null) {
                WifiManager wifiManager = (WifiManager)this.mApplication.getApplicationContext().getSystemService("wifi");
                if (!wifiManager.isWifiEnabled()) {
                    return "";
                } else {
                    WifiInfo wifiInfo = SystemInfoUtils.getConnectionInfo(wifiManager);
                    int ipAddress = wifiInfo.getIpAddress();
                    if (ipAddress == 0) {
                        return "";
                    } else {
                        StringBuilder ip = new StringBuilder();
                        ip.append(ipAddress & 255);
                        ip.append(".");
                        ip.append(ipAddress >> 8 & 255);
                        ip.append(".");
                        ip.append(ipAddress >> 16 & 255);
                        ip.append(".");
                        ip.append(ipAddress >> 24 & 255);
                        return ip.toString();
                    }
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the first IPv4 address that is not a loopback address, in interface enumeration
     * order, or an empty string if none is found.
     */
    public final String getLocalIpv4() {
        try {
            Enumeration interfaces = SystemInfoUtils.getNetworkInterfaces();

            while(interfaces.hasMoreElements()) {
                Enumeration addresses = ((NetworkInterface)interfaces.nextElement()).getInetAddresses();

                while(addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress)addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return SystemInfoUtils.getHostAddress(address);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String buildServerUrl() {
        String wifiIp = this.getWifiIp();
        String host = wifiIp;
        if (TextUtils.isEmpty(wifiIp)) {
            host = this.getLocalIpv4();
        }

        if (TextUtils.isEmpty(host)) {
            return "";
        } else {
            // Uses myPort, which start may have shifted, so the URL should be built after start
            // succeeds.
            return String.format("http://%s:%d", host, super.myPort);
        }
    }

    @Override
    public void start() throws IOException {
        // Stops any running instance first, so the port it held can be bound again.
        this.stop();
        IOException lastError = null;

        // Retries with a shifted port, up to 100 attempts
        for(int attempt = 0; attempt < 100; ++attempt) {
            // The shift accumulates: attempts 0, 1, 2 and 3 try base, base+1, base+3 and base+6.
            // The last tried port stays in myPort.
            super.myPort += attempt;

            try {
                super.start();
                return;
            } catch (IOException e) {
                lastError = e;
            }
        }

        // Reached only after all 100 attempts fail, in which case the last bind error is rethrown.
        if (lastError != null) {
            throw lastError;
        }
    }
}
