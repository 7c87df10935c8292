package com.dallevex.hybrid.webview.fragment;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;

/** public interfaces invoked by caller */
public interface IHYWebFragment {

    /**
     * Receives page start, progress, DOM ready, finish and error callbacks from the fragment.
     */
    void setLoadListener(IWebViewLoadListener listener);

    /**
     * Notified when the page starts playing a video.
     */
    void setVideoListener(IWebViewVideoListener listener);

    /**
     * HYWebFragment could only be added once. But can be hide or show many times.
     *
     */
    void show(@NonNull FragmentManager fragmentManager, @IdRes int containerId);

    void hide(@NonNull FragmentManager fragmentManager);

    /**
     * remove HYWebFragment from FragmentManager
     */
    void remove(@NonNull FragmentManager fragmentManager);
}
