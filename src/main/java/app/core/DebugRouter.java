/*
 * Routes debug HTTP requests for a NanoHTTPD-based server using a table keyed by URI regex, then
 * by HTTP method. addHandler fills the table, and handleRequest either returns the matching
 * handler's response or a 404. A lazily created static instance shares one table.
 */
package app.core;

import com.duowan.ark.httpd.DebugServer;
import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;

public class DebugRouter {
    public static DebugRouter instance;
    public HashMap<String , HashMap<NanoHTTPD.Method, DebugServer.IRequestHandle>> routes = null;

    public DebugRouter() {
        routes = new HashMap<>();
    }

    public static DebugRouter getInstance() {
        if (instance == null) {
            instance = new DebugRouter();
        }

        return instance;
    }

    public final NanoHTTPD.Response notFound(DebugServer.Request2 httpRequest) {
        return new NanoHTTPD.Response(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_HTML, "{\"message\": \"Not Found\"}");
    }

    public NanoHTTPD.Response handleRequest(DebugServer.Request2 request) {
        // Regexes are tried in HashMap order, so when several match, which one wins is
        // unspecified. The loop stops at the first matching regex even if that regex has no
        // handler for the method, which gives a 404.
        for (String regex : routes.keySet()) {
            if (request.uri.matches(regex)) {
                DebugServer.IRequestHandle handle = routes.get(regex).get(request.method);
                if(handle != null)
                    return handle.handle(request);
                break;
            }
        }
        return notFound(request);
    }

    /**
     * The url string is stored as is and used later as a regex, and a second handler for the same
     * url and method replaces the first.
     */
    public void addHandler(NanoHTTPD.Method method, String url, DebugServer.IRequestHandle handler) {
        if (routes.get(url) == null) {
            routes.put(url, new HashMap<NanoHTTPD.Method, DebugServer.IRequestHandle>());
        }

        routes.get(url).put(method, handler);
    }
}
