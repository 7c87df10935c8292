package app.core;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * An HTTP stack abstraction.
 * HTTP堆栈抽象
 */
public interface HttpStack {
    /**
     * Performs the given HTTP request.
     *
     * @param request the request to perform
     * @return the HTTP response，返回 HTTP 响应
     */
    HttpResponse4 performRequest(Request<?> request) throws VolleyError;
}
