/*
 * Resolves a single HTTP redirect. It sends a network-only GET with redirect following turned off
 * and hands the response's Location header, or null, to a callback. fetchRedirect wraps doFetch so
 * that a thrown exception is logged and reported as null. doFetch cancels any earlier call before
 * starting a new one, so through the shared call field only the latest request stays active. The
 * client is built lazily once and reused until release clears both fields.
 */
package app.core;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

import androidx.annotation.Nullable;

import com.dallevex.cast.log.ICastLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class RedirectUrlFetcher {

    /**
     * The most recent call; doFetch replaces it each time and cancels the previous one first.
     */
    public Call call;
    public OkHttpClient client;

    public interface RedirectCallback{
        void result(@Nullable String url);
    }

    public void fetchRedirect(String url, final ICastLog log, final RedirectCallback callback){
        try {
            doFetch(url,log,callback);
        }catch (Exception e){
            e.printStackTrace();
            log.error("FetcherRedirectUrl","fetcher 302 url fail",e);
            callback.result(null);
        }
    }

    public final void doFetch(String url, final ICastLog log, final RedirectCallback callback){
        log.info("FetcherRedirectUrl","fetcher 302 url start");

        Request request;
        try {
            Request.Builder builder = new Request.Builder().get();
            // FORCE_NETWORK bypasses any cache, so the server's current redirect is seen.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            builder.url(url);
            builder.addHeader("accept", "*/*");
            builder.addHeader("connection", "Keep-Alive");
            request = builder.build();
        }catch (Exception e){
            callback.result(null);
            return;
        }

        // OkHttp reports a cancelled earlier call through that call's onFailure, so its callback
        // still receives null.
        cancelCall();
        ensureClient();
        if(client==null){
            callback.result(null);
            return;
        }
        call = client.newCall(request);
        call.enqueue(new HttpCallback() {

            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("FetcherRedirectUrl", "fetcher url error: " + e);
                callback.result(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-redirect response yields null; for example, a 200 gives result(null),
                // while a 302 gives its Location value, which is itself null if the header is
                // absent.
                boolean isRedirect = response.isRedirect();
                String locationUrl = null;
                if(isRedirect){
                    locationUrl = response.header("Location");
                }
                // The body is never read, so closing the response here frees the connection before
                // the callback runs.
                response.close();
                log.debug("FetcherRedirectUrl", String.format("fetcher url, redirect=%s, url=%s", isRedirect,locationUrl));
                callback.result(locationUrl);
            }
        });
    }

    public final void cancelCall(){
        if(call !=null){
            try{
                if(!call.isCanceled()){
                    call.cancel();
                }
            }catch (Throwable t){}
        }
    }

    public final void ensureClient(){
        if(client !=null){return;}

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.writeTimeout(5, TimeUnit.SECONDS);
        builder.readTimeout(5, TimeUnit.SECONDS);
        // If either kind of following stayed on, OkHttp would follow the 3xx itself and isRedirect
        // would not be true for the final response.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        client = builder.build();
    }

    public void release(){
        cancelCall();
        call = null;
        client = null;
    }


}
