/*
 * Horizontal bar of up to three icon slots above the gift panel, filled from a top-bar response
 * delivered by the props module. onAttach binds to the presenter uid, whose callback queries
 * top-bar items for that presenter and game. It also binds to the icon list, which stores the
 * response in mRsp and redraws; onDetach unbinds both. refresh takes the item list of the response
 * tab matched to the selected PropTab, or else the response's own list, and fills slots by index.
 * Each successfully loaded icon becomes clickable, reporting the item id and passing the item URL
 * to the listener.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GiftTopBarItem;
import com.duowan.HUYA.GiftTopBarRsp;
import com.duowan.HUYA.GiftTopBarTab;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.dynamic.GiftDynamicConfigKt;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.TopBarUtils;

public class GiftTopItemBar extends LinearLayout {
    public static final String TAG = "GiftTopItemBar";

    /**
     * Slot ids in display order. initViews fills mViews from them, so both arrays have the same
     * three entries.
     */
    public final int[] mIds = new int[]{
            R.id.topbar_item_1,
            R.id.topbar_item_2,
            R.id.topbar_item_3,
    };

    public final SimpleDraweeView[] mViews = new SimpleDraweeView[mIds.length];
    /**
     * Selects the reporting path in reportItemClick. setDisplayMode changes it without redrawing.
     */
    public PropItemFrame.Style mPanelStyle = PropItemFrame.Style.GAME_PORTRAIT;
    public GiftTopBarRsp mRsp = null;
    public PropTab mPropTab = null;

    public GiftTopItemBar.OnViewClickListener mOnViewClickListener;

    public GiftTopItemBar(Context context) {
        super(context);
        initViews(context);
    }

    public GiftTopItemBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftTopItemBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void displayImage(final int index, final SimpleDraweeView iconView, @Nullable final GiftTopBarItem item) {
        // These copies are captured by the Fresco callbacks and the click lambda. A null item
        // gives id 0 and null URLs, which hides the slot.
        final int itemIdCopy = item == null ? 0 : item.iId;
        final String iconUrl = item == null ? null:item.sIcon;
        final String urlCopy = item == null ? null : item.sUrl;
        // A null item or an empty icon URL hides the slot. With only two items, for example, the
        // third slot is gone.
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            BaseControllerListener baseControllerListener = new BaseControllerListener() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    KLog.info(TAG, "load No.%d icon failure = %s ",index, iconUrl);
                    // A failed load hides the slot, so only icons that actually load stay visible.
                    iconView.setVisibility(GONE);
                }

                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    KLog.info(TAG, "load No.%d icon success = %s ",index, iconUrl);
                    // The click listener is attached only once the final image is set.
                    iconView.setOnClickListener(v -> {
                        reportItemClick(itemIdCopy);
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.onItemClick(urlCopy);
                        }
                    });
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(iconUrl)
                    .setOldController(iconView.getController())
                    .setControllerListener(baseControllerListener)
                    .setAutoPlayAnimations(ImageLoader.getInstance().canAllowAutoPlay())
                    .build();
            iconView.setController(controller);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refresh() {
        // The response's tab that TopBarUtils.match pairs with mPropTab. It is null when there is
        // no response or no tab matches.
        final GiftTopBarTab tab = TopBarUtils.find(mRsp == null ? null : mRsp.vTab, tab1 -> TopBarUtils.match(tab1, mPropTab));
        // Falls back to the response's top-level list when no tab matches. With no response the
        // list is null, which hides every slot.
        final List<GiftTopBarItem> items = tab != null ? tab.vItem : (mRsp != null ? mRsp.vItem : null);
        // Each slot is redrawn by its index. Items past the third are never shown, and an index
        // with no item yields the null default, hiding that slot.
        TopBarUtils.forEach(mViews, (index, view) -> {
            final SimpleDraweeView iconView = ArrayUtils2.get(mViews, index, null);
            final GiftTopBarItem item = TopBarUtils.safeGet(items, index, null);
            displayImage(index, iconView, item);
            return null;
        });
    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.hy_gift_top_bar_item, this);
        for (int i = 0; i < mIds.length; i++) {
            // Each slot view is looked up inside the inflated layout by its id.
            ArrayUtils2.set(mViews, i, (SimpleDraweeView) findViewById(ArrayUtils2.getInt(mIds, i, 0)));
        }

    }

    public final boolean isGiftPanelStyleV2() {
        // V2 applies in game portrait or mobile live only when the dynamic config enables it, and
        // always in game landscape.
        return ((mPanelStyle == PropItemFrame.Style.GAME_PORTRAIT || mPanelStyle == PropItemFrame.Style.MOBILE_LIVE) && GiftDynamicConfigKt.enableGiftPanelStyleV2())|| mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE;
    }

    public final void reportItemClick(int itemId) {
        HashMap<String, String> hashMap = new HashMap<>(1);
        // V2 reports click/gift_top with the id under "type". Otherwise the id goes under
        // "entry_id" to a weeklystar event chosen by style, and other styles, such as mobile live
        // without V2, report nothing.
        if (isGiftPanelStyleV2()) {
            MapUtils.put(hashMap, "type", String.valueOf(itemId));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/gift_top", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), hashMap);
        } else {
            MapUtils.put(hashMap, "entry_id", String.valueOf(itemId));
            switch (mPanelStyle) {
                case GAME_PORTRAIT:
                    ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/verticallive/gift/weeklystar", hashMap);
                    break;
                case GAME_LANDSCAPE:
                    ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/horizontallive/gift/weeklystar", hashMap);
                    break;
                default:
                    break;
            }
        }
    }

    public void onAttach() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<GiftTopItemBar, Long>() {
            @Override
            public boolean bindView(GiftTopItemBar GiftTopItemBar, Long uid) {
                // Only a positive uid triggers the query; 0 or a negative value is ignored.
                if (uid > 0) {
                    ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                    IPropsComponent propsComponent = ServiceCenter2.getService(IPropsComponent.class);
                    // The query reads the presenter uid and game id from live info, not from the
                    // callback value.
                    propsComponent.getPropsModule().queryTopBarItem(liveInfo.getPresenterUid(), liveInfo.getGameId());
                }
                return true;
            }
        });
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().bindIconList(this, new ViewBinder<GiftTopItemBar, GiftTopBarRsp>() {
            @Override
            public boolean bindView(GiftTopItemBar GiftTopItemBar, GiftTopBarRsp giftTopBarRsp) {
                // Stored before refresh because refresh reads mRsp. A null response hides all
                // slots.
                mRsp = giftTopBarRsp;
                refresh();
                return true;
            }
        });
    }

    public void onDetach() {
        // Undoes both bindings made in onAttach.
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().unbindIconList(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
    }

    public void onTabItemSelected(PropTab item) {
        // Redraws for the new tab using the last stored response. Before any response arrives,
        // this hides every slot.
        mPropTab = item;
        refresh();
    }

    public void setDisplayMode(PropItemFrame.Style style) {
        // Affects only later click reports; nothing is redrawn here.
        this.mPanelStyle = style;

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    /**
     * Receives the clicked item's sUrl, which is passed as is and can be null.
     */
    public interface OnViewClickListener {
        void onItemClick(String url);
    }
}
