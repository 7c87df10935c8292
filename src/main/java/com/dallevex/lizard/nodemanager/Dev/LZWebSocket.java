/*
 * Wraps an LZWebSocketClient for the hot-reload dev channel, gated by the enableHotReload flag.
 * openURL and reload do nothing unless the flag is set, so enableHotReload(true) must be called
 * before openURL creates the socket. fetchData and getSourceByRowCol build JSON requests that
 * carry a protocol name and the "Android" platform, and send them over that socket.
 */
package com.dallevex.lizard.nodemanager.Dev;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class LZWebSocket {

    public LZWebSocketClient socket;
    public boolean enableHotReload;

    public void enableHotReload(boolean enable){
        this.enableHotReload = enable;
    }

    public void close(){
        this.socket.disconnect();
    }

    public boolean isConnecting(){
        return this.socket.readyState == LZReadyState.CONNECTING;
    }

    public boolean canHotReload(){return this.enableHotReload;}

    public void openURL(String url, ILZWebSocketListener listener) {
        if (!this.enableHotReload){
            return;
        }
        URI uri = URI.create(url);
        this.socket = new LZWebSocketClient(uri, listener, null);
        this.socket.connect();
    }

    /**
     * Reconnects the same client by calling disconnect and then connect, without building a new
     * one.
     */
    public void reload(){
        if (!this.enableHotReload){
            return;
        }
        this.socket.disconnect();
        this.socket.connect();
    }

    /**
     * A JSONException propagates to the caller here, whereas getSourceByRowCol catches it and
     * still sends whatever fields were set.
     */
    public void fetchData(String URL, String MD5) throws JSONException
    {
        JSONObject filecontext = new JSONObject();
        filecontext.put("protocol", "fetch");
        filecontext.put("platform","Android");
        // With a null URL, only {"protocol":"fetch","platform":"Android"} is sent.
        if (URL != null) {
            filecontext.put("filename", URL);
            filecontext.put("secret", MD5);
        }
        String message = filecontext.toString();
        socket.send(message);
    }

    public void getSourceByRowCol(String URL, String MD5, int row, int col) {
        JSONObject filecontext = new JSONObject();
        try {
            filecontext.put("protocol", "getSource");
            filecontext.put("platform","Android");
            filecontext.put("row", row);
            filecontext.put("col", col);
            // Unlike fetchData, filename and secret are added only when both URL and MD5 are
            // non-null.
            if (URL != null && MD5 != null) {
                filecontext.put("filename", URL);
                filecontext.put("secret", MD5);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = filecontext.toString();
        socket.send(message);
    }

}
