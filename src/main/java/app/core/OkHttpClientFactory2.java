/*
 * Builds OkHttp clients that bypass proxies and resolve dotted IPv4 literals without a DNS query.
 * createClient applies one timeout value to connect, read and write, and installs the shared
 * localDns and noProxySelector instances, so every client it builds uses the same two objects.
 * localDns turns a four-part numeric host into an InetAddress itself and sends any other name to
 * Dns.SYSTEM.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class OkHttpClientFactory2 {

    /**
     * Returns the same one-element list holding Proxy.NO_PROXY for every URI, so OkHttp connects
     * directly whatever the system proxy settings are, and failed connections are ignored.
     */
    public static final ProxySelector noProxySelector = new ProxySelector() {

        public List<Proxy> list = new ArrayList<>();

        {
            list.add(Proxy.NO_PROXY);
        }

        @Override
        public List<Proxy> select(URI uri) {
            return list;
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

        }
    };

    public static Dns localDns = new Dns() {
        public final InetAddress parseIpLiteral(String host) {
            if (TextUtils.isEmpty(host))
                return null;
            if (!host.contains("."))
                return null;
            if (host.endsWith("."))
                return null;

            String[] array = host.split("\\.");
            if (array.length != 4)
                return null;

            byte[] ips = new byte[4];
            for (int i = 0; i < 4; i++) {
                String v = array[i];
                if (!TextUtils.isDigitsOnly(v))
                    return null;
                // isDigitsOnly rules out signs, and the three-digit limit keeps Integer.valueOf
                // within 0..999, so the range check below cannot see an overflow.
                if (v.length() > 3)
                    return null;
                int n = Integer.valueOf(v);
                if (n < 0 || n > 255)
                    return null;
                // Values above 127 wrap to negative bytes (192 becomes -64), and getByAddress
                // reads them back as 192.
                ips[i] = (byte) (n & 0xff);
            }

            InetAddress ip = null;
            try {
                // Passing the host stores the literal as the address's host name, so no reverse
                // lookup is needed to name it.
                ip = InetAddress.getByAddress(host, ips);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            return ip;
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> result = new ArrayList<>();
            InetAddress ip = parseIpLiteral(hostname);
            if (ip != null) {
                result.add(ip);
            } else {
                result.addAll(Dns.SYSTEM.lookup(hostname));
            }
            return result;
        }
    };

    /**
     * timeout is in seconds and limits each of the three phases separately; in OkHttp, 0 means no
     * timeout.
     */
    public static OkHttpClient createClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.dns(localDns);
        builder.proxySelector(noProxySelector);
        return builder.build();
    }
}
