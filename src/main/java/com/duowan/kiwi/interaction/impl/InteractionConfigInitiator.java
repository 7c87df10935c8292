/*
 * Registers two interaction component configurations with the interaction config manager, one for
 * server-driven web components and one for server-driven React components. Each configuration
 * builds an entrance button, a page title button and the content fragment from an
 * interactiveComInfo record. Fragment creation also writes the record's dynamic status into the
 * component module, so module state changes whenever a fragment is made. Web fragments choose
 * between a remote and a local implementation using the dynamic config flags read in
 * isRemoteWebSupported.
 */
package com.duowan.kiwi.interaction.impl;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.helper.RemoteWebManager;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;
import com.duowan.kiwi.interaction.impl.fragment.IInteractionWebFragment;
import com.duowan.kiwi.interaction.impl.fragment.InteractionReactFragment;
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakRemoteWebFragment;
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakWebFragment;
import com.duowan.kiwi.interaction.impl.util.InteractionRNHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class InteractionConfigInitiator {
    public static String TAG = "InteractionConfigInitiator";

    public static void init() {
        // React is registered before web; both go to the same config manager, keyed by component
        // type.
        KLog.info(TAG, "init");
        initReactConfig();
        initWebConfig();
    }

    public static void initWebConfig() {
        KLog.info(TAG, "initH5");
        IInteractionConfig config = new IInteractionConfig() {

            @Override
            public boolean isVisible() {
                return true;
            }

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo interactiveComInfo, boolean dotStatus, boolean isLand) {
                ComponentView entranceView;
                int layoutResId;
                boolean isSuperGamePlayer = false;
                // SuperGamePlayerBtn is used only when the record and its static info exist and
                // the id equals the value chosen by ArkValue.isTestEnv(); a null record falls
                // through to the regular button.
                if (!(interactiveComInfo == null || interactiveComInfo.tStaticInfo == null || interactiveComInfo.tStaticInfo.iComID != (ArkValue.isTestEnv() ? 1655 : 13497))) {
                    isSuperGamePlayer = true;
                }
                if (isSuperGamePlayer) {
                    // Landscape and portrait have separate layouts, which gives four layouts
                    // across the two button kinds.
                    if (isLand) {
                        layoutResId = 2131493340;
                    } else {
                        layoutResId = 2131493342;
                    }
                    // The inflated root is cast to SuperGamePlayerBtn and then used as a
                    // ComponentView, so the layout root must be that class or the cast fails at
                    // run time.
                    entranceView = (SuperGamePlayerBtn) LayoutInflater.from(context).inflate(layoutResId, null);
                } else {
                    if (isLand) {
                        layoutResId = 2131493341;
                    } else {
                        layoutResId = 2131493343;
                    }
                    entranceView = (ComponentView) LayoutInflater.from(context).inflate(layoutResId, null);
                }
                entranceView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                entranceView.setComponentInfo(interactiveComInfo, dotStatus, isLand);
                return entranceView;
            }

            @Override
            public Fragment createFragment(interactiveComInfo interactiveComInfo) {
                // Returns null when the record, its static info or its dynamic info is missing,
                // before any status is written.
                if (interactiveComInfo == null || interactiveComInfo.tStaticInfo == null || interactiveComInfo.tDynInfo == null) {
                    return null;
                }
                // The remote web fragment is used only when isRemoteWebSupported allows this
                // component id; otherwise the local web fragment is used.
                IInteractionWebFragment fragment = InteractionConfigInitiator.isRemoteWebSupported(interactiveComInfo.tStaticInfo.iComID) ? new InteractionOakRemoteWebFragment() : new InteractionOakWebFragment();
                // Status is pushed to the module as soon as the fragment is created, before it is
                // attached or shown.
                ServiceCenter2.getService(IInteractionComponent.class).getModule().setStatus(interactiveComInfo.tDynInfo.mStatus);
                // Passes the vertical and horizontal urls; the fourth argument is null.
                fragment.setUrls(interactiveComInfo.tStaticInfo.iComID, interactiveComInfo.tStaticInfo.sVUrl, interactiveComInfo.tStaticInfo.sHUrl, null);
                return fragment.asFragment();
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo interactiveComInfo, InteractionType interactionType) {
                // Reuses the layout of the portrait regular entrance button, and unlike the React
                // title view it sets no interaction type.
                ComponentView entranceView = (ComponentView) LayoutInflater.from(context).inflate(2131493343, null);
                entranceView.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                entranceView.setComponentInfo(interactiveComInfo, false, false);
                return entranceView;
            }
        };
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.SERVER_WEB, config);
    }

    public static void initReactConfig() {
        KLog.info(TAG, "initReact");
        IInteractionConfig config = new IInteractionConfig() {

            @Override
            public boolean isVisible() {
                return true;
            }

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo interactiveComInfo, boolean dotStatus, boolean isLand) {
                // One layout serves both orientations; the orientation only reaches
                // setComponentInfo.
                ComponentView entranceView = (ComponentView) LayoutInflater.from(context).inflate(2131493330, null);
                entranceView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                entranceView.setComponentInfo(interactiveComInfo, dotStatus, isLand);
                return entranceView;
            }

            @Override
            public Fragment createFragment(interactiveComInfo interactiveComInfo) {
                if (interactiveComInfo == null || interactiveComInfo.tStaticInfo == null || interactiveComInfo.tDynInfo == null) {
                    return null;
                }
                // The fragment is built and the status set before the RN check, so for RN urls
                // this instance is dropped and the helper's fragment is returned instead.
                InteractionReactFragment fragment = new InteractionReactFragment();
                ServiceCenter2.getService(IInteractionComponent.class).getModule().setStatus(interactiveComInfo.tDynInfo.mStatus);
                String url = interactiveComInfo.tStaticInfo.sVUrl;
                if (InteractionRNHelper.INSTANCE.isUseRN(url)) {
                    return InteractionRNHelper.INSTANCE.createRNFragment(url);
                }
                // Only the vertical url is used for React components.
                fragment.setUrl(interactiveComInfo.tStaticInfo.sVUrl);
                fragment.setComId(interactiveComInfo.tStaticInfo.iComID);
                return fragment;
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo interactiveComInfo, InteractionType interactionType) {
                ComponentView entranceView = (ComponentView) LayoutInflater.from(context).inflate(2131493330, null);
                entranceView.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                entranceView.setInteractionType(interactionType);
                entranceView.setComponentInfo(interactiveComInfo, false, false);
                return entranceView;
            }
        };
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.SERVER_REACT, config);
    }

    public static boolean isRemoteWebSupported(int iInteractiveId) {
        // Remote loading needs both the dynamic config switch, which defaults to off, and
        // RemoteWebManager reporting that remote is available.
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_android_remote_interaction_web_enabled", false) || !RemoteWebManager.isRemoteAvailable()) {
            return false;
        }
        String notSupportRemote = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_android_remote_interaction_not_support_list", "");
        // A missing or empty exclusion list lets every component load remotely.
        if (FP.empty(notSupportRemote)) {
            return true;
        }
        try {
            List<String> list = (List) new Gson().fromJson(new JsonParser().parse(notSupportRemote), new TypeToken<List<String>>() {
            }.getType());
            if (FP.empty(list)) {
                return true;
            }
            // The list is parsed as strings, so the id is turned into text before the lookup: with
            // ["42","7"], id 42 is rejected and id 8 is allowed.
            return !ListUtils.contains(list, "" + iInteractiveId);
        } catch (Exception e) {
            KLog.error(TAG, "IDynamicConfigResult parse notSupportRemote error ", e);
            // an unparsable exclusion list does not block remote loading
            return true;
        }
    }
}
