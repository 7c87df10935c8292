/*
 * Shows a single page inside its inflated layout: an extension rendered in a React container when
 * extMain is set, otherwise a web page loaded from url. onCreateView stores the root view, and
 * each onStart calls onLoadPage, which clears the root and attaches the matching content view. For
 * an extension, loading can be gated by an optional IDynamicResInterceptor before loadPage shows
 * it and adds it to ExtManager's pending list; onDestroy removes it from that list and destroys
 * the web view. The fragment is registered with ArkUtils from onViewCreated until onDestroy, and
 * in that span it receives restart events for its extension.
 */
package com.dallevex.live.interact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.KiwiWeb;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.live.ui.BaseSupportFragment;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ExtManager;
import app.core.ExtQuery;
import app.core.MapUtils2;
import app.core.ReactExtHelper;
import app.core.ServiceCenter;

public class InteractPageFragment extends BaseSupportFragment {
    public static final String TAG = "InteractPageFragment";
    /**
     * A raw map passed to each show call; loadPage sets isFullScreen to false and hadNativeNavBar
     * to true before showing the extension.
     */
    public Map customParam = new HashMap<String, Boolean>();
    public String url;
    public KiwiWeb mWebView;
    public ExtMain extMain;
    public View mMainView;
    public HyextReactContainer mReactContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interact_page;
    }

    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment returns it to the
        // system; it is kept so onLoadPage can host content, and onLoadPage does nothing while it
        // is still null.
        mMainView = inflater.inflate(getLayoutId(), container, false);
        return mMainView;
    }

    /**
     * The no-arg constructor lets the system re-create the fragment from saved state.
     */
    public InteractPageFragment() {
    }

    /**
     * Each constructor sets only one source, so an instance shows either a URL or an extension;
     * one rebuilt through the no-arg constructor has neither and shows nothing.
     */
    public InteractPageFragment(String url) {
        this.url = url;
    }

    public InteractPageFragment(ExtMain extMain) {
        this.extMain = extMain;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lets the IASlot method receive events; it is paired with the unregister
        // call in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        if (extMain != null) {
            // Balances the addPendingExt call made in loadPage.
            ExtManager.getInstance().removePending(extMain);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Content is rebuilt on every start; onLoadPage clears the root first, so repeated starts
        // do not stack child views.
        onLoadPage();
    }

    private void loadPage() {
        // rn形式
        FragmentManager fm = getChildFragmentManager();
        MapUtils2.put(customParam, "isFullScreen", false);
        MapUtils2.put(customParam, "hadNativeNavBar", true);
        // The query id becomes zs_inner_rn when the extension has an inner RN page and stays
        // zs_anchor_panel otherwise; the restart handler reacts only to zs_anchor_panel.
        String queryResid = "zs_anchor_panel";
        if (ReactExtHelper.hasInnerRn(extMain)) {
            queryResid = "zs_inner_rn";
        }
        ReactExtHelper.showExtDefault(mReactContainer, fm, extMain, customParam, queryResid);
        ExtManager.getInstance().addPendingExt(extMain);
    }

    public void onLoadPage() {
        if (mMainView == null) {
            return;
        }
        // extMain takes precedence, so url is used only when no extension is set.
        if (extMain != null) {
            if (mReactContainer == null)
                mReactContainer = new HyextReactContainer(getContext());
            ((ViewGroup) mMainView).removeAllViews();
            // A view can have only one parent, so the reused container is detached from any
            // earlier parent before it is added here.
            if (mReactContainer.getParent() != null)
                ((ViewGroup) mReactContainer.getParent()).removeView(mReactContainer);
            ((ViewGroup) mMainView).addView(mReactContainer);
            IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
            if (interceptor != null) {
                // Showing waits for the interceptor to report success; on failure it only logs,
                // and the container stays empty.
                interceptor.goToRn((success) -> {
                    if (success) {
                        loadPage();
                    } else {
                        L.error("goToRn failed");
                    }

                });
            } else {
                loadPage();
            }
        } else if (url != null) {
            if (mWebView == null) {
                mWebView = new KiwiWeb(getContext());
            }
            mWebView.loadUrl(url);
            ((ViewGroup) mMainView).removeAllViews();
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            ((ViewGroup) mMainView).addView(mWebView);
        }
    }

    @IASlot(executorID = 1)
    public void onHYExtUpdateRestartEvent(ExtQuery ext) {
        // Events that arrive while the fragment is not added are ignored, because the fragment
        // managers below require an attached fragment.
        if (!isAdded()) {
            return;
        }
        // Only events for this fragment's extension uuid and for the zs_anchor_panel query cause a
        // re-show.
        if (extMain != null && ext.extMain.extUuid.equals(extMain.extUuid)) {
            if (ext.query.equals("zs_anchor_panel")) {
                ReactExtHelper.showExtIfAttached(getSupportFragmentManager(), getChildFragmentManager(), mReactContainer,
                        extMain, customParam, ext.query);
            }
        }
    }
}
