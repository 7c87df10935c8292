/*
 * Runs a request and turns the raw response into a caller-chosen type through a ResultParser,
 * either synchronously or with a Callback. OkHttpOperator implements this over an OkHttpClient.
 * Only status 200 reaches the parser; other codes become HttpOperateException carrying the
 * response, while I/O failures and parser errors become OperateException. Two convenience
 * overloads cover common cases: operate(Request) only checks for success, and operateAsync with a
 * SimpleOkHttpCallback delivers the body as a String.
 */
package com.dallevex.cast.control.install.operate;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.core.HttpCallback;

public interface Operator<REQ, RAW_RSP> {
    /**
     * Operate the specification request than parse raw response to standard response
     *
     * @param request       request
     * @param resultParser  parser
     * @param <RSP>         response generic type
     * @return              response
     * @throws OperateException e
     */
    <RSP> RSP operate(REQ request, ResultParser<RAW_RSP, RSP> resultParser) throws OperateException;

    /**
     * Operate the specification request asynchronously
     *
     * @param request       request
     * @param callback      result callback
     * @param resultParser  parser
     * @param <RSP>         response generic type
     */
    <RSP> void operateAsync(REQ request, Callback<REQ, RSP> callback, ResultParser<RAW_RSP, RSP> resultParser);

    /**
     * A parser can throw OperateException to send a result down the error path. The synchronous
     * call throws it to the caller and the asynchronous call passes it to onError.
     */
    interface ResultParser<RAW_RSP, RSP> {
        RSP parseResult(RAW_RSP rawResult) throws OperateException;
    }

    /**
     * The request is passed back with the result so that one callback can serve several requests.
     */
    interface Callback<REQ, RSP> {
        void onResponse(REQ request, RSP rsp);

        void onError(REQ request, OperateException reason);
    }

    class OkHttpOperator implements Operator<Request, Response> {
        public final OkHttpClient mHttpClient;

        public OkHttpOperator(OkHttpClient client) {
            mHttpClient = client;
        }

        /**
         * Closes the response and returns nothing, so the caller learns only that the status was
         * 200; failures are thrown.
         */
        public void operate(Request request) throws OperateException {
            operate(request, new ResultParser<Response, Response>() {
                @Override
                public Response parseResult(Response rawResult) throws OperateException {
                    rawResult.close();
                    return rawResult;
                }
            });
        }

        /**
         * Reads the whole body into a String, which consumes it, and wraps any read failure.
         */
        public void operateAsync(final Request request, SimpleOkHttpCallback callback) {
            operateAsync(request, callback, new ResultParser<Response, String>() {
                @Override
                public String parseResult(Response rawResult) throws OperateException {
                    try {
                        return rawResult.body().string();
                    } catch (Exception e) {
                        throw new OperateException(e);
                    }
                }
            });
        }

        @Override
        public <RSP> void operateAsync(final Request request, final Callback<Request, RSP> callback, final ResultParser<Response, RSP> resultParser) {
            mHttpClient.newCall(request).enqueue(new HttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(request, new OperateException(e));
                }

                @Override
                public void onResponse(Call call, Response rawResult) {
                    // Any status other than 200 is an error, including other 2xx codes such as
                    // 204. The response is attached to the exception for inspection.
                    if (rawResult.code() != 200) {
                        callback.onError(request, new HttpOperateException(rawResult.code(), rawResult));
                    } else {
                        try {
                            RSP rsp = resultParser.parseResult(rawResult);
                            callback.onResponse(request, rsp);
                        } catch (OperateException e) {
                            callback.onError(request, e);
                        }
                    }
                }
            });
        }

        @Override
        public <RSP> RSP operate(Request request, ResultParser<Response, RSP> resultParser) throws OperateException {
            try {
                Call call = mHttpClient.newCall(request);
                // Blocks the calling thread until the response arrives.
                Response response = call.execute();
                if (response.code() == 200) {
                    return resultParser.parseResult(response);
                } else {
                    // HttpOperateException is not an IOException, so it passes the catch below and
                    // reaches the caller unwrapped, as does an OperateException thrown by the
                    // parser.
                    throw new HttpOperateException(response.code(), response);
                }
            } catch (IOException e) {
                // Connection and read failures are wrapped so callers handle a single exception
                // type.
                throw new OperateException(e);
            }
        }
    }

    /**
     * Fixes the result type to String, matching the two-argument operateAsync overload that reads
     * the body as text.
     */
    interface SimpleOkHttpCallback extends Callback<Request, String> {
    }
}
