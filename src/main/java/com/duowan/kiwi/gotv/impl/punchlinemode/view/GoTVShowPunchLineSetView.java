/*
 * Shows the punch-line items of the TV setting info as a two-column vertical grid, keeping only
 * packages whose TV type is 1 or 2 before handing them to the adapter. While attached to a window
 * it subscribes to setting-info changes from the go-TV module, and each change forces the adapter
 * to refresh. onVisibleToUser and onEmoticonPackageFinish read the module's current setting info
 * and update without forcing a refresh. Item choices from the adapter go to an outside listener,
 * and selection changes move the highlight between the visible item views.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.EmojiInfo;
import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.impl.adapter.GoTVShowPunchLineSetAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 直播间-电视模式-送金句-道具礼物列表
 *
 * 数据源：TV节目单
 * 刷新机制：自动刷新
 */
public class GoTVShowPunchLineSetView extends RelativeLayout {
    public static final String TAG = "GoTVShowPunchLineSetView";

    /**
     * Created once in initView and fed only through updatePunchLines, which passes either a
     * filtered list or null.
     */
    public GoTVShowPunchLineSetAdapter mPunchLineAdapter;
    public RecyclerView mPunchLineList;
    /**
     * Optional outside receiver of item choices; while it is null a choice is only logged.
     */
    public OnGiftSelectListener mOnGiftSelectListener;

    public interface OnGiftSelectListener {
        void onGiftSelected(View franceView, int position, EmojiInfo emojiInfo);
    }

    public GoTVShowPunchLineSetView(Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowPunchLineSetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowPunchLineSetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout must be inflated into this view before findViewById can find the list.
        inflate(context, 2131493870, this);
        mPunchLineList = findViewById(R.id.punch_line_list);
        // Two spans per row with vertical orientation, and horizontal scrolling is switched off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//垂直滚动
            }
        };
        mPunchLineList.setLayoutManager(gridLayoutManager);
        mPunchLineAdapter = new GoTVShowPunchLineSetAdapter(context);
        // The adapter reports two events: an item choice, which is forwarded outward, and a change
        // of selected position, which is drawn here.
        mPunchLineAdapter.setOnGiftSelectedListener(new GoTVShowPunchLineSetAdapter.OnGiftSelectedListener() {
            @Override
            public void onGiftSelected(View franceView, int position, EmojiInfo emojiInfo) {
                if (mOnGiftSelectListener != null) {
                    mOnGiftSelectListener.onGiftSelected(franceView, position, emojiInfo);
                } else {
                    KLog.info("GoTVShowSendGiftSetView is null");
                }
            }

            @Override
            public void onGiftSelected(int lastPosition, int currentPosition) {
                // findViewByPosition returns null for a position with no laid-out view, such as a
                // scrolled-off row, so each side is null-checked; the cast relies on the adapter
                // building GoTVShowPunchLineView cells.
                GoTVShowPunchLineView tempLastView = (GoTVShowPunchLineView) mPunchLineList.getLayoutManager().findViewByPosition(lastPosition);
                GoTVShowPunchLineView tempCurrentView = (GoTVShowPunchLineView) mPunchLineList.getLayoutManager().findViewByPosition(currentPosition);
                if (tempLastView != null) {
                    tempLastView.setSelectedPosition(false);
                }
                if (tempCurrentView != null) {
                    tempCurrentView.setSelectedPosition(true);
                }
            }
        });
        mPunchLineList.setAdapter(mPunchLineAdapter);
    }

    /**
     * A null input gives a fresh empty list, and otherwise the input order is kept; for example,
     * packages with types [1, 3, 2] give a result holding the first and third.
     */
    private List<OnTVItemPackage> filterNotSupportTvItem(List<OnTVItemPackage> vPack) {
        if (vPack == null) {
            KLog.info(TAG, "[filterNotSupportTvItem] pack == null");
            return new ArrayList<>();
        }
        List<OnTVItemPackage> result = new ArrayList<>();
        KLog.info(TAG, "[filterNotSupportTvItem] pack.size = " + vPack.size());
        for (OnTVItemPackage item : vPack) {
            if (isSupportedTvType(item.iTVType)) {
                ListUtils.add(result, item);
            }
        }
        KLog.info(TAG, "[filterNotSupportTvItem] result.size = " + result.size());
        return result;
    }

    /**
     * Only types 1 and 2 pass, so 0, 3 or any other value is dropped.
     */
    public final boolean isSupportedTvType(int type) {
        return type == 1 || type == 2;
    }

    /**
     * A null setting info sends null to the adapter, while a setting info with a null vPack sends
     * an empty list, so the adapter can receive either form.
     */
    public final void updatePunchLines(OnTVSettingInfo settingInfo, boolean isMustRefresh) {
        if (settingInfo != null) {
            List<OnTVItemPackage> vPack = filterNotSupportTvItem(settingInfo.vPack);
            mPunchLineAdapter.updateTVItemPackage(vPack, isMustRefresh);
        } else {
            mPunchLineAdapter.updateTVItemPackage(null, isMustRefresh);
        }
    }

    public void setOnGiftSelectListener(OnGiftSelectListener onGiftSelectListener) {
        mOnGiftSelectListener = onGiftSelectListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription follows the window lifetime: it is bound here and released in
        // onDetachedFromWindow before super runs.
        bindSettingInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindSettingInfo();
        super.onDetachedFromWindow();
    }

    public final void bindSettingInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindOnTVSettingInfo(this, new ViewBinder<GoTVShowPunchLineSetView, OnTVSettingInfo>() {
            @Override
            public boolean bindView(GoTVShowPunchLineSetView enclosingInstance, OnTVSettingInfo settingInfo) {
                // Updates pushed by the module always force a refresh, unlike the two pull paths
                // below.
                updatePunchLines(settingInfo, true);
                return false;
            }
        });
    }

    public final void unbindSettingInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindOnTVSettingInfo(this);
    }

    public void onVisibleToUser() {
        KLog.info("GoTVShowSendGiftSetView", "onVisibleToUser");
        // Pulls the module's current value instead of waiting for a push, and does not force a
        // refresh.
        updatePunchLines(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVSettingInfo(), false);
    }

    public void onEmoticonPackageFinish() {
        KLog.info("GoTVShowSendGiftSetView", "onEmoticonPackageFinish");
        updatePunchLines(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVSettingInfo(), false);
    }
}
