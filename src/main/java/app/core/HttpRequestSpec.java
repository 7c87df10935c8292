/*
 * Read-only description of an HTTP request: target, method, headers, params, body, timeouts, retry
 * count, redirect policy and string-keyed extra properties.
 */
package app.core;

import anet.channel.request.BodyEntry;

import java.util.List;
import java.util.Map;

public interface HttpRequestSpec {
    String getBizId();

    String getUrl();

    String getMethod();
    String getContentType();
    List<HttpHeader> getHeaders();
    List<KeyValuePair2> getParams();
    BodyEntry getBody();
    
    int getReadTimeout();
    int getConnectTimeout();

    String getRequestId();
	
	Map<String, String> getExtProperties();
	
	int getRetryTimes();

	boolean isFollowRedirect();
}
