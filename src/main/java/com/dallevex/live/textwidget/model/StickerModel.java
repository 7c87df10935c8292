package com.dallevex.live.textwidget.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.manager.AimoduleManager;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.bean.TabStickerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.MagicsStateHolder;
import app.core.ResourceRequests;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the sticker panel's tabs from the presenter resource service, the way fonts and AI
 * widgets are fetched: every resource goes into the tab of each of its tags (tab id, name,
 * weight; the tag's description is the tab's paster type, its secondary id the second category),
 * tabs are sorted by weight. The last result is kept and given again unless a refresh is asked.
 * With a lifecycle owner, results arriving after it was destroyed are dropped.
 */
public class StickerModel implements IBaseModel {

    private static final String TAG = "StickerModel";

    /**
     * The sticker resources' sourceId. The tree does not spell it out (gesture "3", font "5",
     * filter "7", AI model "8", lua "15" are taken); "2" is a guess.
     */
    public static final String SOURCE_ID = "2";

    @Nullable
    private final LifecycleOwner mLifecycleOwner;

    private List<TabStickerInfo> mCache;

    private Disposable mDisposable;

    public StickerModel() {
        this(null);
    }

    public StickerModel(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void fetchStickerData(final IStickerCallBack<List<TabStickerInfo>> callback, boolean forceRefresh) {
        if (!forceRefresh && mCache != null) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>(mCache));
            }
            return;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ResourceRequests.getResource((int) MagicsStateHolder.getInstance().getValue(), 0,
                SOURCE_ID, AimoduleManager.getComnFetchParams())
                .subscribeOn(Schedulers.io())
                .map(StickerModel::parseTabs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabs -> {
                    mCache = tabs;
                    if (callback != null && isAlive()) {
                        callback.onSuccess(new ArrayList<>(tabs));
                    }
                }, throwable -> {
                    L.error(TAG, "fetchStickerData onError: " + throwable);
                    if (callback != null && isAlive()) {
                        callback.onFail(-1, throwable.getMessage());
                    }
                });
    }

    private boolean isAlive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    public static List<TabStickerInfo> parseTabs(GetPresenterResourceRsp rsp) {
        if (rsp == null || rsp.vConf == null) {
            throw new IllegalStateException("no sticker config");
        }
        Map<Integer, TabStickerInfo> tabs = new LinkedHashMap<>();
        for (PresenterResourceConf conf : rsp.vConf) {
            if (conf.vTagInfo == null) {
                continue;
            }
            for (ResourceTagInfo tag : conf.vTagInfo) {
                TabStickerInfo tab = tabs.get(tag.iTagId);
                if (tab == null) {
                    tab = new TabStickerInfo();
                    tab.tabId = tag.iTagId;
                    tab.tagName = tag.sTabName;
                    tab.weight = tag.iWeight;
                    tab.pasterType = tag.sTabDesc;
                    tab.secondCategory = tag.sSecondaryId;
                    tab.mStickerBeans = new ArrayList<>();
                    tabs.put(tag.iTagId, tab);
                }
                tab.mStickerBeans.add(buildSticker(conf, tab));
            }
        }
        List<TabStickerInfo> result = new ArrayList<>(tabs.values());
        Collections.sort(result, new Comparator<TabStickerInfo>() {
            @Override
            public int compare(TabStickerInfo o1, TabStickerInfo o2) {
                return Integer.compare(o2.weight, o1.weight);
            }
        });
        return result;
    }

    private static StickerBean buildSticker(PresenterResourceConf conf, TabStickerInfo tab) {
        StickerBean bean = new StickerBean();
        bean.id = conf.iId;
        bean.pasterName = conf.sName;
        bean.iconUrl = conf.sIconUrl;
        bean.fileUrl = conf.sFileUrl;
        bean.secondCategory = tab.secondCategory;
        bean.weight = tab.mStickerBeans.size();
        if (!TextUtils.isEmpty(tab.pasterType) && TextUtils.isDigitsOnly(tab.pasterType)) {
            bean.type = Integer.parseInt(tab.pasterType);
        }
        return bean;
    }
}
