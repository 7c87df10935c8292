/*
 * Keeps an in-memory cache of sticker tabs and their stickers, and hands out filtered views of it.
 * fetchStickerData asks a lazily created StickerModel for data, and on success it rebuilds the tab
 * list plus two lookup maps keyed by sticker id and by sticker name. getTabAllStickerInfo then
 * filters the cached tabs by gift-count settings and by whether sticker backgrounds are enabled.
 * All of this state lives in one process-wide instance reached through getInstance.
 */
package com.dallevex.live.textwidget.utils.helper;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.util.L;
import com.dallevex.live.customer.utils.StickerBgUtils;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.bean.TabStickerInfo;
import com.dallevex.live.textwidget.model.IStickerCallBack;
import com.dallevex.live.textwidget.model.StickerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.core.AiMatchManager;
import app.core.ChannelUtil;
import app.core.MagicsStateHolder;
import app.core.StickerConfigStore;

public class StickerHelper {
    private List<TabStickerInfo> tabStickerList = new ArrayList<>();
    private Map<Integer, StickerBean> stickerBeansById = new HashMap<>();
    private Map<String, StickerBean> stickerBeansByName = new HashMap<>();

    private StickerModel model;


    public static final String TAG = "StickerHelper";


    /**
     * The holder class is initialised on first use, so the single instance is created on the first
     * getInstance call.
     */
    public static StickerHelper getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static final StickerHelper INSTANCE = new StickerHelper();

        private static StickerHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Decides from the sticker setting's channel type. filterGiftCount uses this to drop static
     * gift-count stickers.
     */
    public static boolean isChannelTypeAllowed() {
        return ChannelUtil.isChannelLive(AiMatchManager.getInstance().getStickerSetting().getChannelType());
    }

    /**
     * The selected flag of MagicsStateHolder is passed on as the landscape flag. The result is
     * true only when a non-empty background path is stored for that orientation.
     */
    public static boolean hasLocalSticker() {
        boolean isLandscape = MagicsStateHolder.getInstance().isSelected();
        String path = StickerConfigStore.getLivingBgPath(isLandscape);
        return !TextUtils.isEmpty(path) ;
    }

    /**
     * Builds a new list without tabs of paster type "6" and leaves the input list untouched.
     */
    private List<TabStickerInfo> filterBg(List<TabStickerInfo> stickerInfoList) {
        List<TabStickerInfo> infoList = new ArrayList<>();
        for (TabStickerInfo pasterTab : stickerInfoList) {
            if ("6".equals(pasterTab.getPasterType())) {
                continue;
            }
            infoList.add(pasterTab);
        }
        return infoList;
    }

    /**
     * Returns a new list. Tabs whose type is not "3" pass through unchanged. Each type "3" tab is
     * cloned, and on live channels the clone loses its TYPE_STATIC beans. The clone is kept only
     * when gift count is enabled and beans remain, so with gift count disabled every type "3" tab
     * is dropped.
     */
    private List<TabStickerInfo> filterGiftCount(List<TabStickerInfo> stickerInfoList) {
        boolean isChannelLive = isChannelTypeAllowed();
        boolean enableGiftCount = AiMatchManager.getInstance().getStickerSetting().enableGiftCount();
        List<TabStickerInfo> tabStickerInfoList = new ArrayList<>();
        try {
            for (TabStickerInfo tabStickerInfo : stickerInfoList) {
                if ("3".equals(tabStickerInfo.getPasterType())) {
                    TabStickerInfo filterTabStickerInfo = (TabStickerInfo) tabStickerInfo.clone();
                    if (isChannelLive && filterTabStickerInfo.getStickerBeans() != null) {
                        Iterator<StickerBean> it = filterTabStickerInfo.getStickerBeans().iterator();
                        while (it.hasNext()) {
                            // Every bean in a type "3" tab is treated as a GiftCountStickerBean.
                            GiftCountStickerBean bean = (GiftCountStickerBean) it.next();
                            if (bean.giftCountType == GiftCountStickerBean.TYPE_STATIC) {
                                it.remove();
                            }
                        }
                    }
                    if (filterTabStickerInfo.getStickerBeans() != null
                            && filterTabStickerInfo.getStickerBeans().size() != 0 && enableGiftCount) {
                        tabStickerInfoList.add(filterTabStickerInfo);
                    }
                } else {
                    tabStickerInfoList.add(tabStickerInfo);
                }
            }
        } catch (CloneNotSupportedException e) {
            L.error(TAG, Log.getStackTraceString(e));
        }
        return tabStickerInfoList;
    }

    /**
     * The model is created on the first call and reused afterwards. The forced-refresh flag is
     * passed straight to it.
     */
    public  void fetchStickerData(final IStickerCallBack<List<TabStickerInfo>> callback, boolean doForceRefresh) {
        if (null == model) {
            model = new StickerModel();
        }
        model.fetchStickerData(new IStickerCallBack<List<TabStickerInfo>>() {
            @Override
            public void onFail(int code, @Nullable String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onSuccess(List<TabStickerInfo> list) {
                // Each success replaces the caches rather than merging into them. An empty list
                // leaves both maps and the tab list empty, and the callback still gets that empty
                // list.
                tabStickerList.clear();
                stickerBeansById.clear();
                stickerBeansByName.clear();
                if (!list.isEmpty()) {
                    //遍历，按ID和名称放入map
                    for (TabStickerInfo tabStickerInfo : list) {
                        List<StickerBean> stickerBeans = tabStickerInfo.getStickerBeans();
                        String type = tabStickerInfo.getPasterType();
                        if (stickerBeans != null) {
                            //开始遍历
                            for (StickerBean stickerBean : stickerBeans) {
                                //拿到path
                                if ("6".equals(type)) {
                                    // Type "6" beans get their file path from the background path
                                    // helper, and all other beans from the regular one. The path
                                    // is written onto the bean itself, so the cached tab list and
                                    // both maps see the same value.
                                    stickerBean.filePath = StickerUtils.getStickerBgFilePath(stickerBean);
                                } else {
                                    stickerBean.filePath = StickerUtils.getStickerFilePath(stickerBean);
                                }
                                // If two beans share an id or a name, the one met later overwrites
                                // the earlier entry.
                                stickerBeansById.put(stickerBean.id, stickerBean);
                                stickerBeansByName.put(stickerBean.pasterName, stickerBean);
                            }
                        }
                    }

                }
                tabStickerList.addAll(list);
                if (callback != null) {
                    callback.onSuccess(list);
                }

            }
        }, doForceRefresh);
    }


    /**
     * 用贴纸名做key的map
     */
    public Map<String, StickerBean> getOldStickerBeanMap() {
        // Returns the live map, not a copy, and it is cleared and refilled on every successful
        // fetch.
        return stickerBeansByName;
    }

    /**
     * 用贴纸id做key的map
     */
    public Map<Integer, StickerBean> getStickerBeanMap() {
        return stickerBeansById;
    }

    public List<TabStickerInfo> getTabAllStickerInfo() {
        // The gift-count filter runs first, and background tabs are removed afterwards only when
        // sticker backgrounds are disabled.
        List<TabStickerInfo> list = filterGiftCount(tabStickerList);
        if (list != null) {
            if (!StickerBgUtils.isStickerBgEnabled()) {
                list = filterBg(list);
            }
        }
        return list;
    }

    /**
     * Replaces only the tab list. The id and name maps keep whatever the last fetch put in them.
     */
    public void setTabAllStickerInfo(List<TabStickerInfo> stickerInfos) {
        tabStickerList.clear();
        tabStickerList.addAll(stickerInfos);
    }
}
