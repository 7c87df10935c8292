/*
 * Small HTTP server that passes each request to a handler chosen by matching the URI against
 * regular expressions. It answers 404 when no pattern fits and adds an allow-any-origin CORS
 * header to every response.
 */
package com.duowan.ark.httpd;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;

public class DebugServer extends NanoHTTPD {

    /**
     * Keys are regex patterns; adding the same pattern again replaces its handler.
     */
    public HashMap<String, IRequestHandle> handlers = null;

    public static class Request2 {
        public String uri;
        public NanoHTTPD.Method method;
        public Map<String, String> headers;
        public Map<String, String> params;
        public Map<String, String> files;

        public Request2(String uri, NanoHTTPD.Method method, Map<String, String> headers, Map<String, String> params, Map<String, String> files) {
            this.uri = uri;
            this.method = method;
            this.headers = headers;
            this.params = params;
            this.files = files;
        }
    }

    public interface IRequestHandle {
        public Response handle(Request2 request);
    }


    public DebugServer(int port) {
        super(port);
        handlers = new HashMap<String, IRequestHandle>();

    }

    public final Response notFound(Request2 request){
        return new Response(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "404");
    }

    public void addHandler(String uri, IRequestHandle handle) {
        handlers.put(uri, handle);
    }

    public final Response dispatch(Request2 request){
        // String.matches needs the whole URI to match, so "/" catches only the root; HashMap order
        // is unspecified, so when two patterns fit one URI either handler may run.
        for (String uri : handlers.keySet()) {
            if(request.uri.matches(uri)) {
                IRequestHandle handle = handlers.get(uri);
                return handle.handle(request);
            }
        }

        return notFound(request);
    }

    @Override
    public Response serve(String uri, Method method,
                          Map<String, String> headers, Map<String, String> parms,
                          Map<String, String> files) {
        Response resp = dispatch(new Request2(uri, method, headers, parms, files));
        // Added after dispatch, so 404 replies carry the header too.
        resp.addHeader("Access-Control-Allow-Origin", "*");
        return resp;
    }
}
