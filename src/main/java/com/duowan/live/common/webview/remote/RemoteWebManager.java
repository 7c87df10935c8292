/*
 * Keeps a process-wide registry of remote web views keyed by a long id, reached through the lazily
 * created getInstance singleton. RemoteWebView adds an entry when it registers and removes it on
 * destroy. Outside the main process, removal also notifies destoryCallback. A static failure
 * counter, shared by all callers, limits retries to two failures.
 */
package com.duowan.live.common.webview.remote;

import android.content.Context;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.IAndroidJSInterface;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.jssdk.JsSdkDispatcher;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;
import app.core.ProcessUtils4;
import app.core.ProcessUtils5;

public class RemoteWebManager {

    /**
     * Bundles the pieces that belong to one remote web view. Callers may fill only some fields;
     * RemoteWebView sets just webViewAidl and webView.
     */
    public static class RemoteWebEntry{
        public Context context;
        public JsSdkDispatcher dispatcher = null;
        public IHYWebViewAIDL webViewAidl = null;
        public IAndroidJSInterface jsInterface = null;
        public IHYWebView webView = null;

        public RemoteWebEntry(){}
        /**
         * Stores only the dispatcher, AIDL binder and view. The module manager argument is not
         * kept, and context and jsInterface stay at their defaults.
         */
        public RemoteWebEntry(IHYWebViewAIDL webViewAidl,IHYWebView webView, JsSdkDispatcher dispatcher, JsSdkModuleManager jsSdkModuleManager) {
            this.dispatcher = dispatcher;
            this.webViewAidl  = webViewAidl;
            this.webView = webView;
        }
    }

    public static RemoteWebManager instance;
    public Map<Long,RemoteWebEntry> remoteWebs = new HashMap<>();
    public IDestoryCallback destoryCallback = null;

    public RemoteWebManager() {
        Log.e("RemoteWebManager","RemoteWebManager new:"+ProcessUtils5.getProcessName(ArkValue.gContext));
    }
    /**
     * Synchronized, so concurrent first calls in one process create a single instance. The map
     * itself is not guarded by this lock.
     */
    public synchronized static RemoteWebManager getInstance(){
        if (instance == null)
            instance = new RemoteWebManager();
        return instance;
    }

    public void addRemoteWeb(long id,RemoteWebEntry entry){
        Log.e("RemoteWebManager","addRemoteWeb:"+id);
        MapUtils2.put(remoteWebs,id,entry);
    }

    public RemoteWebEntry getRemoteWeb(long id){
        Log.e("RemoteWebManager","getRemoteWeb:"+id);
        return MapUtils2.get(remoteWebs,id,null);
    }

    /**
     * The destroy callback fires even when no entry existed for the id, but only outside the main
     * process.
     */
    public void removeRemoteWeb(long id){
        L.info("RemoteWebManager","removeRemoteWeb:"+id);
        RemoteWebEntry entry = MapUtils2.remove(remoteWebs,id);

        if (!ProcessUtils4.isMainProcess(ArkValue.gContext)){
            if (destoryCallback != null) {
                destoryCallback.onDestroy();
            }
            else
                L.info("RemoteWebManager","mDestoryCallback null");
        }
    }

    /**
     * Static, so it counts failures for the whole process. Example: recordError moves 0 to 1 and
     * returns true; a second call moves 1 to 2 and returns false, since canRetry needs a count
     * below 2.
     */
    public static int failCount = 0;
    public static boolean canRetry(){
        return failCount < 2;
    }
    public static boolean recordError(){
        L.error("RemoteWebManager","onError");
        failCount++;
        return canRetry();
    }

    public interface IDestoryCallback{
        void onDestroy();
    }
}
