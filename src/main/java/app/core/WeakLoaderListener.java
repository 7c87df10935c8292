/*
 * Adapts loader callbacks to an ILoaderListener held through a weak reference, so this adapter
 * does not keep that listener alive. Once the listener is collected, callbacks to it are dropped.
 * onFinish also records the finished module's file path before forwarding.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.dallevex.live.downloader.AbstractLoader;

import java.lang.ref.WeakReference;

/**
 * 弱引用的代理listener
 * 
 */
public class WeakLoaderListener implements AbstractLoader.LoaderListener {

    /**
     * Read fresh in each callback; a null reference and a cleared one both mean nothing is
     * forwarded.
     */
    public WeakReference<ILoaderListener> listenerRef;

    public WeakLoaderListener(ILoaderListener listener){
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onQueue(AbstractLoader loader) {
        ILoaderListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onQueue(loader);
        }
    }

    @Override
    public void onStart(AbstractLoader loader) {
        ILoaderListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onStart(loader);
        }
    }

    @Override
    public void onFinish(AbstractLoader loader) {
        // The cast requires every loader reported here to be an AiModuleDownloader; the null check
        // covers only a null loader.
        AiModuleDownloader downloader = (AiModuleDownloader) loader;
        if (downloader != null){
            ItemInfo module = downloader.moduleInfo;
            String filePath = AiModuleFileUtils.getModuleFilePath(module);
            // Stores the module's file path under the module's name in AiModuleStore, even when
            // the wrapped listener is gone.
            AiModuleStore.putModulePath(module.getName(),filePath);
            L.info("AiLoaderListener", "download aimodule %s onFinish,the filepath:%s", module.getName(), filePath);
        }
        ILoaderListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onFinish(loader);
        }
    }

    @Override
    public void onCancel(AbstractLoader loader) {
        ILoaderListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onCancel(loader);
        }
    }

    @Override
    public void onProgressUpdate(float progress) {
        ILoaderListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onProgressUpdate(progress);
        }
    }
}
