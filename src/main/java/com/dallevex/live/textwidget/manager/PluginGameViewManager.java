/*
 * Runs the plugin sticker-editing screen. setupViews picks a background image from the current
 * channel value and the orientation, fills the sticker tabs, connects drag-to-delete, and after
 * the first layout pass scales the plugin layout to fit beside the tabs. The close button leads to
 * checkStickerState, which uses sticker count, assist, gift-count, theme-template and AI-game
 * state to decide between exiting at once and asking through an alert. Each exit goes through
 * exitPlugin, which notifies the IPluginGameView, finishes the host Activity and shows a toast.
 * setupViews must run first because it assigns bgImage, tabContainer and dialogManager.
 */
package com.dallevex.live.textwidget.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.customer.utils.StickerBgUtils;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.textwidget.api.IAlertListener;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.dallevex.live.textwidget.utils.helper.StickerHelper;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;
import com.dallevex.live.textwidget.view.tabcontainer.StickerTabContainer;
import com.dallevex.live.textwidget.view.widget.DeleteAreaContainer;

import java.util.HashMap;

import app.core.StickerConfigStore;
import app.core.AiMatchManager;
import app.core.AssetBitmapLoader2;
import app.core.AppForegroundMonitor;
import app.core.MagicsStateHolder;
import com.duowan.biz.util.ToastUtil;
import app.core.EmptyMarker8;
import app.core.StickerDialogManager;
import app.core.LivePluginDialogManager;

public class PluginGameViewManager implements View.OnClickListener{

    public IPluginDialogManager dialogManager;

    public Context context;
    public View rootView;
    public PluginLayout pluginLayout;
    public ImageView bgImage;
    public StickerTabContainer tabContainer;
    public View closeButton;

    public boolean changed;
    public int orientation;

    /**
     * Only stores references; no views are looked up until setupViews runs.
     */
    public PluginGameViewManager(View rootView,Context context, PluginLayout pluginLayout,int orientation){
        this.pluginLayout = pluginLayout;
        this.rootView = rootView;
        this.context = context;
        this.orientation = orientation;
    }

    public void setupViews(boolean isRoyale){
        // rootView is narrowed to the plugin container for the lookups below
        bgImage = (ImageView) (rootView = rootView.findViewById(R.id.plugin_container)).findViewById(R.id.bg_container_frame);
        // Four specific channel values each get their own background asset; any other value falls
        // back to a common asset chosen by whether orientation equals 1.
        long id = MagicsStateHolder.getInstance().getValue();
        if(id == BeautyChannelTypeConstant.channelFour){
            bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_royale.png"));
        } else if (id == 2413L) {
            bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_cf.png"));
        } else if (id == 3203L) {
            bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_war_game.png"));
        } else if (id == 2336L) {
            bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_king.png"));
        }else {
            if (orientation == 1) {
                bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_common_land.png"));
            } else {
                bgImage.setImageBitmap(AssetBitmapLoader2.loadAssetBitmap(ArkValue.gContext, "hy_live/bg_plugin_edit_common_port.png"));
            }
        }
        tabContainer = (StickerTabContainer)rootView.findViewById(R.id.plugin_sticker_tab_container);
        tabContainer.updateData(StickerHelper.getInstance().getTabAllStickerInfo(), true);
        DeleteAreaContainer deleteAreaContainer = (DeleteAreaContainer)rootView.findViewById(R.id.stick_delete_area_container);
        // Stickers dragged onto this area are deleted from the plugin layout.
        pluginLayout.enableDragToDelete(deleteAreaContainer.getDeleteAreaView());
        // The listener removes itself on its first call, so scaling happens once, after
        // tabContainer has a real position in the window; if scaling ran before layout, the
        // position would read 0 and the scale would collapse to 0.
        tabContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scalePluginLayout();
            }
        });
        closeButton = rootView.findViewById(R.id.plugin_sticker_close_button);
        closeButton.setOnClickListener(this);

        // When isRoyale is false, context must be a FragmentActivity or the cast throws.
        if (isRoyale) {
            dialogManager = new LivePluginDialogManager(context);
        } else {
            dialogManager = new StickerDialogManager((FragmentActivity)context, false);
        }
    }

    /*
        检查贴纸使用状态，如果未使用，则关闭整个游戏和贴纸互动层，否则弹出提示框，如果是版式贴纸未使用，则允许退出
     */
    public void checkStickerState(){
        // Before setupViews, dialogManager is null, so a close request does nothing.
        if(pluginLayout == null){
            return;
        }
        if(context == null){
            return;
        }
        if(dialogManager == null){
            return;
        }
        // Counts as no AI game when AiMatchManager has no sticker.
        boolean hasAiGame = AiMatchManager.getInstance().getSticker() != null ? AiMatchManager.getInstance().getSticker().hasStartVirtual() : false;
        // Nothing placed, no assist and no dynamic gift count means there is nothing to lose, so
        // the game is disabled and the screen exits without asking.
        if(pluginLayout.getAllStickerSize() <= 0 && !AiMatchManager.getInstance().getStickerSetting().isHaveAssist() && !GiftCountHelper.isUsingDynamicGiftCount()){
            AiMatchManager.getInstance().getStickerSetting().onGameDisableSticker();
            exitPlugin();
        }else if(StickerConfigStore.isThemeTemplateUsing(LoginApi.getUid(), orientation)){
            ISticker sticker = AiMatchManager.getInstance().getSticker();
            boolean hasGame = sticker != null ? sticker.isUsingTheme() : false;
            if(!hasGame){
                StickerConfigStore.setStickerUsing(LoginApi.getUid(), true);
                StickerConfigStore.setThemeTemplateUsing(LoginApi.getUid(), orientation, false);
                exitPlugin();
                return;
            }
            dialogManager.showAlertView(null,
                    context.getString(2131823714),
                    context.getString(2131823856) ,
                    context.getString(2131823857),
                    true, new IAlertListener() {
                @Override
                public void onNegativeClick() {
                    // Declining drops sticker use and removes any active gift-count sticker
                    // through an event with an empty parameter map.
                    StickerConfigStore.setStickerUsing(LoginApi.getUid(), false);
                    AiMatchManager.getInstance().getStickerSetting().onGameDisableSticker();
                    exitPlugin();
                    StickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                    if (null != bean) {
                        ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, bean.filePath, new HashMap<String, String>()));
                    }
                }
                @Override
                public void onPositiveClick() {
                    // Confirming clears the theme-template flag, posts EmptyMarker8, and keeps
                    // stickers marked in use before exiting.
                    StickerConfigStore.setThemeTemplateUsing(LoginApi.getUid(), orientation, false);
                    ArkUtils.send(new EmptyMarker8());
                    StickerConfigStore.setStickerUsing(LoginApi.getUid(), true);
                    exitPlugin();
                }
            });
        }else if(changed || hasAiGame){
            dialogManager.showAlertView(null,
                    context.getString(2131823722),
                    context.getString(2131823856) ,
                    context.getString(2131823858),
                    true, new IAlertListener() {
                        @Override
                        public void onNegativeClick() {
                            StickerConfigStore.setStickerUsing(LoginApi.getUid(), false);
                            AiMatchManager.getInstance().getStickerSetting().onGameDisableSticker();
                            exitPlugin();
                            StickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                            if (null != bean) {
                                ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, bean.filePath, new HashMap<String, String>()));
                            }
                        }
                        @Override
                        public void onPositiveClick() {
                            // Confirming aborts any running virtual game but keeps stickers marked
                            // in use.
                            if(AiMatchManager.getInstance().getSticker() != null){
                                AiMatchManager.getInstance().getSticker().abortVirtual();
                            }
                            StickerConfigStore.setStickerUsing(LoginApi.getUid(), true);
                            exitPlugin();
                        }
            });
        }else{
            // Reached when there are stickers but no theme template, no edits and no AI game:
            // stickers stay in use and the screen exits.
            StickerConfigStore.setStickerUsing(LoginApi.getUid(), true);
            exitPlugin();
        }
    }

    public void checkLayout(){
        if(pluginLayout == null){

        }
    }

    /**
     * Order: the game view handles its back action first, then the Activity is finished (only when
     * context is an Activity), then the toast is shown.
     */
    public void exitPlugin(){
        if(pluginGameView != null){
            pluginGameView.onBackPress();
        }

        if(context != null){
            if (context instanceof Activity) {
                L.info("PluginGameViewManager", "finish activity");
                ((Activity) context).finish();
            }
        }
        showFinishToast();
    }

    public void setChanged(boolean isChanged){
        changed = isChanged;
    }

    public void setPluginGameView(IPluginGameView pluginGameView) {
        this.pluginGameView = pluginGameView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.plugin_sticker_close_button){
            checkStickerState();
        }
    }

    /**
     * No toast appears when the sticker background is enabled; in the background the toast shows
     * at once, and in the foreground it is posted to the main handler 250 ms later.
     */
    public final void showFinishToast() {
        if(StickerBgUtils.isStickerBgEnabled()) {
            return;
        }
        if(!AppForegroundMonitor.getInstance().isAppForeground()) {
            ToastUtil.show(2131823464, true);
        } else {
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil3.show(2131823464);
                }
            }, 250L);
        }
    }

    public IPluginGameView pluginGameView;

    public interface IPluginGameView{
        void onBackPress();
    }

    /**
     * Shrinks the layout so it ends where the tabs begin. With orientation 1, tabs at x = 810 and
     * a layout 1080 wide give 810/1080 = 0.75, pivoting at the left edge and vertical centre.
     * Otherwise, tabs at y = 540 and a layout 720 high give 540/720 = 0.75, pivoting at the top
     * centre.
     */
    public final void scalePluginLayout() {
        boolean isPortrait = orientation == 1;
        int[] position = new int[2];
        tabContainer.getLocationInWindow(position);
        if (isPortrait) {
            float scale = (float) position[0] / (float)pluginLayout.getWidth();
            pluginLayout.setPivotX(0);
            pluginLayout.setPivotY(pluginLayout.getHeight() / 2.0f);
            pluginLayout.setScaleX(scale);
            pluginLayout.setScaleY(scale);
            // The background uses the plugin layout's size for its pivot and the same scale, so
            // both shrink identically and stay aligned.
            bgImage.setPivotX(0);
            bgImage.setPivotY(pluginLayout.getHeight() / 2.0f);
            bgImage.setScaleX(scale);
            bgImage.setScaleY(scale);
            L.info("PluginGameViewManager", "scalePluginLayout scale:" + scale);
        } else {
            float scale = (float) position[1] / (float)pluginLayout.getHeight();
            pluginLayout.setPivotX(pluginLayout.getWidth() / 2.0f);
            pluginLayout.setPivotY(0);
            pluginLayout.setScaleX(scale);
            pluginLayout.setScaleY(scale);
            bgImage.setPivotX(pluginLayout.getWidth() / 2.0f);
            bgImage.setPivotY(0);
            bgImage.setScaleX(scale);
            bgImage.setScaleY(scale);
            L.info("PluginGameViewManager", "scalePluginLayout scale:" + scale);
        }
    }

}
