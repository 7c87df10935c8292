/*
 * Shows a four-column grid of barrage colours. Adapter index 0 is the default entry, and later
 * indexes show colour items from a presenter that the subclass supplies. initViews creates the
 * presenter first, then sets up the grid and an adapter that gets this bar as its bind listener,
 * so subclasses draw each item through onBindItem. A click on index 0 selects the default colour.
 * Any other click clears a "new" flag if it has one, then checks whether the pink colour is
 * locked, then checks the user's level, and only then selects the colour. The presenter calls back
 * through the IColorBarrageView methods, and every confirmed colour reaches mListener through
 * onColorSelected.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp.IColorBarrageView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;
import com.duowan.kiwi.ui.widget.recycler.GridSpaceItemDecoration;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import java.util.List;

import app.core.BarrageColorItem;
import app.core.ColorBarragePresenter;
import app.core.ServiceCenter2;

public abstract class ColorBarrageBar extends LinearLayout implements IColorBarrageView, ColorBarrageBarAdapter.OnColorBarrageListener {
    public static final String TAG = ColorBarrageBar.class.getSimpleName();
    /**
     * Read once, when the class loads, from the application context. It serves as both the
     * horizontal and the vertical gap in the grid.
     */
    public static final int ITEM_SPACING = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748);
    /**
     * Index 0 means the default entry both in the adapter and in the presenter's selected
     * position.
     */
    public final int DEFAULT_POSITION = 0;
    public RecyclerView mListView;
    public ColorBarrageBarAdapter mMessageAdapter;
    public ColorBarragePresenter mColorBarragePresenter;
    public OnColorBarrageListener mListener;
    /**
     * The newest colour list. It is replaced by presenter pushes and by refreshViewIfVisible, and
     * passed to the adapter in refreshSelection.
     */
    public List<BarrageColorItem> mMessageStyleData;
    public ColorEntranceView mEntranceView;
    /**
     * Read when choosing the default text colour and when reporting a level that is too low.
     * setMode updates it.
     */
    public boolean mIsLight = true;

    public ColorBarrageBar(Context context) {
        super(context);
        initViews(context);
    }

    public ColorBarrageBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ColorBarrageBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from initViews inside this class's constructor. That happens before a subclass's own
     * field initialisers run, so an implementation must not depend on subclass instance fields.
     */
    @NonNull
    public abstract ColorBarragePresenter initBarragePresenter();

    public abstract int getFansBadgeEditTextColor(int position, boolean isLight, boolean isFansBadge);

    public void bindEntraceView(ColorEntranceView entranceView) {
        mEntranceView = entranceView;
    }

    @Override
    public void colorBarrageListUpdated(List<BarrageColorItem> data, BarrageListUpdateReason reason) {
        mMessageStyleData = data;
        refreshViewIfVisible();
    }

    public void setVFansFlag(boolean isVFans){

    }

    /**
     * The presenter must exist before refreshViewIfVisible runs at the end. Adapter bindings go
     * back to this bar through the OnColorBarrageListener it implements.
     */
    public final void initViews(Context context) {
        mColorBarragePresenter = initBarragePresenter();
        LayoutInflater.from(context).inflate(2131493230, this);
        setOrientation(LinearLayout.HORIZONTAL);

        mListView = findViewById(R.id.color_choose_bar);
        mListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mListView.addItemDecoration(new GridSpaceItemDecoration(4, ITEM_SPACING, ITEM_SPACING, true));
        mMessageAdapter = new ColorBarrageBarAdapter(context, this);
        mListView.setAdapter(mMessageAdapter);

        bindItemClickListener();
        refreshViewIfVisible();
    }

    /**
     * Positions other than 0 are read from the item's own getPosition(), not from the adapter
     * index. The click is reported after either branch, including clicks that selectColorItem
     * refuses.
     */
    public final void bindItemClickListener() {
        mMessageAdapter.setColorBarrageBarItemClickListener(new ColorBarrageBarAdapter.OnColorBarrageBarItemClickListener() {
            @Override
            public void onItemClick(BarrageColorItem barrageColorItem, int position) {
                KLog.info(getLogTag(), "onItemClick position = %d", position);
                if (position == DEFAULT_POSITION) {
                    onDefaultItemClick(ColorBarrageBar.this);
                } else {
                    int clickedPosition = barrageColorItem.getPosition();
                    int newFlagPosition = mColorBarragePresenter.getNewFlagPosition();
                    // The "new" flag is cleared before the lock and level checks, so clicking a
                    // new colour clears the flag even when that colour can't be chosen.
                    if (clickedPosition == newFlagPosition) {
                        // 点击带new标识的颜色，取消new标识
                        mColorBarragePresenter.resetNewFlagPosition(clickedPosition);
                    }
                    onColorItemClick(ColorBarrageBar.this, clickedPosition);
                }
                boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation;
                reportTitleEvent(isLandscape);
            }
        });
    }

    /**
     * Only the last style is checked. With 8 styles, position 7 counts as locked when the badge
     * module says pink barrage can't be used.
     */
    public boolean isLockedPinkPosition(int clickedPosition) {
        return clickedPosition == (mColorBarragePresenter.getMessageStyleLength() - 1) && !ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().canUsePinkBarrage();
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void onDefaultItemClick(ColorBarrageBar colorBarrageBar) {
        colorBarrageBar.selectDefaultColor();
    }

    public static void onColorItemClick(ColorBarrageBar colorBarrageBar, int clickedPosition) {
        colorBarrageBar.selectColorItem(clickedPosition);
    }

    /**
     * setDefaultViewSelected already reports one colour for position 0. The listener then gets a
     * second onColorSelected(0, getDefaultColor(true)), which is the last value it sees.
     */
    public final void selectDefaultColor() {
        setDefaultViewSelected(true);
        int color = mColorBarragePresenter.getDefaultColor(true);
        if (mListener != null) {
            mListener.onColorSelected(DEFAULT_POSITION, color);
        }
        onSelectionChanged();
    }

    /**
     * A locked pink colour returns early, so the selection, the adapter and the listener are left
     * unchanged.
     */
    public final void selectColorItem(int clickedPosition) {
        int needLevel = mColorBarragePresenter.getClickLevelByPosition(clickedPosition);
        int userLevel = mColorBarragePresenter.getUserLevelCurrent();
        // 1: 主播有粉牌权限
        // 2: 是点击的粉色弹幕
        // 3: 用户没有粉牌，显示领取粉牌dialog
        boolean isClickedPinkBarrage = isLockedPinkPosition(clickedPosition);
        if (isClickedPinkBarrage) {
            // The fans badge dialog appears only when the presenter has super-fans permission and
            // the top activity is a FragmentActivity. In every other case a toast is shown.
            if (ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().presenterHasSuperFansPermission()) {
                Context ac = BaseApp.gStack.getCurrentActivity();
                if (ac instanceof FragmentActivity) {
                    ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().showFansBadgeDialog(((FragmentActivity) ac).getSupportFragmentManager());
                } else {
                    ToastUtil.showToastResId(2131821756);
                }
            } else {
                ToastUtil.showToastResId(2131821756);
            }
            return;
        }

        // For example, needLevel 5 and userLevel 3 hand off to the presenter with the current
        // light mode, and no selection or listener call follows. Levels that are equal count as
        // reached.
        if (userLevel < needLevel) {
            mColorBarragePresenter.clickNoReachLevelBarrage(mIsLight, needLevel);
        } else {
            mColorBarragePresenter.setSelectedPosition(clickedPosition, true);
            mMessageAdapter.setSelection(clickedPosition);
            int color = mColorBarragePresenter.getColorByPosition(clickedPosition, true);
            if (mListener != null) {
                mListener.onColorSelected(clickedPosition, color);
            }
            onSelectionChanged();
        }
    }

    /**
     * For a noble level of 1 or less, the text colour is the default one, using the light variant
     * only when mIsLight is true. Above level 1 it is the presenter's colour for position 0. Level
     * 0 in dark mode, for example, gives getDefaultTextColor(false).
     */
    private void setDefaultViewSelected(boolean defaultSelected) {
        mColorBarragePresenter.setSelectedPosition(DEFAULT_POSITION, defaultSelected);
        int level = mColorBarragePresenter.getUserNobleLevel();
        int color = mColorBarragePresenter.getDefaultTextColor(false);
        if (level <= 1) {
            if (mIsLight) {
                color = mColorBarragePresenter.getDefaultTextColor(true);
            }
        } else {
            color = mColorBarragePresenter.getColorByPosition(0, true);
        }
        if (mListener != null) {
            mListener.onColorSelected(0, color);
        }
        if (mMessageAdapter != null) {
            mMessageAdapter.setSelection(DEFAULT_POSITION);
        }
    }

    @Override
    public void hasNewColorBarrage(boolean show, int color) {
        if (mListener != null) {
            mListener.onNewColorBarrage(show, color);
        }
    }

    /**
     * preparePosition must run before getSelectedPosition so that the selection is read after
     * being reset. The listener gets the colour even when the adapter ignores an out-of-range
     * selection.
     */
    public final void refreshSelection(BarrageListUpdateReason reason) {
        // 这里重置过了,重新获取Selection
        mColorBarragePresenter.preparePosition();
        int selection = mColorBarragePresenter.getSelectedPosition();
        mMessageAdapter.setSelectedItem(mMessageStyleData, selection);
        KLog.info(TAG, "refreshDataFromCache from %s selection=%d", reason, selection);
        onSelectionChanged();
        int color = mColorBarragePresenter.getColorByPosition(selection, true);
        if (mListener != null) {
            mListener.onColorSelected(selection, color);
        }
    }

    public boolean isDefaultColor() {
        return mColorBarragePresenter.isDefaultPosition();
    }

    public final void onSelectionChanged() {
    }

    /**
     * Does nothing while INVISIBLE or GONE. When visible, it reloads the list from the presenter
     * and reselects.
     */
    public void refreshViewIfVisible() {
        if (getVisibility() == View.VISIBLE) {
            mMessageStyleData = mColorBarragePresenter.getMessageStyleData();
            onSelectionChanged();
            refreshSelection(BarrageListUpdateReason.User_Panel_Visible);
        }
    }

    public void reportTitleEvent(boolean isHorizontal) {
        // The event key depends only on orientation. The second argument is a fixed string
        // resource.
        String key = isHorizontal ? "Click/HorizontalLive/ColorBarrage" : "Click/VerticalLive/ColorBarrage";
        ServiceCenter2.getService(IReportModule.class).event(key,
                BaseApp.gContext.getString(2131821330));
    }

    public void reportItemEvent(boolean isHorizontal) {
        String key = isHorizontal ? "Click/HorizontalLive/ColorBarrage" : "Click/VerticalLive/ColorBarrage";
        // Uses the same keys as reportTitleEvent, with a formatted string that includes the user's
        // current level.
        ServiceCenter2.getService(IReportModule.class).event(key,
                BaseApp.gContext.getString(2131821331, ServiceCenter2.getService(IUserInfoModule.class).getUserLevel().getLevel()));
    }

    /**
     * Stores the mode used by later default-colour and level-not-reached handling, then picks one
     * of two background resources.
     */
    public void setMode(boolean isLight) {
        mIsLight = isLight;
        setBackgroundResource(isLight ? 2131101013 : 2131099837);
    }

    public void setOnColorBarrageListener(OnColorBarrageListener listener) {
        mListener = listener;
    }

    /**
     * Visibility must be set first, because refreshViewIfVisible checks it.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
            refreshViewIfVisible();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds only the default entry at index 0, then passes the new level to the presenter.
     */
    public void updateUserLevel(Integer integer) {
        onSelectionChanged();
        mMessageAdapter.notifyItemChanged(0);
        mColorBarragePresenter.userLevelChanged(integer);
    }

    public interface OnColorBarrageListener {
        void onColorSelected(int position, int color);

        void onNewColorBarrage(boolean show, int color);
    }

    /**
     * If the top of the activity stack is not an Activity, no dialog is shown.
     */
    @Override
    public void showBarrageFansDialog(int uid, int sid) {
        Context ac = BaseApp.gStack.getCurrentActivity();
        if (ac instanceof Activity) {
            ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().showBarrageFansDialog((Activity) ac, uid, sid);
        }
    }

    @Override
    public void showToastTip(String text, ShowToastReason reason) {
        KLog.info(TAG, "showToastTip reason: " + reason);
        ToastUtil.showLongToast(text);
    }
}
