/*
 * Dev-mode loader that keeps a socket to a template server open while at least one caller is
 * attached, and turns pushed messages into meta node context bytes. attach and detach count users:
 * the first attach opens the connection, and the detach that brings the count back to zero closes
 * it and clears the cached bytes and md5. Text messages either queue a getSource reply for a
 * blocked getSourceByRowColWS caller, refetch a file on "update", or store new context bytes, md5
 * and template source and broadcast them. getSourceByRowColLocal builds a source excerpt from the
 * last template source received.
 */
package com.dallevex.lizard.nodemanager.Dev;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.lizard.nodemanager.LZLoader;
import com.dallevex.lizard.type.LZMetaNodeContext;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class LZDevLoader implements ILZWebSocketListener {

    public String TAG = "LZDevLoader";

    public String URL;
    public String md5;
    public Context context;
    public byte[] metaNodeContextData;
    /**
     * Number of attached callers; 1 and 0 are the points where the socket is opened and closed.
     */
    public Integer contextCount;
    /**
     * Hands getSource replies from socket callbacks to a thread blocked in getSourceByRowColWS;
     * disconnects and disabled hot reload push "" so that thread wakes.
     */
    public LinkedBlockingQueue<String> mWSSourceResults;
    /**
     * Receivers listen for this prefix followed by the loader's URL, so each server URL gets its
     * own action.
     */
    public static final String LZLOADERCONTEXTUPDATE = "LZLoaderContextUpdate";
    public LZWebSocket webSocket;

    /**
     * Last filename and secret passed to fetchData; getSourceByRowColWS asks the server about this
     * same file.
     */
    public String mCurrFilename;
    public String mCurrSecret;

    /**
     * Decoded template text, split on "\n" to build row excerpts.
     */
    public String mTplSource;

    public LZDevLoader(Context context, String URL) {
        this.URL = URL;
        this.contextCount = 0;
        this.webSocket = new LZWebSocket();
        this.webSocket.enableHotReload(true);
        this.metaNodeContextData = null;
        this.context = context;
        this.md5 = "";
        mWSSourceResults = new LinkedBlockingQueue<>();
    }

    /**
     * Returns null while no context bytes have been received yet.
     */
    public LZMetaNodeContext attach() {
        this.contextCount += 1;

        if (this.contextCount == 1) {
            this.openConnection();
        }

        return this.getMetaContext();
    }

    public void detach() {
        this.contextCount -= 1;
        if (this.contextCount == 0) {
            webSocket.close();
            this.metaNodeContextData = null;
            this.md5 = "";
        }
    }

    /**
     * No-op while hot reload is off; onConnect calls it with null filename and secret.
     */
    public void fetchData(String filename, String secret) throws JSONException {
        if (!webSocket.canHotReload()) {
            return;
        }

        mCurrFilename = filename;
        mCurrSecret = secret;
        webSocket.fetchData(filename, secret);
    }

    /**
     * Closes the socket when the loader is garbage collected.
     */
    @Override
    public void finalize() throws Throwable {
        metaNodeContextData = null;
        webSocket.close();
        super.finalize();
    }

    /**
     * Parses the cached bytes into a new LZLoader on every call; that loader's native memory is
     * released by its own finalize.
     */
    public LZMetaNodeContext getMetaContext() {
        if (metaNodeContextData == null) {
            return null;
        }

        LZLoader loader = new LZLoader(metaNodeContextData, metaNodeContextData.length);
        return loader.getContext();
    }

    /**
     * Answers from the local template copy, without a round trip to the server.
     */
    public String getSourceByRowColSync(int row, int col) {
        return getSourceByRowColLocal(row, col);
    }

    /**
     * Blocks until a getSource reply, or an empty result when the socket disconnects or hot reload
     * is off, is queued; replies are matched only by arrival order.
     */
    public String getSourceByRowColWS(int row, int col) throws InterruptedException {
        if (webSocket.canHotReload()) {
            // Drops replies left from earlier requests so take() waits for one that arrives after
            // this request.
            mWSSourceResults.clear();
            webSocket.getSourceByRowCol(mCurrFilename, mCurrSecret, row, col);
            return mWSSourceResults.take();
        }

        return "";
    }

    public String getSourceByRowColLocal(int row, int col) {
        // Rows and columns are 1-based; a zero or negative value, or no template source yet, gives
        // "".
        if (row <=0 || col <= 0 || TextUtils.isEmpty(mTplSource)) {
            return "";
        }

        String[] sources = mTplSource.split("\n");
        if (sources.length <= row-1) {
            return "";
        }

        StringBuilder srcTipsBuilder = new StringBuilder();
        int startIndex = (row-1-2) < 0 ? 0 : row-1-2;
        int endIndex = (row-1+2) >= sources.length ? (sources.length-1) : (row-1+2);
        for (int i = startIndex; i <= endIndex; i++) {
            String src = sources[i];
            int defaultSize = 20;
            // The target row is marked with ">", others with two spaces, e.g. ">10|  " and "  8|
            // "; its length is passed on to align the caret.
            String linePrefix = ((i==row-1)?">":"  ") + (i+1) + "|  ";
            srcTipsBuilder.append(linePrefix);
            srcTipsBuilder.append(getRowSource(src, col, defaultSize, i==(row-1), linePrefix.length()));
            srcTipsBuilder.append("\n");
        }

        return srcTipsBuilder.toString();
    }

    /**
     * Cuts defaultSize characters on either side of col, prefixes "..." when the line start is cut
     * off, and for the highlighted row adds a caret line under column col. Example: col 30, prefix
     * ">10|  " (6 chars), 100-char line: substring 10..50 becomes "..." plus 40 chars; the caret
     * line has 3 spaces plus 25 spaces (i from 10 to 34), so "^" lands at position 28, under the
     * character at index 29.
     */
    private String getRowSource(String rowSrc, int col, int defaultSize, boolean isHightlight, int prefix) {
        int startIndex = col - defaultSize;
        if (startIndex < 0) {
            startIndex = 0;
        }

        // A column window that starts past the end of this line yields empty text for the row.
        if (startIndex >= rowSrc.length()) {
            return "";
        }

        int endIndex = col + defaultSize;
        endIndex =  endIndex > rowSrc.length() ? (rowSrc.length()) : endIndex;
        String tips = rowSrc.substring(startIndex, endIndex);
        if (startIndex != 0) {
            tips = "..."+tips;
        }

        if (isHightlight) {
            StringBuilder sb = new StringBuilder();
            if (startIndex != 0) {
                sb.append("   ");
            }
            for (int i = startIndex; i < col+prefix-1; i++) {
                sb.append(" ");
            }
            sb.append("^");
            tips = tips + "\n" + sb;
        }

        return tips;
    }

    public void openConnection() {
        webSocket.openURL(URL, this);
    }

    @Override
    public void onConnect() throws JSONException {
        fetchData(null, null);
    }

    @Override
    public void onMessage(byte[] data) {
    }

    @Override
    public void onMessage(String message) throws JSONException {
        // With hot reload off, every text message queues "" so a waiting getSourceByRowColWS
        // returns.
        if (!webSocket.canHotReload()) {
            mWSSourceResults.add("");
            return;
        }
        JSONObject json = new JSONObject(message);

        // optString gives "" when "protocol" is missing, so such messages fall into the data
        // branch.
        String protocol = json.optString("protocol");
        if ("getSource".equals(protocol)) {
            String src = json.optString("source");
            mWSSourceResults.add(src);
            return;
        }
        else if (protocol.equals("update")) {
            String filename = json.optString("filename");
            String secret = json.optString("secret");

            fetchData(filename, secret);
        }
        else {
            // Messages without a data payload are ignored.
            String data = json.optString("data");
            if (data.isEmpty()) {
                return;
            }

            // getString throws if "md5" is missing; this happens before any field changes, so the
            // cached bytes and md5 stay paired.
            String temp_md5 = json.getString("md5");
            byte[] temp_metaContextData = Base64.decode(data, Base64.DEFAULT);
            md5 = temp_md5;
            metaNodeContextData = temp_metaContextData;

            String jsonTplStr = json.optString("source");
            if (!jsonTplStr.isEmpty()) {
                // Decoded with the platform default charset; an empty or missing "source" keeps
                // the previous template text.
                mTplSource = new String(Base64.decode(jsonTplStr, Base64.DEFAULT));
            }

            Intent intent = new Intent(LZLOADERCONTEXTUPDATE+URL);
            intent.putExtra("md5", temp_md5);
            intent.putExtra("metaContextData", temp_metaContextData);
            // sendBroadcastSync runs the matching receivers before returning, on this callback's
            // thread.
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
        }

    }

    @Override
    public void onDisconnect(int code, String reason) {
        String.format("Disconnected! Code: %d Reason: %s", code,
                reason);
        // Wakes a getSourceByRowColWS caller that would otherwise block forever after the socket
        // goes away.
        mWSSourceResults.add("");
    }

    @Override
    public void onError(Exception error) {
        Log.e(TAG, "Error!", error);
    }

}
