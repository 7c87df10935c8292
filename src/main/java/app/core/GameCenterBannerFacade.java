/*
 * Drives a game center banner carousel in a RecyclerView and auto-plays the video of the card in
 * focus. bindRecyclerView installs the adapter, a page helper whose page changes call playVideoAt,
 * and a scroll listener that feeds updateVisibility. That method tracks the visible flag and calls
 * onVisible or onInvisible only when it flips; those calls also register and unregister the
 * network listener, whose callbacks replay or release the video. playVideoAt releases the current
 * player before starting another and reports each shown card.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.GameCenter.GameCardInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.duowan.kiwi.gamecenter.impl.report.InnerReportHelper;
import com.duowan.kiwi.gamecenter.impl.view.RecyclerViewBannerHelper;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.GameCenterBannerAdapter;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.GameCenterBannerComponent;
import com.duowan.kiwi.videoplayer.kiwiplayer.AbstractKiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.VideoPlayNetworkTool;
import com.duowan.kiwi.videoplayer.wrapper.BannerAutoPlayHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCenterBannerFacade implements VideoPlayNetworkTool.NetworkToolListener {

    /**
     * Null until getAutoPlayHelper first runs; releasePlayer reads the field directly and skips
     * the release while it is still null.
     */
    @Nullable
    public BannerAutoPlayHelper autoPlayHelper;
    /**
     * Set by setActivity. If it is still null when the helper is first built, the application
     * context is used instead, so setActivity must come before the first getAutoPlayHelper call to
     * take effect.
     */
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Last visibility seen by updateVisibility. It starts false, so the first check that finds the
     * view visible calls onVisible.
     */
    public boolean visible;
    /**
     * Read only in bindRecyclerView, so it must be set before binding for the adapter to receive
     * it.
     */
    public String gid;
    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            GameCenterBannerFacade.this.updateVisibility();
        }
    };
    public GameCenterBannerAdapter adapter = new GameCenterBannerAdapter();
    /**
     * Reused as the out-parameter of getGlobalVisibleRect on every visibility check; its contents
     * are not read afterwards.
     */
    public Rect visibleRect = new Rect();
    public RecyclerViewBannerHelper pageHelper = new RecyclerViewBannerHelper();
    public VideoPlayNetworkTool networkTool;

    public GameCenterBannerFacade() {
        this.networkTool = new VideoPlayNetworkTool(BaseApp.gContext);
    }

    public void bindRecyclerView(RecyclerView recyclerViewArg) {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "bindRecyclerView");
        }

        // A null argument only triggers the debug crash helper and leaves any previous binding in
        // place.
        if (recyclerViewArg == null) {
            ArkUtils.crashIfDebug("bindRecyclerView, recyclerView is null");
        } else {
            this.recyclerView = recyclerViewArg;
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.setGid(this.gid);
            this.pageHelper.attach(this.recyclerView);
            this.pageHelper.setOnPageChangeListener(new RecyclerViewBannerHelper.OnPageChangeListener() {
                @Override
                public void onPageChange(@NonNull RecyclerView view, int viewPosition) {
                    GameCenterBannerFacade.this.playVideoAt(viewPosition);
                }
            });
            // Every scroll of the view tree calls updateVisibility; recycle removes this same
            // listener instance.
            this.recyclerView.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        }
    }

    public void bindViewHolder(GameCenterBannerComponent.GameCenterHolder holder) {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "bindViewHolder");
        }

        if (holder == null) {
            ArkUtils.crashIfDebug("bindViewHolder, viewHolder is null");
        } else {
            // Only sets this object as the network listener; registration happens in onVisible,
            // which updateVisibility calls if the view has just become visible.
            this.networkTool.setListener(this);
            this.updateVisibility();
        }
    }

    public boolean isNeedUpdateData(List<GameCardDetail> datas) {
        return this.adapter.needUpdateData(datas);
    }

    public final BannerAutoPlayHelper getAutoPlayHelper() {
        if (this.autoPlayHelper == null) {
            Context context = this.context;
            if (context == null) {
                context = BaseApp.gContext;
            }

            this.autoPlayHelper = new BannerAutoPlayHelper(context, ListSizeConfig.getSmallSpanCount());
            this.autoPlayHelper.setMute(true);
            this.autoPlayHelper.setAttachCallBack(new AbstractKiwiVideoPlayerProxy.OnAttachCallBack() {
                @Override
                public void onAttach(View view) {
                    // The player view was attached before being measured: relayout and restore the current page
                    if (recyclerView.getParent() != null && view.getMeasuredWidth() == 0) {
                        ((ViewGroup) recyclerView.getParent()).forceLayout();
                        recyclerView.getParent().requestLayout();
                        int currentIndex = pageHelper.findCurrentIndex(recyclerView);
                        recyclerView.scrollToPosition(currentIndex);
                    }

                }
            });
        }

        return this.autoPlayHelper;
    }

    public final boolean isViewVisible(View target) {
        // Returns false for a null view, for a view with no on-screen area, or for one that is not
        // shown because it or an ancestor is hidden.
        return target != null && target.getGlobalVisibleRect(this.visibleRect) && target.isShown();
    }

    /**
     * True releases the player, as on a data change; false only pauses it so onVisible can resume.
     * The network listener is unregistered in both cases.
     */
    public void onInvisible(boolean isDataChange) {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onInvisible, releasePlayer=%b", new Object[]{isDataChange});
        }

        if (isDataChange) {
            this.releasePlayer();
        } else {
            this.getAutoPlayHelper().pausePlayer();
        }

        this.networkTool.unregisterNetworkListener();
    }

    public final void onVisible() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onVisible");
        }

        // Play is enabled before resuming, and network changes are listened to only while the
        // banner is visible.
        this.getAutoPlayHelper().enablePlay();
        this.getAutoPlayHelper().resumePlayer();
        this.networkTool.registerNetworkListener();
    }

    public void recycle() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "recycle");
        }

        // Clearing and unregistering the network listener stops its callbacks. Resetting visible
        // means a later updateVisibility on a shown view calls onVisible again.
        this.networkTool.setListener((VideoPlayNetworkTool.NetworkToolListener) null);
        this.networkTool.unregisterNetworkListener();
        if (this.recyclerView != null) {
            this.recyclerView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        }

        this.getAutoPlayHelper().cancelPlay();
        this.visible = false;
    }

    public final void releasePlayer() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "releasePlayer");
        }

        if (this.autoPlayHelper != null) {
            this.autoPlayHelper.releasePlayer();
        }

    }

    @Override
    public void onChangeTo2G3G() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onChangeTo2G3G");
        }

        // On a free data SIM the current page plays on mobile data; otherwise the player is
        // released.
        boolean isFree = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
        if (isFree) {
            if (ArkValue.debuggable()) {
                KLog.debug("GameCenterBannerFacade", "onChangeTo2G3G, isFreeSimCard");
            }

            int currentIndex = this.pageHelper.getMCurrentIndex();
            this.playVideoAt(currentIndex);
        } else {
            this.getAutoPlayHelper().releasePlayer();
        }

    }

    @Override
    public void onChangeToWifi() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onChangeToWifi");
        }

        // Plays only while the banner is on screen, using the page index stored in the page
        // helper.
        if (this.isViewVisible(this.recyclerView)) {
            int currentIndex = this.pageHelper.getMCurrentIndex();
            this.playVideoAt(currentIndex);
        }
    }

    @Override
    public void onChangeToNoNetwork() {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onChangeToNoNetwork");
        }

        this.getAutoPlayHelper().releasePlayer();
    }

    @Override
    public void onMobileDataRefused() {
    }

    @Override
    public void onWifiResume() {
    }

    @Override
    public void onMobileDataAgreed() {
    }

    @Override
    public void onMobileDataAllowedChanged(boolean isMobileDataAllowed) {
    }

    /**
     * Returns false regardless of network state.
     */
    @Override
    public boolean canAutoPlay() {
        return false;
    }

    public void onDataChange(final List<GameCardDetail> datas) {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "onDataChange");
        }

        // The old player is released before the adapter swaps data, so the video for the old list
        // stops before its holders are rebound.
        this.releasePlayer();
        this.adapter.replaceAndNotify(datas);
        // Runs later on the view's message queue rather than inside this call. With more than one
        // card, page 1 plays directly if it is already current; otherwise the list scrolls there,
        // leaving playback to the page change listener from bindRecyclerView. A single card plays
        // at 0, and an empty list plays nothing.
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (datas.size() > 1) {
                    if (pageHelper.getMCurrentIndex() == 1) {
                        playVideoAt(1);
                    } else {
                        recyclerView.smoothScrollToPosition(1);
                    }
                } else if (datas.size() == 1) {
                    playVideoAt(0);
                }

            }
        });
    }

    public void tryPlayCurrentItem() {
        if (!this.isViewVisible(this.recyclerView)) {
            if (ArkValue.debuggable()) {
                KLog.debug("GameCenterBannerFacade", "tryPlayCurrentItem, is invisible");
            }

        } else {
            // An index of -1 is skipped, so nothing plays in that case.
            int curIndex = this.pageHelper.findCurrentIndex(this.recyclerView);
            if (ArkValue.debuggable()) {
                KLog.debug("GameCenterBannerFacade", "tryPlayCurrentItem, curIndex=%d", new Object[]{curIndex});
            }

            if (curIndex != -1) {
                this.playVideoAt(curIndex);
            }

        }
    }

    public final void playVideoAt(int index) {
        if (ArkValue.debuggable()) {
            KLog.debug("GameCenterBannerFacade", "tryPlayVideoAt, index=%d", new Object[]{index});
        }

        // Released first, so even an invalid index or a non-video card leaves no video playing.
        this.getAutoPlayHelper().releasePlayer();
        if (this.recyclerView != null && index >= 0 && this.adapter != null) {
            RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForPosition(index);
            // The holder is null when the position is not laid out, and then this check fails.
            if (!(viewHolder instanceof GameCenterBannerAdapter.ItemHolder)) {
                KLog.info("GameCenterBannerFacade", "onPageFocus, get holder error");
            } else {
                GameCardDetail detail = this.adapter.getItemAt(index);
                if (detail != null && detail.gameCardInfo != null) {
                    GameCardInfo gameCardInfo = detail.gameCardInfo;
                    // Only cards with showType 2 and a non-empty videoUrl get a video, but every
                    // card with data is reported as shown.
                    if (gameCardInfo.showType == 2 && !TextUtils.isEmpty(gameCardInfo.videoUrl)) {
                        GameCenterBannerAdapter.ItemHolder itemHolder = (GameCenterBannerAdapter.ItemHolder) viewHolder;
                        if (ArkValue.debuggable()) {
                            KLog.debug("GameCenterBannerFacade", "container=%s", new Object[]{itemHolder.getMVideoContainer()});
                        }

                        this.getAutoPlayHelper().playWithTitle(itemHolder.getMVideoContainer(), gameCardInfo.videoUrl, 2);
                    } else if (ArkValue.debuggable()) {
                        KLog.debug("GameCenterBannerFacade", "not a video");
                    }

                    this.reportCardShow(detail, index);
                } else {
                    KLog.info("GameCenterBannerFacade", "getItemAt(%d) return invalid data", new Object[]{index});
                }
            }
        } else {
            KLog.error("GameCenterBannerFacade", "onPageFocus, params invalid");
        }
    }

    public final void reportCardShow(final GameCardDetail cardDetail, int index) {
        // An invalid card only triggers the debug crash helper and is not reported. A valid card
        // is reported with its position, an action type derived from its card type and welfare
        // type, and its game id.
        if (!ServiceCenter2.getService(IGameCenterModule.class).isGameCardDetailValid(cardDetail)) {
            ArkUtils.crashIfDebug("onBindViewHolder cardDetail is invalid, $cardDetail");
        } else {
            final GameCardInfo cardInfo = cardDetail.gameCardInfo;
            final int actionType = InnerReportHelper.INSTANCE.getActionType(cardInfo.cardType, cardDetail.gameWelfareInfo.welfareType);
            final Map<String, Object> params = new HashMap(3);
            MapUtils.put(params, "position_", index);
            MapUtils.put(params, "action_", actionType);
            MapUtils.put(params, "game_", cardInfo.gameId);
            InnerReportHelper.INSTANCE.report("gamecenter/roomlist_card/show", params);
        }

    }

    public void setActivity(Activity a) {
        this.context = a;
    }

    public void updateVisibility() {
        boolean visible = this.isViewVisible(this.recyclerView);
        if (visible != this.visible) {
            if (ArkValue.debuggable()) {
                KLog.debug("GameCenterBannerFacade", "visible change, new visible=%b", new Object[]{visible});
            }

            this.visible = visible;
            if (visible) {
                this.onVisible();
            } else {
                this.onInvisible(false);
            }

        }
    }

    /**
     * Static accessors that let code outside the instance reach the page helper, the list and
     * playVideoAt.
     */
    public static RecyclerViewBannerHelper getPageHelper(GameCenterBannerFacade caller) {
        return caller.pageHelper;
    }

    public static void playAtPage(GameCenterBannerFacade caller, int param) {
        caller.playVideoAt(param);
    }

    public static RecyclerView getRecyclerView(GameCenterBannerFacade caller) {
        return caller.recyclerView;
    }
}
