/*
 * Manages the game-screen message board's gift split screen, where a separate MessageGiftView
 * shows gifts and the main container hides gift messages. The constructor registers this object as
 * the container's gift-count callback and as an app background listener. The fluent setters then
 * supply the parent view, more button, gift view, scroll and split-allowed callbacks that
 * initPublicScreen, setGiftSplitScreen and onGiftCountTooMore rely on. initPublicScreen picks the
 * starting split state from the callback and stored options, and onGiftCountTooMore may place a
 * tip over the parent view. Views are held weakly, so each use checks get() for null.
 */
package com.dallevex.messageboard.game;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.api.IGameMsgBoard;
import com.dallevex.messageboard.api.base.BaseMsgBoardManager;
import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.presenter.MessagePresenter;
import com.dallevex.messageboard.widget.MessageListView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.core.DensityUtil5;
import app.core.LiveConfigManager;
import app.core.StatReporter2;
import app.core.UserConfigStore;

public class GameMsgBoardManager extends BaseMsgBoardManager<MessageContainer> implements IGameMsgBoard, MessagePresenter.GiftCountCallback, IActivityLifecycleApi.OnAppBackgroundCallback {

    public WeakReference<MessageGiftView> mMessageGiftlView;
    public WeakReference<View> mMoreBtn;
    public WeakReference<View> mParentView;
    /**
     * Inflated once in the constructor without a parent, and added to mParentView only when the
     * tip is shown.
     */
    public View splitTipView;
    public Callback callback;
    /**
     * Set once the list reports reaching the middle; nothing here resets it.
     */
    public boolean hasApproachToMiddle = false;

    public GameMsgBoardManager(GameMessageContainer messageContainer, FragmentManager fragmentManager, Handler handler) {
        super(messageContainer, fragmentManager, handler);
        if (mMessageContainer.get() != null){
            ((GameMessageContainer)mMessageContainer.get()).setGiftCountCallback(this);
            // The gift-count timer starts only while option F is off at construction;
            // showSplitTipPopWindow also returns early when F is on.
            if (!UserConfigStore.isOptionFEnabled()){
                ((GameMessageContainer)mMessageContainer.get()).startGiftCountTimer();
            }
        }

        splitTipView = LayoutInflater.from(ArkValue.gContext).inflate(R.layout.h_view_split_screen_tip, null);
        // This registration is paired with the removal in onDestroy.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null){
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }
    }

    @Override
    public void onGiftCountTooMore() {
        // The tip needs both a parent to be added to and the more button to be positioned against.
        if (mParentView.get() == null || mMoreBtn.get() == null) return;
        showSplitTipPopWindow();
    }

    public GameMsgBoardManager setParentView(View parentView){
        mParentView = new WeakReference<>(parentView);
        return this;
    }

    public GameMsgBoardManager setListScrollCallBack(MessageListView.ListScrollCallback listScrollCallback){
        if (mMessageContainer.get() != null){
            ((GameMessageContainer)mMessageContainer.get()).setListScrollCallback(new MessageListView.ListScrollCallback() {
                @Override
                public void onTopReached() {

                }

                @Override
                public void onMiddleReached() {
                    hasApproachToMiddle = true;
                    listScrollCallback.onMiddleReached();
                }
            });
        }
        return this;
    }

    public GameMsgBoardManager setMoreBtn(View moreBtn){
        mMoreBtn = new WeakReference<>(moreBtn);
        return this;
    }

    public GameMsgBoardManager setMessageGiftView(MessageGiftView giftView){
        mMessageGiftlView = new WeakReference<>(giftView);
        return this;
    }

    private void showSplitTipPopWindow(){
        // Option E is set after the tip is shown, so it appears at most once while that stored
        // option stays set.
        if (UserConfigStore.isOptionEEnabled() || UserConfigStore.isOptionFEnabled() || splitTipView == null){
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = DensityUtil5.dp2px(66.0F);
        params.rightMargin = DensityUtil5.dp2px(12.0F);
        // The left edge sits dp2px(220) left of the more button's centre: a button at left 600 px
        // and 80 px wide has centre 640, and the margin is 640 minus that value.
        params.leftMargin = mMoreBtn.get().getLeft() + mMoreBtn.get().getWidth() / 2 - DensityUtil5.dp2px(220.0F);
        ((ViewGroup)mParentView.get()).addView(splitTipView, params);
        // Tapping the tip removes it from the parent view.
        splitTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup)mParentView.get()).removeView(splitTipView);
            }
        });
        // Marks the tip as shown before reporting the page-show event.
        UserConfigStore.setOptionEEnabled(true);
        StatReporter2.event("sys/pageshow/gift-split-tips/live", "系统/页面展示/礼物分屏提示/开播中");
    }

    @Override
    public void setGiftSplitScreen(boolean isOpen) {
        // Does nothing unless both the container and the gift view are still alive;
        // setMessageGiftView must have been called first.
        if (mMessageContainer.get() == null || mMessageGiftlView.get() == null) return;
        // Split on shows the gift panel and hides gift messages in the main list; split off does
        // the reverse.
        mMessageGiftlView.get().setVisibility(isOpen ? View.VISIBLE : View.GONE);
        ((GameMessageContainer)mMessageContainer.get()).setShowGiftMsg(!isOpen);
    }

    @Override
    public void setFloatViewVisibility(int visibility) {
        if (mMessageContainer.get() != null){
            mMessageContainer.get().setHeaderFloatViewVisibility(visibility);
        }
    }

    @Override
    public void setFloatViewVisibility(boolean visibility) {
        if (mMessageContainer.get() == null) return;
        // true maps to GONE and false to VISIBLE.
        mMessageContainer.get().setHeaderFloatViewVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initPublicScreen() {
        // With no callback set, split screen counts as not allowed.
        boolean allowed = callback != null && callback.isSplitScreenAllowed();
        if (allowed){
            // The first time split screen is allowed, option D is set together with option F, so
            // split starts on; later calls keep whatever F holds.
            if (!UserConfigStore.isOptionDEnabled()){
                UserConfigStore.setOptionDEnabled(true);
                UserConfigStore.setOptionFEnabled(true);
            }
        }
        // Example: allowed with F on gives splitOn true, a visible gift panel and status "on"; if
        // the callback disallows, splitOn is false whatever F holds.
        boolean splitOn = allowed && UserConfigStore.isOptionFEnabled();
        setGiftSplitScreen(splitOn);
        if (mMessageContainer.get() != null){
            mMessageContainer.get().setVisibility(View.VISIBLE);
        }
        // Any failure while building or sending the report is logged and does not stop setup.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
            jsonObject.put("status", splitOn?"on":"off");
            StatReporter2.event("sys/status/gift-split/livestart", "系统/状态/礼物分屏/开播时", "", jsonObject.toString());
        }catch (Exception e){
            L.error(e.getMessage());
        }
    }

    public boolean hasApproachToMiddle(){
        return hasApproachToMiddle;
    }

    @Override
    public void onAppBackgroundCallback(boolean isBackground) {
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).reportAppBackground(isBackground);
        }

        // Going to the background hides a visible tip; coming back to the foreground leaves it
        // hidden.
        if (splitTipView == null) return;
        if (isBackground && splitTipView.getVisibility() == View.VISIBLE) {
            splitTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Forwards pause and resume to the gift view after the base manager's own handling.
        if (mMessageGiftlView != null && mMessageGiftlView.get() != null){
            mMessageGiftlView.get().onPause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (mMessageGiftlView != null && mMessageGiftlView.get() != null){
            mMessageGiftlView.get().onResume();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null){
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    /**
     * Host-supplied check, read only by initPublicScreen.
     */
    public interface Callback{
        boolean isSplitScreenAllowed();
    }

    public GameMsgBoardManager setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
