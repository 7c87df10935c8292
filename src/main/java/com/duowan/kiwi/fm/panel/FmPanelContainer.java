/*
 * Shows the slide-up panels of the FM live room in one panel container and reacts to event-bus
 * messages, all delivered on the main thread, as well as direct calls. Each show method builds a
 * PanelDelegate whose createInstance gets a fragment from a service module and whose show displays
 * it; the delegate and a panel tag go to the base class's showPanel. Some delegates are stored in
 * fields and built only on the first call, while others are rebuilt on every call. Before a panel
 * opens, handlers check the network, login, device support or resource readiness. Panel visibility
 * flows into onVisibleChanged, which records it and passes it to an optional callback.
 */
package com.duowan.kiwi.fm.panel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.ActivityFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.ar.api.IUnityExportModule;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.common.event.LuckyBagEvent;
import com.duowan.kiwi.common.event.MotorcadeEvent;
import com.duowan.kiwi.fm.view.block.FmBlockRaffleEffect;
import com.duowan.kiwi.fm.view.props.crossplatform.HYRNFmGiftPanel;
import com.duowan.kiwi.fm.view.props.header.FMMutableHeader;
import com.duowan.kiwi.fm.view.props.order.FmOrderExtraTabController;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.interaction.api.AbsMiniAppComponentPagerFragment;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.IPropertyFragment;
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader;
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction;
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.ui.interaction.ActionItemListener;
import com.duowan.kiwi.ui.live.BasePanelContainer;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.core.DiyPetMountsPanelEvent;
import app.core.JokePayPanelEvent;
import app.core.DiyPanelEvent;
import app.core.ServiceCenter2;

/**
 * Implements OnVisibleListener so that it can pass itself to the badge, motorcade, lucky bag and
 * unity scene fragments and get their visibility changes in onVisibleChanged.
 */
public class FmPanelContainer extends BasePanelContainer implements BaseAnimFragment.OnVisibleListener {
    private static final String TAG = "FmPanelContainer";

    /**
     * Set by the constructor and read by the badge panel, the DIY pet-mount unity panel and
     * isUseTranslucentStatus. It is public, so a later change affects only delegates built after
     * that change.
     */
    public boolean useTranslucentStatus;
    /**
     * The send-props target used by the property panel's send callback. It is final and set once
     * in the constructor.
     */
    public final IPropsExpenseCenter propsExpenseCenter;
    /**
     * Each delegate field either stays null until its show method first runs, or is replaced on
     * every call of its show method.
     */
    public PanelDelegate<BaseSlideUpFragment> motorcadePanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> badgePanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> unityPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> luckyBagPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> unityScenePanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> masterProfilePanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> myOrderListPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> orderOptionPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> orderToPayPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> orderDetailPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> orderDetailPopupByInfoDelegate;
    public PanelDelegate<BaseSlideUpFragment> orderDetailPopupByIdDelegate;
    public PanelDelegate<BaseSlideUpFragment> voucherListPanelDelegate;
    public PanelDelegate<BaseSlideUpFragment> blockEffectPanelDelegate;
    /**
     * Optional listener that hears each visibility change. It stays null until setSubPanelCallback
     * is called, and onVisibleChanged checks for null before calling it.
     */
    public OnSubPanelCallback subPanelCallback;
    /**
     * Last visibility reported through onVisibleChanged. It starts false and is returned by
     * isPanelVisible.
     */
    public boolean visible = false;
    /**
     * Static and mutable, so every container shares it. showOnlineUserListFragment replaces it
     * with the "fragmentTag" argument of the fragment it creates, and all later lookups use the
     * new value.
     */
    public static String onlineUserListFragmentTag = "FmAdminUserOnlineListFragment";

    public FmPanelContainer(@NonNull ActivityFragment fragment, IPropsExpenseCenter propsExpenseCenter, boolean useTranslucentStatus) {
        super(fragment);
        this.propsExpenseCenter = propsExpenseCenter;
        this.useTranslucentStatus = useTranslucentStatus;
    }

    /**
     * The delegate is built only when unityPanelDelegate is null. Later calls reuse it, so
     * createInstance keeps the useTranslucentStatus, propId and sceneName from the first call,
     * while panelTag is taken fresh on each call. No visibility listener is attached to the
     * fragment here.
     */
    public final void showUnityPanelOnce(final boolean useTranslucentStatus, final int propId, String panelTag, final String sceneName) {
        if (null == unityPanelDelegate) {
            unityPanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
                @Override
                public BaseSlideUpFragment createInstance() {
                    return ServiceCenter2.getService(IUnityModule.class)
                            .getUnityNativeUI()
                            .createUnityPanelInstance(useTranslucentStatus, propId, sceneName);
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel(panelTag, unityPanelDelegate);
    }

    /**
     * A new delegate is built on every call, so each instance uses the arguments of the current
     * call. The fragment gets this container as its visibility listener, unlike the fragment from
     * showUnityPanelOnce.
     */
    public final void showUnityScenePanel(final boolean useTranslucentStatus, final int propId, String panelTag, final String sceneName) {
        unityScenePanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
            @Override
            public BaseSlideUpFragment createInstance() {
                BaseSlideUpFragment fragment = ServiceCenter2.getService(IUnityModule.class)
                        .getUnityNativeUI()
                        .createUnityPanelInstance(useTranslucentStatus, propId, sceneName);
                fragment.setOnVisibleListener(FmPanelContainer.this);
                return fragment;
            }
            @Override
            public void show(BaseSlideUpFragment baseSlideUpFragment) {
                baseSlideUpFragment.showView();
            }
        };
        showPanel(panelTag, unityScenePanelDelegate);
    }

    /**
     * badgePanelDelegate is created once. After that, every argument captured by createInstance
     * comes from the first call. For example, a second call with a different selectUid still
     * reaches the factory with the first selectUid whenever a new instance is created. The panel
     * tag is the badge UI's title, the same value that register removes.
     */
    public final void showBadgeFragment(final int selectPage,
                                   final boolean selectYearPackage,
                                   final boolean useTranslucentStatus,
                                   final int autoPay,
                                   final int sourceType, final int tabSel, final long selectUid) {
        if (null == badgePanelDelegate) {
            badgePanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
                @Override
                public BaseSlideUpFragment createInstance() {
                    BaseSlideUpFragment fragment = ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().createSlideUpFragment(
                            selectPage,
                            selectYearPackage,
                            useTranslucentStatus,
                            autoPay,
                            sourceType,
                            tabSel,
                            selectUid);
                    fragment.setOnVisibleListener(FmPanelContainer.this);
                    return fragment;
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel(ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().getBadgeTitle(), badgePanelDelegate);
    }

    /**
     * A fresh delegate is built on every call. The fragment is told it is in FM mode through the
     * "fm_mode" argument, and it gets the caller's listener. Each show sets portrait mode before
     * showView.
     */
    public void showMiniAppComponentPager(final ActionItemListener listener) {
        KLog.info(TAG, "showMiniAppComponentPager");
        showPanel("MiniAppComponentPager", new PanelDelegate<AbsMiniAppComponentPagerFragment>(){
            @Override
            public AbsMiniAppComponentPagerFragment createInstance(){
                AbsMiniAppComponentPagerFragment fragment = ServiceCenter2.getService(IInteractionComponent.class).getUI().getMiniAppComponentPager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("fm_mode", true);
                fragment.setArguments(bundle);
                fragment.setActionItemListener(listener);
                return fragment;
            }
            @Override
            public void show(AbsMiniAppComponentPagerFragment absMiniAppComponentPagerFragment) {
                absMiniAppComponentPagerFragment.setLandscape(false);
                absMiniAppComponentPagerFragment.showView();
            }
        });
    }

    /**
     * Built once and reused, with no arguments. The fragment is created directly here, not through
     * a service.
     */
    public final void showBlockEffectPanel() {
        if (null == blockEffectPanelDelegate) {
            blockEffectPanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
                @Override
                public BaseSlideUpFragment createInstance() {
                    return new FmBlockRaffleEffect();
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel("FmBlockEffect", blockEffectPanelDelegate);
    }

    /**
     * Uses uid 0 and no open parameters.
     */
    public void showPropertyPanelDefault() {
        showPropertyPanelFor(0L);
    }

    public void showPropertyPanelFor(final long uid) {
        showPropertyPanelWithParams(uid, null);
    }

    /**
     * Opens the gift (property) panel for a target uid, with optional open parameters. A new
     * delegate is built on every call, so uid and openParams are always current. After showPanel
     * returns, the method may post a gift-selection event and switch the unity module to its main
     * scene.
     */
    public void showPropertyPanelWithParams(final long uid, PropOpenParams openParams) {
        PanelDelegate<IPropertyFragment> delegate = new PanelDelegate<IPropertyFragment>() {
            @Override
            public IPropertyFragment createInstance() {
                // Sends gifts through this container's propsExpenseCenter. The callback receives
                // propStyle but does not pass it to sendProps.
                IPropertyFragment fragment = ServiceCenter2.getService(IPropsComponent.class).getPropUI().addPropertyPanel(uid, openParams, (anchors, env, propId, propCount, propStyle, subscriber) -> {
                    IPropsExpenseCenter expenseCenter = propsExpenseCenter;
                    expenseCenter.sendProps(anchors, env, propId, propCount, subscriber);
                });

                // Returns the selection header that the props module shares. If the module holds
                // none, it creates an FMMutableHeader and stores it in the module, so later calls
                // and later panels get the same instance. The header field only keeps the last
                // value returned.
                Function0<FmSelectionHeader> headerSupplier = new Function0<FmSelectionHeader>() {
                    public FmSelectionHeader header;

                    @Override
                    public FmSelectionHeader invoke() {
                        header = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader();
                        if (header == null) {
                            header = new FMMutableHeader(getOwnerActivity(FmPanelContainer.this));
                            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setSelectionHeader(header);
                        }
                        return header;
                    }
                };

                // Built before the LifecycleOwner check, but it is attached to the fragment only
                // when that check passes.
                FmOrderExtraTabController fmOrderExtraTabController = new FmOrderExtraTabController(
                        getControllerActivity(FmPanelContainer.this),
                        uid,
                        fragment,
                        headerSupplier);

                // If the fragment is not a LifecycleOwner, it is returned at once. It then has no
                // tab controller observers, tip setting, combined visibility listener or header
                // listener.
                if (!(fragment instanceof LifecycleOwner)) {
                    ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("PropertyPortraitPanel must be a lifecycleOwner!"));
                    return fragment;
                }
                ((LifecycleOwner) fragment).getLifecycle().addObserver(fmOrderExtraTabController);
                ((LifecycleOwner) fragment).getLifecycle().addObserver(new HYRNFmGiftPanel.FmPanelObserver(fmOrderExtraTabController));
                // Tips are turned off only when the meeting module reports room mode 1. Every
                // other mode turns them on.
                fragment.setEnableShowTip(ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() != 1);
                // One listener updates this container's visibility state and also tells the tab
                // controller, so both see the same sequence of changes.
                fragment.setOnVisibleListener(visible -> {
                    onVisibleChanged(visible);
                    fmOrderExtraTabController.onPropFragmentVisibleChange(visible);
                });
                // Each header request calls the supplier again, which reads the module's current
                // shared header.
                fragment.addHeaderListener(headerSupplier::invoke);
                return fragment;
            }
            @Override
            public void show(IPropertyFragment baseSlideUpFragment) {
                // Runs on every show, so a reused fragment is pointed at the uid of the current
                // call. A null header is skipped, and the panel is still shown.
                IHeaderAction headerAction = baseSlideUpFragment.getHeader();
                if (headerAction != null) {
                    headerAction.setTargetUid(uid);
                }
                baseSlideUpFragment.showView();
            }
        };
        showPanel(IPropertyFragment.TAG, delegate);
        // The selection event is posted after showPanel, and only when open parameters were given.
        // The default and uid-only overloads post nothing.
        if (null != openParams) {
            ArkUtils.send(new PropsEvents.GiftPanelSelected(openParams));
        }
        // The unity main-scene switch runs only when the app constant flag getPitaya is false.
        if (!AppConstant.getPitaya()) {
            ServiceCenter2.getService(IUnityExportModule.class).gotoMainScene(getActivity());
        }
    }

    public void showPropertyPanelWithOpenParams(final PropOpenParams openParams) {
        showPropertyPanelWithParams(0L, openParams);
    }

    /**
     * The delegate is cached after the first call, so extUuid is captured from that first call.
     * The tag comes from the motorcade UI on every call.
     */
    public final void showMotorcadeFragment(final String extUuid) {
        if(null == motorcadePanelDelegate){
            motorcadePanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
                @Override
                public BaseSlideUpFragment createInstance() {
                    BaseSlideUpFragment fragment = ServiceCenter2.getService(IMotorcadeComponent.class).getUI().createMotorcadeFragment(extUuid);
                    fragment.setOnVisibleListener(FmPanelContainer.this);
                    return fragment;
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel(ServiceCenter2.getService(IMotorcadeComponent.class).getUI().getMotorcadeFragmentTag(), motorcadePanelDelegate);
    }

    /**
     * Returns the same container id whatever view is passed.
     */
    @Override
    public int findRootId(View view) {
        return R.id.panel_container;
    }

    /**
     * Calls the base registration first, then removes any panels under the listed tags: the badge
     * title, the property panel tag, the order, master-profile and pay panels, and both DIY unity
     * panels. Panels under other tags, such as "VoucherListFragment" or the motorcade and lucky
     * bag tags, are not removed here.
     */
    @Override
    public void register() {
        super.register();
        removePanels(ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().getBadgeTitle(),
                IPropertyFragment.TAG,
                "OrderDetailFragment",
                "OrderOptionFragment",
                "AccompanyMasterProfileFragment",
                "AccompanyOrderListFragment",
                "AccompanyOrderToPayFragment",
                "AccompanyOrderDetailPopupFragment",
                "DIYGiftPanel",
                "DIYPetMountsPanel");
    }

    /**
     * Ignores a null event. It stops when loginAlert returns false, and otherwise opens the
     * motorcade panel with the event's extUuid.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMotorcadeView(MotorcadeEvent.ShowMotorcadePanel panel) {
        if (null == panel) {
            return;
        }
        // loginAlert gets the activity and a resource id, and the panel opens only when it returns
        // true.
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131821000)) {
            return;
        }
        showMotorcadeFragment(panel.getExtUuid());
    }

    /**
     * Only proceeds when loginAlert allows it. It then reports a click event and opens the badge
     * panel with the event's fields and this container's useTranslucentStatus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansBadgeView(BadgeEvent.OpenFansBadgeFragment openFansBadgeFragment) {
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131821000)) {
            return;
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Sendword/ChangeFansbedge");
        showBadgeFragment(openFansBadgeFragment.pageSelect, openFansBadgeFragment.selectYearPackage,useTranslucentStatus, openFansBadgeFragment.autoPay, openFansBadgeFragment.sourceType, openFansBadgeFragment.tabSelect,openFansBadgeFragment.selectUid);
    }

    /**
     * Diy礼物点击
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiyPanelView(DiyPanelEvent diyPanelInfo) {
        // The checks run in this order: null event, propId, network, the getPitaya flag, then
        // unity support. Each failed check returns early, and all but the first two show a toast.
        KLog.info(TAG, "onDiyPanelView");
        if (diyPanelInfo == null) {
            return;
        }
        // Only propId 20545 is accepted. Any other id is logged and dropped.
        if (diyPanelInfo.propId != 20545) {
            KLog.info(TAG, "onDiyPanelView return cause error propId");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        if (AppConstant.getPitaya()) {
            ToastUtil.showToast("小鹿电竞不支持Diy礼物");
            return;
        }
        if (!ServiceCenter2.getService(IUnityExportModule.class).isSupportUnity()) {
            ToastUtil.showToast("当前系统不支持，请尝试更换设备");
            return;
        }
        // The resource check reports through a callback. The login check and the opening of the
        // panel both wait until that callback gets true, and false only shows a toast.
        ServiceCenter2.getService(IDynamicResInterceptor.class).goArTest(new OldInterceptorCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (aBoolean) {
                    boolean isLoginAlert = ServiceCenter2.getService(ILoginUI.class).loginAlert(getLoginAlertActivity(FmPanelContainer.this), 2131821000);
                    if (!isLoginAlert) {
                        return;
                    }
                    // Goes through the static helper to showUnityScenePanel, which builds a new
                    // delegate, so this propId and scene are used every time.
                    showUnityPanelFor(FmPanelContainer.this,
                            isUseTranslucentStatus(FmPanelContainer.this),
                            diyPanelInfo.propId,
                            "DIYGiftPanel",
                            "GiftEngineScene");
                } else {
                    ToastUtil.showToast("资源下载中，请稍后");
                }
            }
        });

    }

    /**
     * Diy玩法点击
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDIYPetMountsPanelShow(DiyPetMountsPanelEvent e) {
        KLog.info(TAG, "onDiyPanelView");
        if (e == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        if (AppConstant.getPitaya()) {
            ToastUtil.showToast("小鹿电竞不支持Diy礼物");
            return;
        }
        if (!ServiceCenter2.getService(IUnityExportModule.class).isSupportUnity()) {
            ToastUtil.showToast("当前系统不支持，请尝试更换设备");
            return;
        }
        ServiceCenter2.getService(IDynamicResInterceptor.class).goArTest(new OldInterceptorCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (aBoolean) {
                    boolean isLoginAlert = ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131821000);
                    if (!isLoginAlert) {
                        return;
                    }
                    ArkUtils.send(new InteractionEvents.CloseInteractionEvent());
                    // Goes through showUnityPanelOnce with propId 0. The cached delegate keeps the
                    // scene and translucency of its first build.
                    showUnityPanelOnce(useTranslucentStatus, 0, "DIYPetMountsPanel", "MountPetScene");
                } else {
                    ToastUtil.showToast("资源下载中，请稍后");
                }
            }
        });
    }

    /**
     * Rebuilds the delegate on every call so that the bundle holds the current coupons and price.
     * "choose_to_pay_order" is always true from this path.
     */
    private void showAccompanyVoucherFragment(final ArrayList<ACCouponInfo> couponInfos, final int price) {
        voucherListPanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
            @Override
            public BaseSlideUpFragment createInstance() {
                BaseSlideUpFragment fragment = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getVoucherListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("voucher_list", couponInfos);
                bundle.putInt("voucher_price", price);
                bundle.putBoolean("choose_to_pay_order", true);
                fragment.setArguments(bundle);
                return fragment;
            }
            @Override
            public void show(BaseSlideUpFragment baseSlideUpFragment) {
                baseSlideUpFragment.showView();
            }
        };
        showPanel("VoucherListFragment", voucherListPanelDelegate);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowVoucherListFragment(AccompanyEvent.AccompanyShowVouchers event) {
        // Passes the event's coupon list and price straight to the voucher panel.
        showAccompanyVoucherFragment(event.couponInfos, event.price);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAccompanyDismissVouchers(AccompanyEvent.AccompanyDismissVouchers event) {
        // Closes the voucher panel by the same tag used when it was shown.
        removePanels("VoucherListFragment");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJokePayPanelShow(JokePayPanelEvent jokePayPanelInfo) {
        KLog.info(TAG, "onJokePayPanelShow");
        if (jokePayPanelInfo == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        ServiceCenter2.getService(IInputBarComponent.class).getUI().showEmotionUnLockFragment(getActivity(), jokePayPanelInfo.emotionData, null, jokePayPanelInfo.unlockExtra);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickMyOrder(AccompanyEvent.AccompanyListFragmentClicked event) {
        // This check uses ArkUtils.networkAvailable, while the DIY and joke-pay handlers use
        // NetworkUtils.isNetworkAvailable.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        showMyOrderListFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickOrderDetail(AccompanyEvent.OrderDetailPopupFragmentClicked event) {
        showOrderDetailPopupByInfo(event.orderInfo);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickOrderDetail(AccompanyEvent.OrderDetailByIdFragmentClicked event) {
        showOrderDetailPopupById(event.orderId);
    }

    /**
     * Removes the order-detail popup and the to-pay panel before showing the order list, so
     * neither stays on top of it. The list delegate itself is created once.
     */
    public final void showMyOrderListFragment() {
        removePanels("AccompanyOrderDetailPopupFragment");
        removePanels("AccompanyOrderToPayFragment");

        if(null == myOrderListPanelDelegate){
            myOrderListPanelDelegate = new PanelDelegate<BaseSlideUpFragment>(){
                @Override
                public BaseSlideUpFragment createInstance() {
                    return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getMyOrderPopupFragment();
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel("AccompanyOrderListFragment", myOrderListPanelDelegate);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickMasterProfile(AccompanyEvent.ComponentAccompanyClicked event) {
        // When the network is available, reports a click with the current time, adds the uid only
        // when logged in, and then opens the master profile.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }

        OrderReportHelper reportHelper = OrderReportHelper.build("Click/Interactive/Peiwan");
        reportHelper.withTime(System.currentTimeMillis());
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            reportHelper.withUid(loginModule.getUid());
        }
        reportHelper.report();

        showMasterProfileFragment();
    }

    /**
     * Removes only the to-pay panel before showing the profile. The profile delegate is cached.
     */
    public final void showMasterProfileFragment() {
        removePanels("AccompanyOrderToPayFragment");
        if(null == masterProfilePanelDelegate){
            masterProfilePanelDelegate = new PanelDelegate<BaseSlideUpFragment>(){
                @Override
                public BaseSlideUpFragment createInstance() {
                    return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getMasterProfileFragment();
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel("AccompanyMasterProfileFragment", masterProfilePanelDelegate);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickOrderToPay(final AccompanyEvent.AccompanyOrderToPayClicked event) {
        showOrderToPayFragment(event);
    }

    /**
     * Removes the detail popup and the voucher list first. A new delegate is built on every call
     * so that the fragment gets this event's callback and the fields copied into its bundle.
     */
    public final void showOrderToPayFragment(final AccompanyEvent.AccompanyOrderToPayClicked event) {
        removePanels("AccompanyOrderDetailPopupFragment");
        removePanels("VoucherListFragment");

        orderToPayPanelDelegate = new PanelDelegate<BaseSlideUpFragment>(){
            @Override
            public BaseSlideUpFragment createInstance() {
                BaseSlideUpFragment fragment = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderToPayPopupFragment(event.callback);
                Bundle bundle = new Bundle();
                bundle.putString("srcExt", event.srcExt);
                bundle.putInt("skillId", event.skillId);
                bundle.putInt("orderSource", event.srcType);
                bundle.putLong("masterId", event.masterId);
                bundle.putInt("order_type", event.orderType);
                bundle.putInt("order_count", event.orderCount);
                fragment.setArguments(bundle);
                return fragment;

            }
            @Override
            public void show(BaseSlideUpFragment baseSlideUpFragment) {
                baseSlideUpFragment.showView();
            }
        };
        showPanel("AccompanyOrderToPayFragment", orderToPayPanelDelegate);
    }

    /**
     * Cached delegate with no arguments. Nothing is removed before it is shown.
     */
    public void showOrderOptionFragment(){
        if(null == orderOptionPanelDelegate){
            orderOptionPanelDelegate = new PanelDelegate<BaseSlideUpFragment>(){
                @Override
                public BaseSlideUpFragment createInstance() {
                    return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderOptionFragment();
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel("OrderOptionFragment", orderOptionPanelDelegate);
    }

    /**
     * Cached delegate with no arguments. Nothing is removed before it is shown.
     */
    public void showOrderDetailFragment(){
        if(null == orderDetailPanelDelegate){
            orderDetailPanelDelegate = new PanelDelegate<BaseSlideUpFragment>(){
                @Override
                public BaseSlideUpFragment createInstance() {
                    return ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderDetailFragment();
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel("OrderDetailFragment", orderDetailPanelDelegate);
    }

    /**
     * Shares the "AccompanyOrderDetailPopupFragment" tag and factory with
     * showOrderDetailPopupById. Only the argument differs: here a parcelable order under
     * "orderinfo". The to-pay panel is removed first.
     */
    public final void showOrderDetailPopupByInfo(final ACOrderInfo orderInfo) {
        removePanels("AccompanyOrderToPayFragment");
        orderDetailPopupByInfoDelegate = new PanelDelegate<BaseSlideUpFragment>(){
            @Override
            public BaseSlideUpFragment createInstance() {
                BaseSlideUpFragment fragment = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderDetailPopupFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderinfo", orderInfo);
                fragment.setArguments(bundle);
                return fragment;
            }
            @Override
            public void show(BaseSlideUpFragment baseSlideUpFragment) {
                baseSlideUpFragment.showView();
            }
        };
        showPanel("AccompanyOrderDetailPopupFragment", orderDetailPopupByInfoDelegate);
    }

    /**
     * Same tag and factory as showOrderDetailPopupByInfo, but it passes just the id string under
     * "orderid".
     */
    public final void showOrderDetailPopupById(final String orderId) {
        removePanels("AccompanyOrderToPayFragment");
        orderDetailPopupByIdDelegate = new PanelDelegate<BaseSlideUpFragment>(){
            @Override
            public BaseSlideUpFragment createInstance() {
                BaseSlideUpFragment fragment = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOrderDetailPopupFragment();
                Bundle bundle = new Bundle();
                bundle.putString("orderid", orderId);
                fragment.setArguments(bundle);
                return fragment;
            }
            @Override
            public void show(BaseSlideUpFragment baseSlideUpFragment) {
                baseSlideUpFragment.showView();
            }
        };
        showPanel("AccompanyOrderDetailPopupFragment", orderDetailPopupByIdDelegate);
    }

    // 展示在线用户列表
    public void showOnlineUserListFragment() {
        PagerChildListFragment f = (PagerChildListFragment) findFragmentByTag(onlineUserListFragmentTag);
        if (f == null) {
            f = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getOnlineUserListFragment();
            // Hides the fragment whenever it reports false. The lookup runs at callback time, so
            // it uses the tag as replaced below.
            f.visibleSubjectListener().subscribe(b -> {
                if (!(Boolean) b) {
                    try {
                        // A failed lookup or hide is logged and does not propagate out of the
                        // subscription.
                        PagerChildListFragment fIn = (PagerChildListFragment) findFragmentByTag(onlineUserListFragmentTag);
                        hideFragmentSafe(fIn);
                    } catch (Exception e) {
                        KLog.error(TAG, "showUserOnLineListFragment hide Fragment error:%s", e.getMessage());
                    }
                }
            });
            // 从参数中获取 fragment tag
            onlineUserListFragmentTag = f.getArguments().getString("fragmentTag", onlineUserListFragmentTag);
            // The tag is read before addFragment, so the add and later findFragmentByTag calls use
            // the same value.
            addFragment(f, onlineUserListFragmentTag);
        } else {
            showFragment(f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openLuckyBagMiniApp(final LuckyBagEvent.OpenLuckyBagMiniApp openLuckyBagMiniApp) {
        // Does nothing for a null event. Otherwise it needs loginAlert to return true before
        // opening the lucky bag panel.
        if(null != openLuckyBagMiniApp){
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131821000)) {
                return;
            }
            showLuckyBagFragment(openLuckyBagMiniApp.getExtUuid());
        }
    }

    /**
     * The delegate is cached after the first call, so extUuid comes from that first call. The tag
     * is read from the lucky bag UI on every call.
     */
    public final void showLuckyBagFragment(final String extUuid) {
        if(null == luckyBagPanelDelegate){
            luckyBagPanelDelegate = new PanelDelegate<BaseSlideUpFragment>() {
                @Override
                public BaseSlideUpFragment createInstance() {
                    BaseSlideUpFragment fragment = ServiceCenter2.getService(ILuckyBagComponent.class).getUI().createLuckyBagFragment(extUuid);
                    fragment.setOnVisibleListener(FmPanelContainer.this);
                    return fragment;
                }
                @Override
                public void show(BaseSlideUpFragment baseSlideUpFragment) {
                    baseSlideUpFragment.showView();
                }
            };
        }
        showPanel(ServiceCenter2.getService(ILuckyBagComponent.class).getUI().getLuckyBagFragmentTag(), luckyBagPanelDelegate);
    }

    /**
     * Called by fragments that have this container as their listener and by the property panel's
     * combined listener. It stores the value, then forwards it when a callback is set.
     */
    @Override
    public void onVisibleChanged(boolean isVisible) {
        this.visible = isVisible;
        if(subPanelCallback != null) {
            subPanelCallback.onVisibilityChanged(isVisible);
        }
    }

    /**
     * Reports the last value stored by onVisibleChanged. It is false before any change arrives.
     */
    public boolean isPanelVisible() {
        return visible;
    }

    public void setSubPanelCallback(OnSubPanelCallback callback) {
        this.subPanelCallback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowFmBlockPanel(AccompanyEvent.BlockGiftEffect effect) {
        // Only the "cdn_panel_fm" effect type opens the block effect panel. Other types are
        // ignored.
        if ("cdn_panel_fm".equals(effect.type)) {
            showBlockEffectPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickBlockEffect() {

    }

    /**
     * Set with setSubPanelCallback and invoked on every visibility change that onVisibleChanged
     * receives.
     */
    public interface OnSubPanelCallback {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Static entry point that forwards to showUnityScenePanel on the given container.
     */
    public static void showUnityPanelFor(final FmPanelContainer container,
                                          final boolean isUseTranslucentStatus,
                                          final int propId,
                                          final String tag,
                                          final String scene) {
        container.showUnityScenePanel(isUseTranslucentStatus, propId, tag, scene);
    }

    /**
     * Returns the container's current useTranslucentStatus field.
     */
    public static boolean isUseTranslucentStatus(FmPanelContainer container) {
        return container.useTranslucentStatus;
    }

    /**
     * This and the next two helpers all return the container's getActivity().
     */
    public static Activity getControllerActivity(FmPanelContainer container) {
        return container.getActivity();
    }

    public static Activity getOwnerActivity(FmPanelContainer container) {
        return container.getActivity();
    }

    public static Activity getLoginAlertActivity(FmPanelContainer container) {
        return container.getActivity();
    }

    /**
     * Returns the final expense center passed to the constructor.
     */
    public static IPropsExpenseCenter getPropsExpenseCenter(FmPanelContainer container) {
        return container.propsExpenseCenter;
    }
}
