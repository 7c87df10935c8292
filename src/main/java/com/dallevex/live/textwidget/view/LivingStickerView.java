/*
 * Hosts the live-room sticker and plugin layer as a FrameLayout, inflating one of two layouts
 * chosen by channel type (mStickerViewType 0 or 1) and building a set of managers that all share
 * one PluginLayout. The host drives it with onCreate, onResume, onPause and onDestroy; onCreate
 * must come before initTextWidget because it creates the Handler that the delayed reload needs.
 * initTextWidget clears the stickers, then reloads the saved plugins once the layout's size
 * matches the current orientation. Layout callbacks mark when adding, moving or editing starts and
 * ends: a start pauses the sticker and gift-count updates, an end resumes them and fires the
 * first-use hint once. In type 1 it also sends touches on a game preview surface to an
 * IGamePreviewStream as coordinates scaled to the view's size.
 */
package com.dallevex.live.textwidget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.beauty.base.api.IGamePreviewStream;
import com.dallevex.live.conventional.action.StickerAddManager;
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem;
import com.dallevex.live.customer.action.StickerBgManager;
import com.dallevex.live.giftcount.action.GiftCountRemoveManager;
import com.dallevex.live.giftcount.action.GiftCountUpdateManager;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.manager.PluginGameViewManager;
import com.dallevex.live.textwidget.manager.StickerInputManager;
import com.dallevex.live.textwidget.utils.TextSizeUtils;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;
import com.dallevex.live.textwidget.view.widget.GamePreviewTextureView;
import com.dallevex.live.view.DeleteAreaView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.AiMatchManager;
import app.core.ChannelUtil;
import app.core.DeleteAreaStateEvent;
import app.core.DensityUtil;
import app.core.FallbackValues;
import app.core.FirstEditHintEvent;
import app.core.GiftCountInfoUpdateEvent;
import app.core.LivePluginDialogManager;
import app.core.MagicsStateHolder;
import app.core.PluginSaveUtils;
import app.core.StickerConfigStore;
import app.core.StickerDialogManager;
import app.core.StickerItemUpdateManager;
import app.core.StickerProperties;
import app.core.StickerUpdateDeleteEvent;
import app.core.StickerUpdateManager;

/**
 * Implements the layout, input, add and game-view callbacks so they all report back here;
 * mIsAdding, mIsFirst and mLastEnable are the state these callbacks share.
 */
public class LivingStickerView extends FrameLayout implements

        StickerInputManager.Callback, PluginLayout.PluginLayoutEvent, StickerAddManager.StickerAddListener,
        PluginLayout.StickerItemEvent, PluginGameViewManager.IPluginGameView {
    public static final String TAG = "LivingStickerView";
    /**
     * Passed to every manager built in initView, so all of them read and change the same sticker
     * set.
     */
    public PluginLayout mPluginLayout;
    public StickerInputManager mStickerInputManager;

    public GiftCountUpdateManager mGiftCountUpdateManager;
    public StickerUpdateManager mStickerUpdateManager;
    public StickerItemUpdateManager mStickerItemUpdateManager;
    public GiftCountRemoveManager mGiftCountRemoveManager;
    public StickerBgManager mStickerBgManager;

    /**
     * Starts true; setShowGiftCount(false) destroys mGiftCountUpdateManager and sets it to null,
     * which is why every use of that manager checks for null first.
     */
    public boolean mIsShowGiftCount = true;

    /**
     * True from startAddSticker until AddStickerFinish, and reset by initTextWidget; onClosePlugin
     * returns early while it is set.
     */
    public boolean mIsAdding;
    /**
     * Loaded from StickerConfigStore in initView and cleared at most once by onFirstStickerUsed.
     */
    public boolean mIsFirst;

    public StickerAddManager mStickerAddManager;
    /**
     * Created only in onCreate and set to null in onDestroy; initTextWidget does nothing while it
     * is null.
     */
    public Handler mHandler;

    /**
     * Last value given to switchEnable; it starts true to match the view's initial VISIBLE state.
     */
    public boolean mLastEnable = true;
    /**
     * Only ever 0 or 1, chosen in initView; it selects the layout, the source of the landscape
     * flag, and whether the preview, tab container and PluginGameViewManager exist.
     */
    public int mStickerViewType;
    /**
     * Read from the is_tool_view styled attribute and false by default; it decides which dialog
     * manager initView builds.
     */
    public boolean mIsToolView;

    //插件盒子
    public PluginGameViewManager mPluginGameViewManager;
    /**
     * Present only in the type 1 layout; it stays null for type 0.
     */
    public GamePreviewTextureView mSvGamePreview;
    public IGamePreviewStream previewStream;
    public View mTabContainer;
    /**
     * When set, it sees each down, move and up event first and can claim the event before the
     * stream gets it.
     */
    public GamePreviewTouchCallback touchCallback;
    /**
     * Makes onResume compute the preview scale on its first layout pass only.
     */
    public boolean isPreviewScaleSet = false;

    /**
     * Reads no attributes, so mIsToolView stays false and initView casts the context to
     * FragmentActivity for StickerDialogManager.
     */
    public LivingStickerView(Context context) {
        super(context);
        initView();
    }

    public LivingStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attribute has to be read before initView, because initView uses mIsToolView; the
        // TypedArray is recycled as soon as the value is read.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.is_tool_view});
        mIsToolView = mTypedArray.getBoolean(0, false);
        mTypedArray.recycle();

        initView();
    }

    public LivingStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.is_tool_view});
        mIsToolView = mTypedArray.getBoolean(0, false);
        mTypedArray.recycle();

        initView();
    }

    /**
     * The stream is kept only when the preview view exists, so for type 0 the call has no effect
     * and previewStream stays null.
     */
    public void setGamePreviewStream(IGamePreviewStream stream) {
        if (mSvGamePreview != null) {
            mSvGamePreview.setGameStream(stream);
            this.previewStream = stream;
        }
    }

    public DeleteAreaView getDeleteArea() {
        return mPluginLayout.getDeleteAreaDrawer();
    }

    /**
     * Returns 1 or 0: type 0 uses the MagicsStateHolder selected flag and type 1 uses
     * AiMatchManager.isLandscape. The result is logged and given to the PluginGameViewManager
     * constructor.
     */
    private int getIsLandscape(){
        if (mStickerViewType == 0 ){
           return MagicsStateHolder.getInstance().isSelected() ? 1 : 0;
        }else if(mStickerViewType == 1) {
            return AiMatchManager.isLandscape() ? 1 : 0;
        }
        return 0;
    }

    public PluginGameViewManager getPluginGameViewManager() {
        return mPluginGameViewManager;
    }

    /**
     * Each call builds a new listener with its own consumed and intercepted flags; initView
     * attaches one to the preview surface. Coordinates are divided by this view's width and
     * height, each passed through FallbackValues.orDefaultInt with 1 as the fallback, so x 540 on
     * a 1080-wide view is sent as 0.5.
     */
    public OnTouchListener getPreviewSurfaceTouchListener() {
         return new OnTouchListener() {
            private boolean consumed = false;
            private boolean intercepted = false;
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 // Without a stream the listener returns false and leaves the touch unconsumed.
                 if (previewStream == null) {
                     return false;
                 }
                 // Matches on getAction, so cancel events and second-finger down or up events
                 // match no case and reach the final return true without being sent on.
                 switch (event.getAction()) {
                     case MotionEvent.ACTION_DOWN:
                         // A true result from the callback claims the event here, and the stream
                         // never sees it.
                         if (touchCallback != null) {
                             intercepted = touchCallback.onInterceptTouch(event, v);
                             if (intercepted) {
                                 return true;
                             }
                         }
                         previewStream.onTouch(MotionEvent.ACTION_DOWN,
                                 event.getX() / FallbackValues.orDefaultInt(getWidth(), 1),
                                 event.getY() / FallbackValues.orDefaultInt(getHeight(), 1),
                                 event.getPointerId(event.getActionIndex()));
                         // In type 1 a down on the tab container makes the listener return false
                         // so the gesture can go elsewhere, although the stream has already been
                         // given the down. consumed changes only when the tab view is found;
                         // otherwise it keeps the result of the previous down.
                         if (mStickerViewType == 1) {
                             View tabView = findViewById(R.id.tab_container);
                             if (tabView != null) {
                                 // Raw screen coordinates are used because isPointInsideView
                                 // compares against getLocationOnScreen.
                                 consumed = isPointInsideView(tabView, (int) event.getRawX(), (int) event.getRawY());
                             }
                         }
                         return !consumed;
                     case MotionEvent.ACTION_UP:
                         if (touchCallback != null) {
                             intercepted = touchCallback.onInterceptTouch(event, v);
                             if (intercepted) {
                                 return true;
                             }
                         }
                         previewStream.onTouch(MotionEvent.ACTION_UP,
                                 event.getX() / FallbackValues.orDefaultInt(getWidth(), 1),
                                 event.getY() / FallbackValues.orDefaultInt(getHeight(), 1),
                                 event.getPointerId(event.getActionIndex()));
                        // Move and up events are always claimed once they have been sent on.
                        return true;
                     case MotionEvent.ACTION_MOVE:
                         if (touchCallback != null) {
                             intercepted = touchCallback.onInterceptTouch(event, v);
                             if (intercepted) {
                                 return true;
                             }
                         }
                         previewStream.onTouch(MotionEvent.ACTION_MOVE,
                                 event.getX() / FallbackValues.orDefaultInt(getWidth(), 1),
                                 event.getY() / FallbackValues.orDefaultInt(getHeight(), 1),
                                 event.getPointerId(event.getActionIndex()));
                        return true;
                 }
                 return true;
             }
         };
    }

    public void setGamePreviewTouchCallback(GamePreviewTouchCallback callback) {
        this.touchCallback = callback;
    }

    /**
     * Stops adding and all updates, clears the gift-count mark to -1, removes every sticker, and
     * schedules mInitRunnable 1000 ms later. Removing the pending runnable first means several
     * calls within that second cause only one reload.
     */
    public void initTextWidget() {
        if (mHandler == null) {
            return;
        }
        mIsAdding = false;
        //关闭添加功能，在初始化完成之后再打开
        mStickerAddManager.setCanAdd(false);
        mStickerUpdateManager.stopUpdate();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.stopGiftCount();
        }
        StickerProperties.markGiftCountId.set(-1);

        mPluginLayout.removeAllSticker();
        mHandler.removeCallbacks(mInitRunnable);
        mHandler.postDelayed(mInitRunnable, 1000L); // 延迟1s

        // Runs right away, before the delayed reload.
        GiftCountHelper.initDynamicGiftCountSticker();
    }

    /**
     * Reports the last switchEnable value, not the view's real visibility.
     */
    public boolean isShow() {
        return mLastEnable;
    }

    /**
     * Waits while the layout has a zero size or its shape disagrees with the configuration. For
     * example, a 1920x1080 layout under a portrait configuration waits for the next global layout.
     * The listener removes itself, so initTextWidgetImpl runs once.
     */
    public final Runnable mInitRunnable = new Runnable() {
        @Override
        public void run() {
            final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (mPluginLayout.getWidth() <= 0 || mPluginLayout.getHeight() <= 0
                    || (isLandscape && mPluginLayout.getWidth() < mPluginLayout.getHeight())
                    || (!isLandscape && mPluginLayout.getWidth() > mPluginLayout.getHeight())) {
                // 布局尺寸尚未与当前方向一致，等待下一次布局完成
                mPluginLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mPluginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        initTextWidgetImpl();
                    }
                });
            } else {
                initTextWidgetImpl();
            }
        }
    };

    /**
     * Turns adding back on, loads the saved plugins and stickers only when the MagicsStateHolder
     * value passes ChannelUtil.isValidId, and then restarts the gift-count and sticker managers in
     * every case.
     */
    public final void initTextWidgetImpl() {
        L.info(TAG, "initTextWidgetImpl, mStickerViewType:" + mStickerViewType + ",getIsLandscape:"+getIsLandscape());
        mStickerAddManager.setCanAdd(true);
        mPluginLayout.setIsShowGiftCount(mIsShowGiftCount);

        if ((ChannelUtil.isValidId(MagicsStateHolder.getInstance().getValue()))) {
            List<PluginInfo> list = PluginSaveUtils.getSavePluginList();
            List<PluginStickerInfo> stickerList = PluginSaveUtils.getSavePluginStickerList();
            for (PluginStickerInfo info : stickerList) {
                // Saved stickers of type 3 are reset to a 100dp by 100dp square whatever size was
                // saved.
                if (info.type == 3) {
                    info.width = DensityUtil.dp2px(100.0F);
                    info.height = DensityUtil.dp2px(100.0F);
                }
                L.info(TAG, "initTextWidgetImpl: " + info);
            }

            // One text size, read once, is applied to every saved plugin.
            final int textSize = TextSizeUtils.getTextSizePx();
            for (PluginInfo info : list) {
                info.textSize = textSize;
                L.info(TAG, "initTextWidgetImpl: " + info);
            }

            L.info(TAG, "initTextWidgetImpl: width = " + mPluginLayout.getWidth() + ", height = " + mPluginLayout.getHeight());

            // Sets the count to the total of both lists, e.g. 2 plugins and 3 stickers give 5.
            // Later changes recount from the layout instead.
            StickerProperties.defaultCount.set(list.size() + stickerList.size());
            mPluginLayout.setPluginList(list, stickerList,false);
            // Runs after setPluginList so that the positions apply to the entries just set.
            mPluginLayout.updatePluginPosition();
        }

        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.restart();
        }
        mStickerUpdateManager.initStickers();
        mStickerItemUpdateManager.refreshStickerItems();
    }

    /**
     * The type is fixed before inflating because it picks the layout; every manager below shares
     * mPluginLayout, and the input and add managers share the same dialog manager.
     */
    public void initView() {
        if (ChannelUtil.isRecreationType(AiMatchManager.getInstance().getStickerSetting().getChannelType())) {
            mStickerViewType = 1;
        } else {
            mStickerViewType = 0;
        }
        int layoutId = 0;
        if (mStickerViewType == 0) {
            layoutId = R.layout.game_text_widget_layout;
        } else if (mStickerViewType == 1) {
            layoutId = R.layout.layout_liveroom_text_widget_recreation;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        mPluginLayout = findViewById(R.id.plug_in_layout);
        // Only the type 1 layout has these views, and they are used directly after findViewById.
        if (mStickerViewType == 1) {
            mSvGamePreview = findViewById(R.id.game_Canvas_rtx);
            mTabContainer = findViewById(R.id.tab_container);
            mSvGamePreview.setOnTouchListener(getPreviewSurfaceTouchListener());
        }
        IPluginDialogManager dialogManager;
        if (mIsToolView) {
            dialogManager = new LivePluginDialogManager(getContext());
        } else {
            // Outside tool mode the host context must be a FragmentActivity, or this cast throws.
            dialogManager = new StickerDialogManager((FragmentActivity) getContext(), true);
        }
        mStickerInputManager = new StickerInputManager(mPluginLayout, dialogManager);
        mStickerInputManager.setCallback(this);

        mGiftCountUpdateManager = new GiftCountUpdateManager(mPluginLayout);

        // Takes the flag's value at construction; setShowGiftCount passes later changes on through
        // setDialogFlag.
        mStickerAddManager = new StickerAddManager(mPluginLayout, dialogManager, mIsShowGiftCount);
        mStickerAddManager.setListener(this);
        mStickerAddManager.setAddMode(mStickerViewType);

        mStickerUpdateManager = new StickerUpdateManager(mPluginLayout);
        mStickerItemUpdateManager = new StickerItemUpdateManager(mPluginLayout);

        mGiftCountRemoveManager = new GiftCountRemoveManager();
        mStickerBgManager = new StickerBgManager();

        mPluginLayout.setPluginLayoutEvent(this);
        mPluginLayout.setStickerItemEvent(this);
        // The DeleteAreaView made here is what getDeleteArea later returns through the layout's
        // drawer.
        mPluginLayout.enableDragToDelete(new DeleteAreaView(getContext()));
        mPluginLayout.setIsFocusable(false);
        mPluginLayout.setTypeManager(mStickerViewType);
        mStickerUpdateManager.setStickerViewType(mStickerViewType);
        mStickerItemUpdateManager.setStickerViewType(mStickerViewType);

        mIsFirst = StickerConfigStore.isFirstEditHint();
        if (mStickerViewType == 1) {
            // Built only for type 1, so getPluginGameViewManager returns null for type 0.
            mPluginGameViewManager = new PluginGameViewManager(this, getContext(), mPluginLayout,getIsLandscape());
            mPluginGameViewManager.setPluginGameView(this);
            mPluginGameViewManager.setIsToolView(mIsToolView);
        }

        mStickerInputManager.setGiftCountRemoveManager(mGiftCountRemoveManager);
    }

    public void onCreate() {
        //礼物数实时更新
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onCreate();
        }

        mStickerInputManager.onCreate();
        mStickerAddManager.register();
        mStickerUpdateManager.onCreate();
        mGiftCountRemoveManager.release();
        mStickerBgManager.onCreate();

        mHandler = new Handler(Looper.getMainLooper());

        ArkUtils.register(this);
    }

    /**
     * Pauses only the gift-count, add, update and background managers; the input and item managers
     * are not paused.
     */
    public void onPause() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onPause();
        }

        mStickerAddManager.unregister();
        mStickerUpdateManager.onPause();

        mStickerBgManager.onPause();
    }

    public void onResume() {
        if (mGiftCountUpdateManager != null) {
            // Resuming the gift-count manager waits for the next layout pass, so that the preview
            // and tab sizes have been measured by then.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPluginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mStickerViewType == 1 && mTabContainer != null && mSvGamePreview != null) {
                        if (!isPreviewScaleSet) {
                            isPreviewScaleSet = true;
                            boolean isLandscape = MagicsStateHolder.getInstance().isSelected();
                            int widthOrHeight = isLandscape ? mSvGamePreview.getWidth() : mSvGamePreview.getHeight();
                            int tabWidthOrHeight = isLandscape ? mTabContainer.getWidth() : mTabContainer.getHeight();
                            // The scale is the part of the preview the tab does not cover; widths
                            // are used when landscape and heights otherwise. For example, a
                            // preview 1080 high with a 180-high tab gives (1080-180)/1080, about
                            // 0.833. The 1.0f forces float division.
                            mGiftCountUpdateManager.setPreviewScale((widthOrHeight - tabWidthOrHeight) * 1.0f / widthOrHeight);
                            mGiftCountUpdateManager.setEditMode(true);
                        }
                        mGiftCountUpdateManager.onResume();
                    } else {
                        mGiftCountUpdateManager.onResume();
                    }
                }
            });
        }

        mStickerAddManager.reregister();
        mStickerUpdateManager.onResume();

        mStickerBgManager.onResume();
    }

    /**
     * Removing every callback drops a pending mInitRunnable; setting mHandler to null then turns
     * later initTextWidget calls into no-ops.
     */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mStickerInputManager != null) {
            mStickerInputManager.onDestroy();
        }

        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onDestroy();
        }

        if (mStickerAddManager != null) {
            mStickerAddManager.release();
        }

        if (mStickerUpdateManager != null) {
            mStickerUpdateManager.onDestroy();
        }
        
        if (mGiftCountRemoveManager != null) {
            mGiftCountRemoveManager.reset();
        }

        if (mStickerBgManager != null) {
            mStickerBgManager.onDestroy();
        }

        // Pairs with the register call in onCreate, so event slots stop firing after destroy.
        ArkUtils.unregister(this);
    }

    /**
     * Acts only when the state changes; INVISIBLE keeps the view's layout space. Results are
     * refreshed whether the layer is shown or hidden, and the sticker dialog is closed on hide.
     */
    public void switchEnable(boolean show) {
        if (show == mLastEnable) {
            return;
        }

        mLastEnable = show;
        setVisibility(show ? VISIBLE : INVISIBLE);
        updateStickerResult();
        if (!show) {
            mStickerAddManager.hideStickerDialog();
        }
    }


    @Override
    public boolean onClickPlugin(final View view) {
        return mStickerInputManager.onClickPlugin(view);
    }

    @Override
    public void onZoomPlugin(View view) {

    }

    @Override
    public void onClosePlugin(PluginInfo info) {
        // Recounts from the layout and adds 1 when a dynamic gift count is in use, e.g. 4 stickers
        // give 5.
        int offset = GiftCountHelper.isUsingDynamicGiftCount() ? 1 : 0;
        StickerProperties.defaultCount.set(mPluginLayout.getAllStickerSize() + offset);
        // 这里要动态处理礼物数贴纸
        if (mIsAdding) {
            // While adding, the only work done is clearing the mark when the closed plugin is the
            // gift-count sticker.
            if (isGiftCountSticker(info)) {
                // 删除的插件为动态礼物数贴纸
                StickerProperties.markGiftCountId.set(-1); // 清除删除礼物数贴纸的id标志
            }

            return; // 正在添加，不进行后续处理
        }

        // Gift-count removal stops the counting and schedules a new capture; any other plugin
        // restarts the sticker updates.
        if (isGiftCountSticker(info)) {
            // 删除的插件为礼物数贴纸
            mGiftCountRemoveManager.removeGiftCountPlugin((PluginStickerInfo) info);
            if (!mIsAdding && mGiftCountUpdateManager != null) {
                // 删除贴纸之后再更新礼物数
                mGiftCountUpdateManager.stopGiftCount();
                mGiftCountUpdateManager.scheduleCapture();
            }
        } else {
            mStickerUpdateManager.startUpdate();
        }

        onFirstStickerUsed();
    }

    @Override
    public void AddStickerFinish(boolean addSuccess) {
        // Uses the same recount as onClosePlugin, then ends the adding state and resumes both
        // update paths. The first-use hint fires only when the add succeeded.
        int offset = GiftCountHelper.isUsingDynamicGiftCount() ? 1 : 0;
        StickerProperties.defaultCount.set(mPluginLayout.getAllStickerSize() + offset);
        mIsAdding = false;
        mStickerUpdateManager.startUpdate();
        mStickerItemUpdateManager.updateStickerItems();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.startGiftCount();
        }

        if (addSuccess) {
            onFirstStickerUsed();
        }
    }

    @Override
    public void startAddSticker() {
        // Stops the sticker and gift-count updates so neither runs while a sticker is being added,
        // and starts background editing.
        mIsAdding = true;
        mStickerUpdateManager.stopUpdate();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.stopGiftCount();
        }

        mStickerBgManager.startEdit();
    }

    /**
     * Shows the delete area and marks it selected when its bottom edge is below the top of the
     * dragged rect; e.g. areaBottom 200 and rect.top 150 select it.
     */
    public void moveForDeleteArea(@NotNull final Rect rect) {
        if (mPluginLayout == null) {
            return;
        }

        mPluginLayout.setDeleteAreaVisibility(true);
        if (mPluginLayout.getDeleteAreaDrawer() != null) {
            mPluginLayout.setDeleteAreaSelect(mPluginLayout.getDeleteAreaDrawer().getAreaBottom() > rect.top);
        }
    }

    /**
     * Hides the area and returns the same test, so the caller can decide whether to delete; it
     * returns false when there is no layout or drawer.
     */
    public boolean stopMoveForDeleteArea(@NotNull final Rect rect) {
        if (mPluginLayout == null) {
            return false;
        }

        mPluginLayout.setDeleteAreaVisibility(false);
        if (mPluginLayout.getDeleteAreaDrawer() != null) {
            return mPluginLayout.getDeleteAreaDrawer().getAreaBottom() > rect.top;
        }

        return false;
    }


    @Override
    public void onDeleteAreaStateChange(boolean needDelete) {
        // Broadcasts the state as an ArkUtils event instead of acting on it here.
        ArkUtils.send(new DeleteAreaStateEvent(needDelete));
    }

    @Override
    public boolean onClickStickerItem(IStickerItem item) {
        return mStickerInputManager.onClickStickerItem(item);
    }

    @Override
    public void onAddStickerItem() {
        mStickerItemUpdateManager.updateStickerItems();
    }

    @Override
    public void onCloseStickerItem(PluginInfo info) {
        mStickerItemUpdateManager.updateStickerItems();
    }

    /**
     * pluginType : 4 动态礼物数
     * @param pluginType
     * @param isMoving false 结束移动，true 开始移动
     */
    @Override
    public void onPluginMove(int pluginType, boolean isMoving) {
        if (pluginType != 4) {
            if (isMoving) {
                mStickerUpdateManager.stopUpdate();
            } else {
                mStickerUpdateManager.startUpdate();
                onFirstStickerUsed();
            }
            return;
        }

        if (mGiftCountUpdateManager == null) {
            return;
        }

        if (isMoving) {
            mGiftCountUpdateManager.stopGiftCount();
        } else {
            mGiftCountUpdateManager.startGiftCount();
            onFirstStickerUsed();
        }
    }

    @Override
    public void onStickerItemMove(int downX, boolean isMoving) {
        if (!isMoving) {
            mStickerItemUpdateManager.updateStickerItems();
            onFirstStickerUsed();
        }
    }

    @Override
    public void stopInput(Object callback) {
        if (callback instanceof IStickerItem) {
            mStickerItemUpdateManager.updateStickerItems();
        } else {
            mStickerUpdateManager.startUpdate();
        }
        onFirstStickerUsed();
    }

    @Override
    public void stopEditGiftCount() {
        if (mGiftCountUpdateManager == null) {
            return;
        }

        mGiftCountUpdateManager.startGiftCount();
        onFirstStickerUsed();
    }

    @Override
    public void startEditGiftCount() {
        if (mGiftCountUpdateManager == null) {
            return;
        }

        mGiftCountUpdateManager.stopGiftCount();
    }

    /**
     * Saves the flag and sends FirstEditHintEvent at most once per instance, because mIsFirst is
     * cleared before the send.
     */
    public final void onFirstStickerUsed() {
        if (mIsFirst) {
            mIsFirst = false;

            StickerConfigStore.setFirstEditHint(false);
            ArkUtils.send(new FirstEditHintEvent());
        }
    }

    /**
     * Both calls are null-checked, so this can run before or after setShowGiftCount.
     */
    public void onPropInited() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onPropInited();
        }

        if (mStickerItemUpdateManager != null) {
            mStickerItemUpdateManager.refreshStickerItems();
        }
    }

    public void onVirtualStart() {
        mStickerBgManager.closeBg();
    }

    /**
     * Schedules a gift-count capture, restores the dynamic gift-count sticker (passing the manager
     * even when it is null), and refreshes both sticker paths.
     */
    public void updateStickerResult() {
        // 这里也会更新礼物数贴纸
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.scheduleCapture();
        }

        GiftCountHelper.restoreDynamicGiftCountSticker(mGiftCountUpdateManager);
        mStickerUpdateManager.updateResult();
        mStickerItemUpdateManager.refreshStickerItems();
    }

    public void updateGiftCountBitmap() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.scheduleCapture();
        }
    }

    public void setGiftCountUpdateListener(GiftCountUpdateManager.GiftCountUpdateListener listener) {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.setListener(listener);
        }
    }

    /**
     * Turning gift counts off destroys the manager for good; passing true later does not build a
     * new one.
     */
    public void setShowGiftCount(boolean show) {
        mIsShowGiftCount = show;
        if (!show && mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onDestroy();
            mGiftCountUpdateManager = null;
        }
        mStickerAddManager.setDialogFlag(mIsShowGiftCount);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mGiftCountUpdateManager != null) {
            // Tells the gift-count manager whether the new orientation is landscape.
            mGiftCountUpdateManager.onPreviewToggled(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * True only for a PluginStickerInfo of type 4; null and plain PluginInfo give false.
     */
    public final boolean isGiftCountSticker(PluginInfo info) {
        if (info == null) {
            return false;
        }

        return info instanceof PluginStickerInfo && ((PluginStickerInfo) info).type == 4;
    }

    /**
     * 检查点击时点位是否在 View 上
     * @param view View 对象
     * @param x 点击时 X 坐标
     * @param y 点击时 Y 坐标
     * @return true 表示在 View 上，false 表示不在 View 上。
     */
    public final boolean isPointInsideView(View view, int x, int y) {
        // Edges count as inside and measured sizes are used; e.g. a view at screen (0,1800)
        // measuring 1080x200 contains y 2000 but not 2001.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        //point is inside view bounds
        return (y >= viewY && y <= viewY + view.getMeasuredHeight() &&
                x >= viewX && x <= viewX + view.getMeasuredWidth());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forwards the detach to the sticker settings object after the normal detach.
        AiMatchManager.getInstance().getStickerSetting().onDetachedFromWindow();
    }

    @IASlot(executorID = 1)
    public void onStickerUpdateDelete(StickerUpdateDeleteEvent event) {
        initTextWidget();
        StickerConfigStore.setDataInvalidate((int) MagicsStateHolder.getInstance().getValue(), false);
    }

    @IASlot(executorID = 1)
    public void onGiftCountInfoUpdate(GiftCountInfoUpdateEvent event) {
        // 数据已更新
        GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
        // Acts only when gift counts are on and a gift-count bean is in use; it passes in the new
        // infos and refreshes the sticker.
        if (mGiftCountUpdateManager != null && giftCountStickerBean != null) {
            mGiftCountUpdateManager.onGiftCountInfoChanged(giftCountStickerBean.giftCountInfos);
            mGiftCountUpdateManager.refreshGiftCountSticker(false, false);
        }
    }

    @Override
    public void onBackPress() {
        mStickerItemUpdateManager.onBackPress();
        mStickerUpdateManager.onBackPress();
    }

    /**
     * Returning true from onInterceptTouch claims the event, and the preview stream never receives
     * it.
     */
    public interface GamePreviewTouchCallback {
        boolean onInterceptTouch(MotionEvent event, View view);
    }
}
