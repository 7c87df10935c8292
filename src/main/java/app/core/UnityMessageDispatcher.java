package app.core;

import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;
import com.duowan.kiwi.ar.impl.unity.plugin.AndroidJavaProxyListener;

/**
 * Hands the host's responses and pushes to the listeners Unity registered (ListenerRegistry).
 */
public class UnityMessageDispatcher {
    public static final UnityMessageDispatcher INSTANCE = new UnityMessageDispatcher();

    public void dispatchResponse(UnityReceiveResponseInfo response) {
        for (AndroidJavaProxyListener listener : ListenerRegistry.instance.listeners) {
            listener.onResponse(response);
        }
    }

    public void dispatchBroadcast(UnityReceivePushSuburiInfo push) {
        for (AndroidJavaProxyListener listener : ListenerRegistry.instance.listeners) {
            listener.onCastPush(push);
        }
    }
}
