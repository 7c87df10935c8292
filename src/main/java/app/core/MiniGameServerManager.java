/*
 * Lazily created singleton that runs up to ten local mini-game HTTP servers, keyed by string id.
 * startServer creates an HYMiniGameServer for a root directory, records it and starts it.
 * stopServer and stopAllServer stop the servers and drop them from the map. All methods that
 * change state are synchronized on the instance, so serverCount, port and the map change together.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.kiwi.hyext.impl.utils.HYMiniGameServer;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MiniGameServerManager {

    /**
     * volatile together with the double-checked lock in getInstance lets other threads see a fully
     * built instance.
     */
    public volatile static MiniGameServerManager instance;

    public ConcurrentHashMap<String, HYMiniGameServer> servers = new ConcurrentHashMap<>();
    /**
     * Number of slots in use, capped at 10 by startServer and isFull.
     */
    public int serverCount = 0;
    /**
     * Starts at 3894 and rises by one on each accepted start, so it reads 3895 after the first
     * start; getPort returns it.
     */
    public int port = 3894;

    public static MiniGameServerManager getInstance() {
        if (instance == null) {
            synchronized (MiniGameServerManager.class) {
                if (instance == null) {
                    instance = new MiniGameServerManager();
                }
            }
        }
        return instance;
    }

    public synchronized int getPort() {
        return port;
    }

    public synchronized boolean isFull() {
        return serverCount >= 10;
    }

    public synchronized void startServer(String serverId, String rootpath, int port) {
        // Requests beyond ten servers or with an empty id are dropped silently.
        if (serverCount >= 10 || TextUtils.isEmpty(serverId)) {
            return;
        }
        // The slot is counted before start, so a server whose start throws still holds a slot
        // until it is stopped.
        serverCount++;
        this.port++;
        // The server listens on the port argument and serves files from rootpath.
        HYMiniGameServer accountServer = new HYMiniGameServer(null, port, new File(rootpath), true);
        MapUtils.put(servers, serverId, accountServer);
        try {
            accountServer.start();
        } catch (Exception e) {
            HyLog.errorTag("HYMiniGameServerManager", "start: " + e.getMessage());
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void stopAllServer() {
        if (servers == null) {
            return;
        }
        // Each server is stopped on its own, so one failing stop does not prevent the others from
        // stopping.
        Set<String> serverIds = MapUtils.keySet(servers);
        for (String serverId : serverIds) {
            if (TextUtils.isEmpty(serverId)) {
                continue;
            }
            HYMiniGameServer server = MapUtils.get(servers, serverId, null);
            if (server != null) {
                try {
                    server.stop();
                    HyLog.infoTag("HYMiniGameServerManager", "stopAllServer, serverId:%s", serverId);
                } catch (Exception e) {
                    HyLog.errorTag("HYMiniGameServerManager", "all stop :" + e.getMessage());
                }
            }
        }
        // The map and count are reset even when some stops threw.
        MapUtils.clear(servers);
        serverCount = 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void stopServer(String serverId) {
        HYMiniGameServer server = MapUtils.get(servers, serverId, null);
        // The entry is removed before stopping, and the count drops only when a server was
        // actually found under that id.
        MapUtils.remove(servers, serverId);
        if (server != null) {
            serverCount--;
            try {
                server.stop();
            } catch (Exception e) {
                HyLog.errorTag("HYMiniGameServerManager", "stop :" + e.getMessage());
            }
        }
    }


}
