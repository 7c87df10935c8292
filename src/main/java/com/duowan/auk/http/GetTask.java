/*
 * Creates an HttpTask with a fixed first argument of 0 plus the caller's url, params and handler.
 */
package com.duowan.auk.http;

import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.HttpTask;

public class GetTask extends HttpTask {
    public GetTask(String url, HttpClient.RequestParams params, HttpClient.HttpHandler handler) {
        super(0, url, params, handler);
    }
}
