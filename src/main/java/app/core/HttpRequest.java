/*
 * HttpMessage subtype that turns a request line, its headers and its body into the bytes of an
 * HTTP/1.1 request.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.cast.http.request.Method;

import java.util.Set;

public class HttpRequest extends HttpMessage {

    public Method method;
    public String path;

    public HttpRequest(Method method) {
        super();
        this.method = method;
        // When no path is given, the request target is "*".
        this.path = "*";
    }

    public HttpRequest(Method method, String path) {
        super();
        this.method = method;
        this.path = path;
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public byte[] getBodyBytes() {
        // Builds "<method value> <path> HTTP/1.1", then one "NAME: value" line per header with the
        // name upper-cased, a blank line, and the body if it is non-empty. getBytes uses the
        // platform default charset, and header order follows the map's key iteration.
        StringBuilder sb = new StringBuilder();
        sb.append(method.value).append(" ").append(path).append(" ").append("HTTP/1.1").append("\r\n");
        final Set<String> keys = headers.keySet();
        for (String key : keys) {
            sb.append(key.toUpperCase()).append(":").append(" ").append(headers.get(key)).append("\r\n");
        }
        sb.append("\r\n");
        if (!TextUtils.isEmpty(body)) sb.append(body);
        return sb.toString().getBytes();
    }
}
