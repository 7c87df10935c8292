/*
 * Turns interaction events from the event bus into show, hide and back-press actions on a
 * live-room host. It keeps a weak reference to the host, a per-host interaction manager built from
 * the host's root layout, and a shared all-interaction manager reached through the interaction
 * service. attach must run first. While livingRef is null or its host has been collected, every
 * show, hide and back path returns early, and onDetach clears these fields again. Event handlers
 * work out a page index and an InteractionType, then funnel into showComponentPanel or
 * hideInteractionPanel. Visibility listeners are stored in fields so that managers created later
 * get them too.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.interaction.api.IAllInteractionMgr;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionMgr;
import com.duowan.kiwi.interaction.api.IInteractionUIExtender;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.impl.util.AllInteractionHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;

public class InteractionUIExtender extends ActivityUiExtender implements IInteractionUIExtender {
    //    新互动
    public IInteractionMgr interactionMgr;
    /**
     * Stored so that attach and setInteractionMgr can hand it to each newly created manager. It
     * may still be null when attach runs before setOnVisibleChangeListener.
     */
    public IInteractionMgr.OnVisibleChangeListener interactionVisibleListener;
    public IAllInteractionMgr.OnVisibleChangeListener allInteractionVisibleListener;

    /**
     * Weak, so this extender does not keep the host alive. A null field means not attached, and a
     * cleared referent means the host is gone; either one makes the handlers return early.
     */
    public WeakReference<IBaseLiving> livingRef = null;
    /**
     * Presenter of the room in which a component was last auto-opened. Query-driven opens use it
     * to skip repeats in the same room, and attach resets it to 0.
     */
    public long lastPresenterUid = 0;
    /**
     * Optional. When it is null, the interaction panel is never treated as disabled.
     */
    public IInteractionUIExtenderCallBack allianceModuleCallBack = null;

    /**
     * attach to the activity and setup the necessary fields in the module.
     *
     * @param activityUI IActivityUI object
     */
    @Override
    public void attach(IActivityUI activityUI,
                       IBaseLiving baseLiving,
                       IInteractionUIExtenderCallBack callBack) {
        // The base attach runs before anything else, so getActivity and the base state are ready
        // before the managers are built.
        super.attach(activityUI);
        livingRef = new WeakReference<>(baseLiving);
        this.allianceModuleCallBack = callBack;

        // Builds a fresh manager bound to this host's root layout and at once applies whatever
        // listener was stored earlier.
        interactionMgr = ServiceCenter2.getService(IInteractionComponent.class)
                .getUI().createInteractionMgr(baseLiving.getRootLayoutId());
        interactionMgr.setOnVisibleChangeListener(interactionVisibleListener);

        // The shared all-interaction manager is initialised with the same root layout and then
        // fetched back. It can still come back null, so the listener is only set when a manager
        // exists.
        ServiceCenter2.getService(IInteractionComponent.class).getUI().
                initAllInteractionMgr(baseLiving.getRootLayoutId());
        IAllInteractionMgr allInteractionmgr = ServiceCenter2.
                getService(IInteractionComponent.class).getUI().getAllInteractionMgr();
        if (allInteractionmgr != null) {
            allInteractionmgr.setOnVisibleChangeListener(allInteractionVisibleListener);
        }
        // Reset so that the first query-driven open after attaching is not skipped, even when the
        // presenter matches the previous attachment's.
        lastPresenterUid = 0;
    }

    /**
     * @return 屏蔽互动浮层的展示
     */
    private boolean isPanelDisabled() {
        // Delegates to the callback. Without a callback the panel is allowed.
        if (allianceModuleCallBack != null) {
            return allianceModuleCallBack.isInteractPanelShowDisable();
        }
        return false;
    }

    /**
     * Reads the needLogin query flag. An empty url gives false, and so does an opaque URI such as
     * mailto:a, because Android's Uri cannot read query parameters on those. For example,
     * ?needLogin=1 gives true, while ?needLogin=false or ?needLogin=0 gives false.
     */
    private boolean isLoginRequiredUrl(String url) {
        if (!FP.empty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null && !uri.isOpaque()) {
                return uri.getBooleanQueryParameter("needLogin", false);
            }
        }
        return false;
    }

    /**
     * An auto-close only hides the panel, so the fragment keeps its state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeComponentPage(InteractionEvents.AutoCloseInteractionEvent event) {
        KLog.info("InteractionUIExtender", "about to hide component");
        hideInteractionPanel(false);
    }

    /**
     * Closing a web page removes the fragment instead of only hiding it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeWebFragment(IWebPageEvents.CloseWebPageEvent event) {
        KLog.info("InteractionUIExtender", "hideWebFragment");
        hideInteractionPanel(true);
    }

    /**
     * Uses the manager from AllInteractionHelper, not the one fetched in attach. Without a
     * manager, the press is reported as not consumed.
     */
    private boolean onAllPanelBackPressed() {
        IAllInteractionMgr mgr = AllInteractionHelper.INSTANCE.getMgr();
        if (mgr != null) {
            return mgr.onBackPressed();
        }
        return false;
    }

    /**
     * Returns false, meaning not consumed, when the host is gone or no manager exists.
     */
    private boolean onPanelBackPressed() {
        if (livingRef == null) {
            return false;
        }
        IBaseLiving baseLiving = livingRef.get();
        if (baseLiving == null) {
            return false;
        }
        FragmentManager fragmentManager = baseLiving.getCompatFragmentManager();
        return interactionMgr != null && interactionMgr.onBackPressed(fragmentManager);
    }

    private void showComponentPanel(final int componentIndex, final boolean islandscape, final boolean
            useTranslucentStatus, boolean loadAnchorFromNetwork, InteractionType interactionType) {
        KLog.info("InteractionUIExtender", "showInteractionPanel componentId: "
                + componentIndex + " isLandscape: " + islandscape);
        // Sent before the guards, so the tip popup is dismissed even when the panel cannot be
        // opened.
        ArkUtils.send(new InteractionEvents.OnInteractionTipPopupHideEvent());

        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }
        // Skips the fragment transaction while the host activity is finishing.
        if (!baseLiving.isFinishing()&&interactionMgr!=null) {
            interactionMgr.showInteractionFragment(baseLiving.getCompatFragmentManager(), componentIndex,
                    islandscape, useTranslucentStatus, interactionType);
        }
    }

    @Override
    public void hideInteractionPanel(boolean needRemove) {
        KLog.info("InteractionUIExtender", "hideInteractionPanel, needRemove: %b", needRemove);
        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }
        if (!baseLiving.isFinishing()) {
            // The two flags are inverses: removing drops the state, and a plain hide keeps it.
            boolean needKeepState = !needRemove;
            // Only a visible fragment is hidden, so the hide event is posted once per visible
            // panel, however often hide is requested.
            if (interactionMgr != null && interactionMgr.isInteractionFragmentVisible(baseLiving
                    .getCompatFragmentManager())) {
                interactionMgr.hideInteractionFragment(
                        baseLiving.getCompatFragmentManager(), needRemove, needKeepState);
                ArkUtils.call(new InteractionEvents.OnInteractionFragmentHideEvent());
            }
        }
    }

    @Override
    public boolean isAllInteractionFragmentVisible() {
        // Same lookup as onAllPanelBackPressed. Without a shared manager, the panel counts as not
        // visible.
        IAllInteractionMgr mgr = AllInteractionHelper.INSTANCE.getMgr();
        if (mgr != null) {
            return mgr.isAllInteractionFragmentVisible();
        }
        return false;
    }

    @Override
    public boolean isInteractionFragmentVisible() {
        if(livingRef == null){
            return false;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return false;
        }
        FragmentManager fragmentManager = baseLiving.getCompatFragmentManager();
        return interactionMgr != null && interactionMgr.isInteractionFragmentVisible(fragmentManager);
    }

    /**
     * @return if the event is consumed by children component.
     */
    @Override
    public boolean onBackPressed() {
        // The all-interaction panel takes precedence. When both panels are visible, only that
        // panel receives the back press.
        if (isAllInteractionFragmentVisible()) {
            return onAllPanelBackPressed();
        } else if (isInteractionFragmentVisible()) {
            return onPanelBackPressed();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openComponentPage(FlagNamePair pair) {
        // The lookup runs even before the host check. pair.enabled is passed as the mini-program
        // flag and pair.name as the interactive id.
        Pair<Integer, InteractionType> pageIndexPair = ServiceCenter2.
                getService(IInteractionComponent.class).getModule().
                getPageIndexByInteractiveId(pair.enabled, pair.name);
        int pageIndex = pageIndexPair.first;
        InteractionType type = pageIndexPair.second;
        KLog.info("InteractionUIExtender",
                "openComponentPage, isMiniProgram: %b, interactiveId: %s, pageIndex: %d, type: %s",
                pair.enabled,pair.name,pageIndex,type);

        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }
        // A negative index or a null type means no page was found, so nothing is shown. For
        // example, (-1, null) is ignored, while (2, type) opens page 2.
        if (pageIndex >= 0 && type != null) {
            showComponentPanel(pageIndex,
                    OrientationUtil.isLandscape(),
                    baseLiving.isUseTranslucentStatus(),
                    true,
                    type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onComponentButtonClicked(InteractionEvents.OnInteractionButtonClickEvent event) {
        KLog.info("InteractionUIExtender", "onComponentButtonClicked index: "
                + event.componentIndex + " " + event.isLandscape);

        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }
        // Takes orientation from the click event rather than from OrientationUtil, and asks the
        // manager not to load the anchor from the network.
        showComponentPanel(event.componentIndex, event.isLandscape,
                baseLiving.isUseTranslucentStatus(), false, event.type);
    }

    @Override
    public void onDetach() {
        // The base detach runs first, then every reference to the host, the callback, the
        // listeners and the manager is cleared. Later handlers then return early.
        super.onDetach();
        livingRef = null;
        this.allianceModuleCallBack = null;
        this.interactionVisibleListener = null;
        this.allInteractionVisibleListener = null;
        interactionMgr = null;
        // Releases the shared all-interaction manager that attach initialised through the same
        // service.
        ServiceCenter2.getService(IInteractionComponent.class).getUI().removeAllInteractionMgr();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide event) {
        // Only hide events whose target is 3 are handled here; any other target is ignored.
        if (event.getTarget() != 3) {
            return;
        }
        KLog.info("InteractionUIExtender", "onEventToHide about to hide component");
        hideInteractionPanel(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInteractionComponentPanelClose(InteractionEvents.CloseInteractionEvent event) {
        KLog.info("InteractionUIExtender", "onInteractionComponentPanelClose, needRemove: %b",
                event.needRemove);
        hideInteractionPanel(event.needRemove);
    }

    /**
     * Open/Show component UI
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openComponentPage(InteractionEvents.AutoOpenInteractionEvent event) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (!event.isForce && !liveInfo.isBeginLiving()) {
            KLog.info("InteractionUIExtender", "openComponentPage failed, cause: %s", "not living");
            return;
        }

        if (!liveInfo.hasVerified()) {
            KLog.info("InteractionUIExtender", "openComponentPage failed, cause: %s", "not verified");
            return;
        }

        if (liveInfo.isCopyrightLimit()) {
            KLog.info("InteractionUIExtender", "openComponentPage failed, cause: %s", "isCopyrightLimit");
            return;
        }

        if (isPanelDisabled()) {
            KLog.warn("InteractionUIExtender", "interact panel disable!");
            return;
        }

        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }
        // A state of 1 opens the matching component; any other value hides the panel that is
        // currently showing.
        if (event.componentInfo.tDynInfo.iComState == 1) {
            List<ComponentPanelItemInfo> interactiveComInfo = ServiceCenter2.getService(IInteractionComponent.class)
                    .getModule().getComponentListInViewPager(event.type);
            // With no components of this type in the pager there is nothing to select, so the
            // event is dropped.
            if (FP.empty(interactiveComInfo)) {
                return;
            }

            long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class)
                    .getLiveInfo().getPresenterUid();
            // Query events are de-duplicated per room. Once a component has opened in presenter
            // U's room, later query events with presenter U return here. A new presenter V goes
            // on, and so does any non-query event.
            if (event.query && presenterUid == lastPresenterUid) {
                return;
            }

            // The component is matched on both sVUrl and iComID, and its position i in the pager
            // list becomes the page index. The first match wins. If nothing matches, nothing is
            // shown and lastPresenterUid stays as it was.
            for (int i = 0; i < interactiveComInfo.size(); i++) {
                ComponentPanelItemInfo comp = ListUtils.get(interactiveComInfo, i, null);
                if (comp == null) {
                    continue;
                }
                if (TextUtils.equals(comp.getInteractiveComInfo().tStaticInfo.sVUrl, event.componentInfo.tStaticInfo.sVUrl)
                        && comp.getInteractiveComInfo().tStaticInfo.iComID == event.componentInfo.tStaticInfo.iComID) {
                    showComponentPanel(i, OrientationUtil.isLandscape(), baseLiving.isUseTranslucentStatus(),
                            true, event.type);
                    // Recorded only after a match has been handed to showComponentPanel, so a
                    // failed search does not block later query events in this room.
                    lastPresenterUid = presenterUid;
                    KLog.info("InteractionUIExtender", "about to show component [%s] in live room %d",
                            event.componentInfo.tStaticInfo.sComName, presenterUid);
                    return;
                }
            }
        } else {
            // close current showing component
            KLog.info("InteractionUIExtender", "about to hide component");
            hideInteractionPanel(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openWebFragment(IWebPageEvents.ShowWebFragmentEvent event) {
        KLog.info("InteractionUIExtender", "openWebFragment webUrl=%s, ratio=%s, fullScreen=%b, showDialog=%b",
                event.webUrl, event.ratio, event.fullScreen, event.showDialog);

        //url为app内跳或h5,则直接跳出,否则弹出无法打开活动层
        if (!event.showDialog && ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(event.webUrl)) {
            // When no dialog is requested and the springboard supports the url, the url is started
            // through the springboard from the current activity instead of in a fragment.
            ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), event.webUrl);
        }
        else if (getActivity() instanceof FragmentActivity) {
            // For a url that needs no login, the condition short-circuits and loginAlert is never
            // called. For a login-required url, loginAlert runs with the host as a
            // FragmentActivity, and the warning is logged only when it returns true.
            if (!isLoginRequiredUrl(event.webUrl) || (ServiceCenter2.
                    getService(ILoginUI.class).loginAlert(
                    (FragmentActivity) getActivity(), 2131824307
            ))) {
                KLog.warn("InteractionUIExtender", "showWebFragment return, cause: not support!");
            }
        }
    }

    @Override
    public void removeOnAllInteractionPanelVisibleChangeListener(){
        // Clears both the stored field and the shared manager's listener.
        this.allInteractionVisibleListener = null;
        IAllInteractionMgr mgr = AllInteractionHelper.INSTANCE.getMgr();
        if(mgr != null){
            mgr.setOnVisibleChangeListener(null);
        }
    }

    @Override
    public void setInteractionMgr(int rootLayoutId) {
        // Replaces the manager held in the field with one built for the given layout, then applies
        // the stored listener to it.
        interactionMgr = ServiceCenter2
                .getService(IInteractionComponent.class).getUI().
                createInteractionMgr(rootLayoutId);
        interactionMgr.setOnVisibleChangeListener(interactionVisibleListener);
    }

    @Override
    public void setOnAllInteractionPanelVisibleChangeListener(IAllInteractionMgr.OnVisibleChangeListener listener) {
        // Stored first, so a later attach applies it even when no shared manager exists yet.
        this.allInteractionVisibleListener = listener;
        IAllInteractionMgr mgr = AllInteractionHelper.INSTANCE.getMgr();
        if(mgr != null){
            mgr.setOnVisibleChangeListener(allInteractionVisibleListener);
        }
    }

    @Override
    public void setOnVisibleChangeListener(IInteractionMgr.OnVisibleChangeListener onVisibleChangeListener) {
        // Stored first, so attach or setInteractionMgr can apply it to a manager created later.
        this.interactionVisibleListener = onVisibleChangeListener;
        if(interactionMgr != null){
            interactionMgr.setOnVisibleChangeListener(interactionVisibleListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openComponentPage(InteractionEvents.OnInteractionPageOpenByTypeEvent event) {
        KLog.info("InteractionUIExtender", "openComponentPage, componentType: %s", event.componentType);

        if(livingRef == null){
            return;
        }
        IBaseLiving baseLiving = livingRef.get();
        if(baseLiving == null){
            return;
        }

        // Only a null type stops the open here; the index is passed on exactly as returned, and
        // the anchor is not loaded from the network.
        Pair<Integer, InteractionType> pageIndexPair = ServiceCenter2
                .getService(IInteractionComponent.class).getModule().
                getPageIndexByComponentType(event.componentType);
        int pageIndex = pageIndexPair.first;
        InteractionType interactionType = pageIndexPair.second;
        if (interactionType != null) {
            showComponentPanel(pageIndex,
                    OrientationUtil.isLandscape(),
                    baseLiving.isUseTranslucentStatus(),
                    false,
                    interactionType);
        }
    }
}
