/*
 * Shows up to three betting items in a container and keeps them in step with incoming betting
 * data, while subclasses supply the layout, the container, the presenter and the reset and
 * selection hooks. A full list from onGamblingDataReceived either refreshes the existing items in
 * place, when their ids still match, or rebuilds them as GamblingItemView children tagged with
 * their index. onGamblingDataChanged then routes each single update to the item with the same id.
 * The data list, the current and selected index and the selected name are shared state guarded by
 * this object's monitor. Attaching binds the presenter, and becoming visible pulls all data from
 * IGamblingModule.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ScrollViewEx;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingPresenter;
import com.duowan.yyprotocol.game.GameEnumConstant;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GamblingView extends LinearLayout implements IGamblingView {
    public static final String TAG = "GamblingView";
    public static final String CONFIG_KEY = "GamblingView.configuration";

    /**
     * Holds the list last passed to setData; its first three entries line up with item tags 0 to
     * 2, and onGamblingDataChanged replaces entries in place.
     */
    public List<GameLiveGamblingData.GamblingData> mData; // 当前显示的数据源
    /**
     * Not assigned in this class, so it must be set, for example from initView, before any data
     * method runs; items are looked up in it by their integer tag.
     */
    public LinearLayout mContainer;
    public ScrollViewEx mScrollerView;
    /**
     * -1 means no betting item is current; getCurrentData treats any index outside mData as no
     * data.
     */
    public int mCurrentIndex = -1;// 当前竞猜的索引
    public int mSelectedIndex = -1;// 用户已选中的竞猜对象
    public String mSelectName = "";

    public IGamblingPresenter mGamblingPresenter;

    public GamblingView(Context context) {
        this(context, null);
    }

    public GamblingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getLayoutResource and initView run here, inside the base constructor, so subclass overrides
     * run before the subclass's own field initializers and must not rely on those fields.
     */
    public GamblingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        initView();
    }

    public int getLayoutResource(){return 0;}


    public void initView() { }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean isEqualGamblingIds(final LinearLayout linearLayout,
                                       @NonNull final List<GameLiveGamblingData.GamblingData> data) {
        // True only when the container already holds one item per entry (at most three) and every
        // tagged item carries the same betting id in the same order. Any mismatch forces a full
        // rebuild.
        int itemCount = linearLayout.getChildCount();
        if (itemCount <= 0 || Math.min(3, data.size()) != itemCount) {
            return false;
        }

        for (int i = 0; i < itemCount; i++) {
            View view = linearLayout.findViewWithTag(i);
            GameLiveGamblingData.GamblingData gamblingData = ListUtils.get(data, i, null);
            if (gamblingData == null) {
                return false;
            }

            if (!(view instanceof GamblingItemView)) {
                return false;
            }

            int gamblingId = ((GamblingItemView) view).getGamblingId();
            if (gamblingId == -1 || gamblingId != gamblingData.getGamblingId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first of the first three entries with the same betting id is touched. Its tagged
     * item view is refreshed. A Suspend, End or Close status calls reset, while any other status
     * refreshes the selection if that entry is current. The entry is then replaced in mData so
     * later reads see the new status.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void onGamblingDataChanged(final GameLiveGamblingData.GamblingData data) {
        KLog.info(TAG, "onGamblingDataChanged");
        if (mData == null) {
            KLog.error(TAG, "[onGamblingDataChanged] data is null");
            return;
        }
        //目前最多处理3个竞猜
        int size = Math.min(3, mData.size());
        for (int i = 0; i < size; i++) {
            GameLiveGamblingData.GamblingData temp = ListUtils.get(mData, i, null);
            if (temp.getGamblingId() == data.getGamblingId()) {  //容器里面的固定的竞猜id要对应上
                //更新gamblingItemView
                View viewTarget = mContainer.findViewWithTag(i);
                if (viewTarget != null && viewTarget instanceof GamblingItemView) {
                    GamblingItemView itemView = (GamblingItemView) viewTarget;
                    itemView.updateGamblingData(data);
                }

                GameEnumConstant.GameStatus status = data.getGamblingStatus();
                if (status == GameEnumConstant.GameStatus.Suspend
                        || status == GameEnumConstant.GameStatus.End
                        || status == GameEnumConstant.GameStatus.Close) {
                    reset();
                } else {
                    //判断是不是当前竞猜这个item
                    if (mCurrentIndex == i) {
                        updateSelectedItem(data);
                    }
                }

                //替换数据源
                ListUtils.set(mData, i, data);
                break;
            }
        }
    }

    /**
     * Hook for subclasses, called when the current entry receives an update whose status is still
     * open; empty here.
     */
    public void updateSelectedItem(final GameLiveGamblingData.GamblingData data) {

    }

    /**
     * When the list is non-empty and the container already shows the same ids in the same order,
     * each of the first three entries goes through onGamblingDataChanged and the item views are
     * kept. Otherwise the container is cleared, the list becomes mData and up to three items are
     * built. For example, five entries whose first three ids match the shown items refresh in
     * place, while a new id at position 1 rebuilds all three.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void onGamblingDataReceived(final List<GameLiveGamblingData.GamblingData> data) {
        KLog.info(TAG, "onGamblingDataReceived");

        if (!FP.empty(data)) {
            //如果id全都相同，只更新数据
            LinearLayout viewContainer = mContainer;
            if (isEqualGamblingIds(viewContainer, data)) {
                int size = Math.min(3, data.size());
                KLog.info(TAG, "isEqualGamblingIds update data only： " + size);
                for (int i = 0; i < size; i++) {
                    onGamblingDataChanged(ListUtils.get(data, i, null));
                }
                return;
            }
        }

        mContainer.removeAllViews();
        setData(data);
        //在这里，向guamblingview中添加gamblingitemView，并设置数据
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int size = Math.min(3, data.size());
        for (int i = 0; i < size; i++) {  //选择前三个竞猜项
            GameLiveGamblingData.GamblingData tempData = ListUtils.get(data, i, null);

            GamblingItemView itemView = createItemView();
            // A null entry gets id -1, which isEqualGamblingIds never treats as a match, so the
            // next list rebuilds again.
            itemView.setGamblingId(tempData == null ? -1 : tempData.getGamblingId());
            // Items built for the guest subclass are GUESS items; all others are BANK items.
            if (this instanceof GamblingGuestView) {
                itemView.setType(GamblingItemView.GamblingItemViewType.GUESS);
            } else {
                itemView.setType(GamblingItemView.GamblingItemViewType.BANK);
            }
            itemView.setGamblingData(i,tempData);
            itemView.setItemSelectedListener(mItemSelectedListener);
            // The tag equals the index into mData, which is how onGamblingDataChanged,
            // setSelectedInfo and isEqualGamblingIds find each item.
            itemView.setTag(i); //设置tag，通过findViewWithTag获取到相应的itemview

            //添加gamblingitemview到container
            mContainer.addView(itemView, lp);
            // reset runs after each item is added, so subclasses see it once per built item.
            reset();
        }
    }


    public GamblingItemView createItemView() {
        return new GamblingItemView(getContext());
    }


    /**
     * Becoming visible reloads the full list from the gambling module, so the items reflect data
     * that arrived while hidden; an empty list leaves the current items as they are.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        //当前显示
        if (visibility == View.VISIBLE) {
            IGamblingModule module = ServiceCenter2.getService(IGamblingModule.class);
            List<GameLiveGamblingData.GamblingData> list = module.getAllGamblingData();
            if (FP.empty(list)) {
                KLog.info(TAG, "gambling data is null");
            } else {
                onGamblingDataReceived(list); //显示数据
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A presenter is fetched on each attach and bindData is called on it directly, so
        // getGamblingPresenter must be overridden to return one; the base version returns null.
        mGamblingPresenter = getGamblingPresenter();
        mGamblingPresenter.bindData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is unbound and dropped, so a new one is bound on the next attach.
        mGamblingPresenter.unbindData();
        mGamblingPresenter = null;
    }

    /**
     * Returns null, and logs the index, when no data is set or mCurrentIndex is -1 or past the end
     * of mData.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized GameLiveGamblingData.GamblingData getCurrentData() {
        if (mData == null || mCurrentIndex < 0 || mCurrentIndex >= mData.size()) {
            KLog.error(TAG, "getData error (%d)", mCurrentIndex);
            return null;
        }
        return ListUtils.get(mData, mCurrentIndex, null);
    }

    public synchronized void setData(List<GameLiveGamblingData.GamblingData> mData) {
        this.mData = mData;
    }

    public synchronized void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public synchronized int getCurrentIndex() {
        return mCurrentIndex;

    }

    public synchronized int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized GameLiveGamblingData.GamblingData getFirstData() {
        if (FP.empty(mData)) {
            return null;
        }
        return ListUtils.get(mData, 0, null);
    }

    public synchronized void setSelectedIndex(int index) {
        this.mSelectedIndex = index;
    }

    public synchronized int getSelectedIndex() {
        return mSelectedIndex;
    }

    public synchronized void setSelectName(String selectName) {
        this.mSelectName = selectName;
    }

    public synchronized String getmSelectName() {
        return mSelectName;
    }

    /**
     * 选中指定竞猜项的第一个或第二个选项
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setSelectedInfo(int gamblingId, final int selectedType) {
        // gamblingId is compared with each entry's position, not its betting id: gamblingId 1 with
        // selectedType 0 clicks the first option of the item tagged 1. selectedType 1 picks the
        // second option, and other values click nothing.
        if (FP.empty(mData)) {
            return;
        }

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            GameLiveGamblingData.GamblingData temp = ListUtils.get(mData, i, null);
            if (temp == null) {
                // 系统 data 数据变更，退出函数
                return;
            }

            // Entries that are suspended, ended or closed are skipped, so their options are never
            // clicked from here.
            GameEnumConstant.GameStatus status = temp.getGamblingStatus();
            if (status == GameEnumConstant.GameStatus.Suspend
                    || status == GameEnumConstant.GameStatus.End
                    || status == GameEnumConstant.GameStatus.Close) {
                continue;
            }

            //更新gamblingItemView
            View viewTarget = mContainer.findViewWithTag(i);
            if (viewTarget != null && viewTarget instanceof GamblingItemView) {
                GamblingItemView itemView = (GamblingItemView) viewTarget;
                FrameLayout firstItem = itemView.getFirstItem();
                FrameLayout secondItem = itemView.getSecondItem();
                // A missing option frame ends the whole walk, not just this item.
                if (firstItem == null || secondItem == null) {
                    return;
                }

                if (gamblingId == i) {
                    if (selectedType == 0) {
                        // performClick goes through the option's own click handling as a user tap
                        // would; checking isSelected first keeps an already chosen option from
                        // being clicked again.
                        if (!firstItem.isSelected()) {
                            firstItem.performClick();
                        }
                    } else if (selectedType == 1) {
                        if (!secondItem.isSelected()) {
                            secondItem.performClick();
                        }
                    }
                }
            }
        }
    }

    // Item点击回调
    public GamblingItemView.OnItemSelectedListener mItemSelectedListener = new GamblingItemView.OnItemSelectedListener() {
        // One listener instance is shared by every item and forwards item events to the
        // overridable onItemSelected and onItemStateChanged hooks.
        @Override
        public void onUnitSelected(int index, int position, String name, boolean isSelected, boolean isUserSelected) {
            GamblingView.this.onItemSelected(index, position, name, isSelected, isUserSelected);
        }

        @Override
        public void onStatusChanged(int index, boolean isPlayed) {
            GamblingView.this.onItemStateChanged(index, isPlayed);
        }
    };

    public void onItemStateChanged(int position, boolean isPlayed) {

    }

    public void onItemSelected(int index, int position, final String name, boolean isSelected, boolean isUserSelected) {

    }

    /**
     * 数据变化时调用，将组件重置到合适的状态
     */
    public void reset() {

    }

    /**
     * 设置myBean的数量
     */
    public void setMyBean(long prizeCount) {

    }

    /**
     * Clears the selection state back to no current item, no selected option and an empty name.
     */
    public void resetSelection() {
        setCurrentIndex(-1);
        setSelectedIndex(-1);
        setSelectName("");
    }

    public IGamblingPresenter getGamblingPresenter() {
        return null;
    }

    @Override
    public void betCallback(boolean success) {
    }
}
