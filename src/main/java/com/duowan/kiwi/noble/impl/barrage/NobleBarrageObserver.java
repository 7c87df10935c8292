/*
 * Turns incoming chat and about-to-send barrage events into on-screen barrages, sending each one
 * down one of four paths: big emoticon, landscape noble image, portrait easter egg, or plain shell
 * text. The noble and easter-egg paths lazily add invisible overlay item views as siblings of
 * mView, one per draw direction, and pick one by direction. The chosen view draws a bitmap, which
 * may be wrapped with a common decoration. The bitmap then goes to the four-argument
 * createNobleBarrageBitmap, which builds a BarrageItem off the main thread and shows it. The
 * lazily created views and the image loader are fields reused across calls, and both
 * bitmap-building methods lock on this while they pick a view and draw.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EffectsMessengerCommInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.IXXBarrageModule;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.item.BitmapWithElement;
import com.duowan.kiwi.barrage.api.presenters.AbsBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.DanmakuInfo;
import app.core.DecoratedRoomInfo;
import app.core.DecorationState;
import app.core.ImageRequest2;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.TimeRange;

public class NobleBarrageObserver extends AbsBarrageObserver<ByteBuffer> {
    public static final String TAG = "NobleBarrageObserver";
    /**
     * Overlay views are keyed by draw direction: the unsuffixed one serves direction 0, TTB serves
     * 1, RTL serves 2 and BTT serves 3. Each stays null until first needed, and stays null if
     * mView's parent is not a ViewGroup.
     */
    public BaseNobleBarrageItem mNobleBarrageView;
    public BaseNobleBarrageItem mNobleBarrageViewTTB;
    public BaseNobleBarrageItem mNobleBarrageViewRTL;
    public BaseNobleBarrageItem mNobleBarrageViewBTT;
    /**
     * The portrait easter-egg view plays the same direction-0 role for the easter-egg path that
     * mNobleBarrageView plays for the noble path.
     */
    public BaseEasterEggBarrageItem mPortraitEasterEggBarrageView;
    public BaseEasterEggBarrageItem mEasterEggBarrageRTL;
    public BaseEasterEggBarrageItem mEasterEggBarrageTTB;
    public BaseEasterEggBarrageItem mEasterEggBarrageBTT;
    /**
     * Created on the first big-emoticon barrage and reused afterwards; it is never attached to the
     * view tree here.
     */
    public BigEmoticonBarrageViewItem mBigEmoticonBarrageViewItem;

    /**
     * Built once on the first landscape barrage; its callback outlives single calls and funnels
     * every finished task back to the main thread.
     */
    public NobleBarrageImageLoader mNobleBarrageImageLoader;

    public NobleBarrageObserver(IBarrageForLiveRoom barrageModule) {
        super(barrageModule);
    }

    /**
     * Adds the direction-0 noble view next to mView in mView's parent, hidden and wrap-content
     * sized. If the parent is missing or not a ViewGroup, the field stays null and callers must
     * check it. The other add methods below follow this same pattern for their own field and item
     * type.
     */
    private void addNobleBarrageView() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mNobleBarrageView = new NobleBarrageViewItem(BaseApp.gContext, this);
        mNobleBarrageView.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mNobleBarrageView, params);
    }

    private void addPortraitEasterEggBarrageView() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mPortraitEasterEggBarrageView = new PortraitEasterEggBarrageViewItem(BaseApp.gContext);
        mPortraitEasterEggBarrageView.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mPortraitEasterEggBarrageView, params);
    }

    private void addNobleBarrageViewTTB() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mNobleBarrageViewTTB = new NobleBarrageViewItemTTB(BaseApp.gContext, this);
        mNobleBarrageViewTTB.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mNobleBarrageViewTTB, params);
    }

    private void addNobleBarrageViewRTL() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mNobleBarrageViewRTL = new NobleBarrageViewItemRTL(BaseApp.gContext, this);
        mNobleBarrageViewRTL.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mNobleBarrageViewRTL, params);
    }

    private void addNobleBarrageViewBTT() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mNobleBarrageViewBTT = new NobleBarrageViewItemBTT(BaseApp.gContext, this);
        mNobleBarrageViewBTT.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mNobleBarrageViewBTT, params);
    }

    private void addEggBarrageViewTTB() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mEasterEggBarrageTTB = new EasterEggBarrageViewItemTTB(BaseApp.gContext);
        mEasterEggBarrageTTB.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mEasterEggBarrageTTB, params);
    }

    private void addEggBarrageViewRTL() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mEasterEggBarrageRTL = new EasterEggBarrageViewItemRTL(BaseApp.gContext);
        mEasterEggBarrageRTL.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mEasterEggBarrageRTL, params);
    }

    private void addEggBarrageViewBTT() {
        ViewParent parent = mView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        mEasterEggBarrageBTT = new EasterEggBarrageViewItemBTT(BaseApp.gContext);
        mEasterEggBarrageBTT.setVisibility(View.INVISIBLE);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mEasterEggBarrageBTT, params);
    }

    /**
     * Landscape path: makes sure the direction-0 view exists, then hands the danmaku and the
     * current presenter uid to the image loader. Drawing happens later, when the loader reports
     * the task as finished.
     */
    private void onHandleAsNobleBarrage(final DanmakuInfo content) {
        if (mNobleBarrageView == null) {
            addNobleBarrageView();
        }
        // Null here means the parent check in addNobleBarrageView failed, so there is nowhere to
        // place the barrage and it is dropped.
        if (mNobleBarrageView == null) {
            KLog.error(TAG, "add noble barrage view failed");
            return;
        }
        if (mNobleBarrageImageLoader == null) {
            mNobleBarrageImageLoader = new NobleBarrageImageLoader(new NobleBarrageImageLoader.LoaderCallback() {
                @Override
                public void onLoadFinished(NobleBarrageImageLoader.NobleImageTask task) {
                    final NobleBarrageImageLoader.NobleImageTask finalTask = task;
                    // The loader may report from another thread; posting to the main thread keeps
                    // view lookups and additions in createNobleBarrageBitmap on the UI thread.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            createNobleBarrageBitmap(finalTask);
                        }
                    });
                }
            });
        }
        mNobleBarrageImageLoader.startLoad(content, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
    }

    /**
     * Portrait easter-egg path: drawing happens right away, with no image loading, once the
     * direction-0 easter-egg view exists.
     */
    private void onHandlePortraitEasterEggBarrage(@NonNull final DanmakuInfo content) {
        if (mPortraitEasterEggBarrageView == null) {
            addPortraitEasterEggBarrageView();
        }
        if (mPortraitEasterEggBarrageView == null) {
            KLog.error(TAG, "add portrait easterEgg barrageView failed");
            return;
        }
        createPortraitEasterEggBarrageBitmap(content);
    }

    /**
     * Plain text path, used in portrait for barrages that are neither highlighted nor f(). `self`
     * marks barrages whose sender uid equals the logged-in uid.
     */
    private void onHandleAsNormalBarrage(@NonNull DanmakuInfo content) {
        boolean self = (content.userId == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());

        // hasRotate starts as the effect switch. When no current effect info exists it keeps that
        // value, so with effects on and no info it stays true. With info present it becomes
        // whether iAngle is non-zero.
        boolean hasRotate = BarrageConfig.isBarrageEffectOn();
        if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo() != null && hasRotate) {
            if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle == 0) {
                hasRotate = false;
            } else {
                hasRotate = true;
            }
        }
        // The last flag is true only when e() holds and there is no rotation. For example, effects
        // off makes hasRotate false, so an e() barrage passes true. Text is pre-processed by the
        // emoticon module before being queued.
        mView.offerShell(self,
                content.userId,
                content.nickname,
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(content.text),
                3,
                content.bgStyle,
                content.colorCycle,
                content.borderStyle,
                content.animationType,
                content.showBadge,
                content.lineCount,
                new TimeRange(content.timestamp, content.priority),
                null,
                content.sortKey,
                true,
                content.e() & !hasRotate);

        // Queuing alone does not draw; fireIfNeed is called after every offer so the barrage view
        // can start launching.
        mView.fireIfNeed();
    }

    /**
     * Big-emoticon path: the item builds the element for the view's current draw direction, then
     * it is queued with a flag. The flag is 4096 when e() holds and there is no rotation, and 1
     * otherwise.
     */
    private void onHandleBigEmoticonBarrage(@NonNull DanmakuInfo content) {
        if (mBigEmoticonBarrageViewItem == null) {
            mBigEmoticonBarrageViewItem = new BigEmoticonBarrageViewItem();
        }
        int barrageDrawDirection = mView.getBarrageDrawDirection();
        boolean hasRotate = BarrageConfig.isBarrageEffectOn();
        // Same rotation rule as the plain text path: effects on with no current info counts as
        // rotated.
        if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo() != null && hasRotate) {
            if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle == 0) {
                hasRotate = false;
            } else {
                hasRotate = true;
            }
        }
        mView.offerGunPowder(mBigEmoticonBarrageViewItem.handleBigEmoticonBarrage(barrageDrawDirection, content, this),
                (content.e() & !hasRotate) ? 4096 : 1);
        mView.fireIfNeed();
    }

    /**
     * forceRender wins over orientation. Otherwise every landscape barrage takes the noble image
     * path. Portrait barrages that are highlighted or f() take the easter-egg path, and the rest
     * go to plain text.
     */
    private void handleBarrage(@NonNull DanmakuInfo content) {
        if (content.forceRender) {
            onHandleBigEmoticonBarrage(content);
            return;
        }
        if (OrientationUtil.isLandscape()) {
            onHandleAsNobleBarrage(content);
        } else if (content.highlighted || content.f()) {
            onHandlePortraitEasterEggBarrage(content);
        } else {
            onHandleAsNormalBarrage(content);
        }
    }

    /**
     * Runs on the main thread from the loader callback. It picks the overlay view for the
     * effective direction, draws the task into a bitmap, optionally wraps it with a decoration,
     * and passes the result on for async display. A task with no item data is ignored.
     */
    private void createNobleBarrageBitmap(final NobleBarrageImageLoader.NobleImageTask task) {
        synchronized (this) {
            DanmakuInfo item = task.getItemData();
            if (item == null) {
                return;
            }
            final DanmakuInfo content = item;
            int vertical = mView.getBarrageDrawDirection();
            BaseNobleBarrageItem nobleBarrageItem = null;
            boolean isPointBarrage = false;
            // isCommonDeco first means the effect switch is on. After the lookup it means a
            // decoration was actually found, so an enabled switch with no decoration draws the
            // barrage undecorated.
            boolean isCommonDeco = BarrageConfig.isBarrageEffectOn();

            BarrageDecoInfo drawable = null;
            boolean hasRotate = false;

            if (isCommonDeco) {
                drawable = ServiceCenter2.getService(IXXBarrageModule.class).getCommonDecoration();
                // A positive sortKey with its own decoration replaces the common one. It also sets
                // isPointBarrage, which later keeps the item's background out of the decoration
                // step.
                if (content.sortKey > 0) {
                    BarrageDecoInfo decoInfo = ServiceCenter2.getService(IXXBarrageModule.class).getBarrageDecoration(content.sortKey);
                    if (decoInfo != null) {
                        drawable = decoInfo;
                        isPointBarrage = true;
                    }
                }
                if (drawable != null) {
                    isCommonDeco = true;
                } else {
                    isCommonDeco = false;
                }

                // Unlike the text and big-emoticon paths, hasRotate starts false here and only
                // becomes true when effects are on and the current info has a non-zero iAngle.
                EffectsMessengerCommInfo curEffectBarrageInfo = ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo();
                if (curEffectBarrageInfo != null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("HoverBarrage", "ServiceCenter.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle = %s", curEffectBarrageInfo.iAngle);
                    }
                    if (curEffectBarrageInfo.iAngle == 0) {
                        hasRotate = false;
                    } else {
                        hasRotate = true;
                    }
                }
            }

            // without a rotated effect these barrages use the default direction
            if (content.e() & !hasRotate) {
                // Example: the view draws in direction 2, the item is e(), and iAngle is 0.
                // hasRotate is false, so vertical becomes 0 and the direction-0 view is used. With
                // iAngle 90, vertical stays 2 and the RTL view is used.
                vertical = 0;
            }

            // Directions other than 0 to 3, or a view that could not be added, leave
            // nobleBarrageItem null, and nothing is drawn.
            if (vertical == 0) {
                nobleBarrageItem = mNobleBarrageView;
            } else if (vertical == 2) {
                if (mNobleBarrageViewRTL == null) {
                    addNobleBarrageViewRTL();
                }
                nobleBarrageItem = mNobleBarrageViewRTL;
            } else if (vertical == 1) {
                if (mNobleBarrageViewTTB == null) {
                    addNobleBarrageViewTTB();
                }
                nobleBarrageItem = mNobleBarrageViewTTB;
            } else if (vertical == 3) {
                if (mNobleBarrageViewBTT == null) {
                    addNobleBarrageViewBTT();
                }
                nobleBarrageItem = mNobleBarrageViewBTT;
            }

            if (nobleBarrageItem != null) {
                // The background is fetched before drawing, but it is only used when a common (not
                // sortKey-specific) decoration is applied.
                Drawable backGround = nobleBarrageItem.getBackGround(task.getItemData());

                Bitmap contentBmp = nobleBarrageItem.drawBitmap(vertical, isCommonDeco, task);

                // The badge scale decides the repeat flag passed on below: for example, 1.2 gives
                // true and exactly 1.0 gives false.
                float scale = ServiceCenter2.getService(IPubTextModule.class).getBarrageScale(task.getItemData().badgeId);
                List<PowderElement> elements = task.getElements();
                // isHeight is true only for barrages that arrive as DecoratedRoomInfo, meaning
                // from onTextAboutToSend, and isAddBg follows the highlighted flag; both only
                // affect the decoration step.
                boolean isHeight = content instanceof DecoratedRoomInfo;
                boolean isAddBg = content.highlighted;
                if (isCommonDeco) {
                    // Decoration returns a new bitmap and element list, and both replace the drawn
                    // ones, so the wrapped bitmap is what gets displayed.
                    BitmapWithElement bitmapWithElement = attachCommonDeco(vertical, drawable, isPointBarrage ? null : backGround, elements, contentBmp, isHeight, isAddBg);
                    elements = bitmapWithElement.mElementList;
                    contentBmp = bitmapWithElement.mBitmap;
                }

                createNobleBarrageBitmap(vertical, scale > 1.0f, task.getItemData(), contentBmp, elements);
            }
        }
    }

    /**
     * Portrait counterpart of the noble bitmap builder. It draws the danmaku directly, with the
     * item filling a fresh element list, and applies the same direction and decoration rules. It
     * never passes a background into the decoration step.
     */
    private void createPortraitEasterEggBarrageBitmap(@NonNull DanmakuInfo content) {
        synchronized (this) {
            int vertical = mView.getBarrageDrawDirection();
            BaseEasterEggBarrageItem easterEggBarrageItem = null;
            boolean isCommonDeco = BarrageConfig.isBarrageEffectOn();
            BarrageDecoInfo drawable = null;
            boolean hasRotate = false;
            if (isCommonDeco) {
                drawable = ServiceCenter2.getService(IXXBarrageModule.class).getCommonDecoration();
                if (content.sortKey > 0) {
                    BarrageDecoInfo decoInfo = ServiceCenter2.getService(IXXBarrageModule.class).getBarrageDecoration(content.sortKey);
                    if (decoInfo != null) {
                        drawable = decoInfo;
                    }
                }
                if (drawable != null) {
                    isCommonDeco = true;
                } else {
                    isCommonDeco = false;
                }

                // As in the noble builder, hasRotate stays false unless effects are on and the
                // current info has a non-zero iAngle.
                if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo() != null) {
                    if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle == 0) {
                        hasRotate = false;
                    } else {
                        hasRotate = true;
                    }
                }
            }

            // Non-short-circuit &: both operands are always evaluated, and the result is the same
            // as with && for these booleans.
            if (content.e() & !hasRotate) {
                vertical = 0;
            }

            // Direction 0 reuses the portrait view created by onHandlePortraitEasterEggBarrage;
            // the other directions create their view on first use.
            if (vertical == 0) {
                easterEggBarrageItem = mPortraitEasterEggBarrageView;
            } else if (vertical == 2) {
                if (mEasterEggBarrageRTL == null) {
                    addEggBarrageViewRTL();
                }
                easterEggBarrageItem = mEasterEggBarrageRTL;
            } else if (vertical == 1) {
                if (mEasterEggBarrageTTB == null) {
                    addEggBarrageViewTTB();
                }
                easterEggBarrageItem = mEasterEggBarrageTTB;
            } else if (vertical == 3) {
                if (mEasterEggBarrageBTT == null) {
                    addEggBarrageViewBTT();
                }
                easterEggBarrageItem = mEasterEggBarrageBTT;
            }
            if (easterEggBarrageItem != null) {
                List<PowderElement> elementList = new ArrayList<>();
                Bitmap contentBmp = easterEggBarrageItem.drawBitmap(vertical, isCommonDeco, content, elementList);
                float scaleFactor = ServiceCenter2.getService(IPubTextModule.class).getBarrageScale(content.badgeId);
                boolean repeat = scaleFactor > 1.0f;
                boolean isHeight = content instanceof DecoratedRoomInfo;
                boolean isAddBg = content.highlighted;
                if (isCommonDeco) {
                    BitmapWithElement bitmapRs = attachCommonDeco(vertical, drawable, null, elementList, contentBmp, isHeight, isAddBg);
                    elementList = bitmapRs.mElementList;
                    contentBmp = bitmapRs.mBitmap;
                }
                createNobleBarrageBitmap(vertical, repeat, content, contentBmp, elementList);
            }
        }
    }

    /**
     * Final step for both bitmap paths. A null bitmap is dropped at once; otherwise the
     * BarrageItem is built and shown on a background thread.
     */
    private void createNobleBarrageBitmap(final int barrageStyle, final boolean repeat,
                                          @Nullable final DanmakuInfo content,
                                          @Nullable final Bitmap bitmap,
                                          @Nullable final List<PowderElement> elements) {
        if (bitmap == null) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // The barrage switch is checked again inside the task because it may have been
                // turned off after the task was queued.
                if (mView.isBarrageOn()) {
                    BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder()
                            .setElements(elements);
                    builder.setTimeout(content.userId);
                    builder.setTag(content.nickname);
                    builder.setText(content.text);
                    // Fixed settings for bitmap barrages: type 4, colour 0, text size 0 and
                    // urgent. The style carries the draw direction, so the renderer can tell the
                    // four directions apart.
                    builder.setType(4);
                    builder.setColor(0);
                    builder.setStyle(barrageStyle);
                    builder.setRepeat(repeat);
                    builder.setTextSize(0.0f);
                    builder.setUrgent(true);
                    builder.setRenderer(new TimeRange(content.timestamp, content.priority));
                    BarrageItem barrageItem = builder.build();

                    // This re-reads the effect state when the task runs and uses the text path's
                    // rule, so effects on with no current info counts as rotated. The outcome can
                    // therefore differ from the choice made while picking the view.
                    boolean hasRotate = BarrageConfig.isBarrageEffectOn();

                    if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo() != null && hasRotate) {
                        if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle == 0) {
                            hasRotate = false;
                        } else {
                            hasRotate = true;
                        }
                    }

                    mView.showBitmapBarrage(new ImageRequest2(content.e() && !hasRotate, bitmap, barrageItem));
                }
            }
        });
    }

    /**
     * Gate for chat barrages, delivered on the main thread. Null, invalid or empty-text events and
     * events with the barrage switch off are dropped. So are events without noble decoration or
     * with fans decoration, and text containing emoticons while the emoticon barrage switch is
     * off.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChatText(DecorationState info) {
        if (info == null) {
            return;
        }

        if (!mView.isBarrageOn()) {
            return;
        }
        if (!info.isValid()) {
            return;
        }
        if (FP.empty(info.text) || !info.hasNobleDecoration || info.hasFansDecoration) {
            KLog.error(TAG, "onChatText text is null,%s,%s", info.hasNobleDecoration, info.hasFansDecoration);
            return;
        }
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(info.text)
                && !ServiceCenter2.getService(ILiveCommon.class).isEmoticonBarrageSwitchOn()) {
            KLog.error(TAG, "onChatText emoticonBarrageSwitch off");
            return;
        }
        handleBarrage(info);
    }

    /**
     * Gate for locally sent text, delivered on the main thread. It applies the same checks as
     * onChatText except the noble and fans decoration ones, so any valid non-empty text can reach
     * handleBarrage.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTextAboutToSend(DecoratedRoomInfo info) {
        if (info == null) {
            return;
        }
        if (!mView.isBarrageOn()) {
            KLog.error(TAG, "onTextAboutToSend isBarrageOn=false");
            return;
        }
        if (!info.isValid()) {
            return;
        }
        if (FP.empty(info.text)) {
            KLog.error(TAG, "onTextAboutToSend text is null");
            return;
        }
        if ((ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(info.text) && !ServiceCenter2.getService(ILiveCommon.class).isEmoticonBarrageSwitchOn())) {
            KLog.error(TAG, "onChatText emoticonBarrageSwitch off");
            return;
        }
        handleBarrage(info);
    }

    /**
     * Returns null for every uri and object, producing no drawing cache; barrages reach the screen
     * only through the two event subscribers above.
     */
    @Override
    public AbsDrawingCache<ByteBuffer> handleBarrageMessage(int uri, Object barrageObj) {
        return null;
    }
}
