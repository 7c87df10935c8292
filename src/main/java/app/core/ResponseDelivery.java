/*
 * Declares three callbacks: two for responses, one of which takes an extra Runnable, and one that
 * carries a VolleyError for failures.
 */
package app.core;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Posts responses and errors of requests.
 */
public interface ResponseDelivery {
    public void postResponse(Request<?> request, Response<?> response);

    public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    public void postError(Request<?> request, VolleyError error);
}
