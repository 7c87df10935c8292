package com.duowan.kiwi.listframe.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.BindWatcher;
import app.core.ItemClickCallback;
import app.core.ListUtils;

/**
 * 这是 {@link IListLineComponent} 的基类
 * 包含了线性数据的所有方法和流程
 */
public abstract class BaseListLineComponent<VH extends ListViewHolder, VO extends Parcelable, E extends ItemClickCallback> implements IListLineComponent {
    /**
     * Uses the runtime subclass name, so log lines show the concrete component.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * The line item holding the view object and the line event of this component.
     */
    @NonNull
    public LineItem<VO, E> mListLineItem;

    /**
     * Extra params of this component.
     */
    public final Bundle mExtraBundle = new Bundle();
    /**
     * Written asynchronously after each bind; stays 0 until the first posted measure runs.
     */
    public int mMeasureHeight;

    public Object mCompactListParams;
    /**
     * the view holder to bind data
     */
    @Nullable
    public VH mViewHolder;
    public int mComponentPosition;

    public static interface IBindManual {
    }

    /**
     * This is the main constructor that MUST be used when creating an component
     * <br>
     * <br>OR simply using {@link LineItemFactory#buildLineItem(Class)}
     *
     * @param lineItem => {@link LineItem}
     */
    public BaseListLineComponent(@NonNull LineItem<VO, E> lineItem, int position){
        this.mListLineItem = lineItem;
        this.mComponentPosition = position;
    }

    /**
     * Never returns null: a missing callback becomes a default that logs and returns false, so
     * bindViewHolderInner always receives a callback.
     */
    @NonNull
    private ListLineCallback obtainClickCallback(ListLineCallback callback) {
        if (callback == null) {
            callback = new ListLineCallback() {
                @Override
                public boolean onClick(final ListLineCallback.ClickEvent event) {
                    KLog.info(TAG, "on DEFAULT list clicked");
                    return false;
                }
            };
        }
        return callback;
    }

    /**
     * Casts the given holder to the view holder type of this component.
     *
     * @param viewHolder v
     */
    private VH obtainViewHolder(@NonNull ListViewHolder viewHolder) {
        //noinspection unchecked
        return (VH) viewHolder;
    }

    /**
     * Called when the activity is destroyed <br>
     * to unregister components's event.
     */
    @Override
    public void onDestroy(){
        // Unregisters this component from the ArkUtils event bus.
        ArkUtils.unregister(this);
    }

    /**
     * Component's bindInner function
     *
     * @param activity eg. A or B..
     * @param viewHolder its view holder
     * @param viewObject =obtainViewObject() {@link #obtainViewObject()}
     * @param callback =obtainClickCallback(callback) {@link #obtainClickCallback(ListLineCallback)}
     * @param payloads 刷新部分的数据，IBindManual 生效，当前方法才会调用
     */
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull VH viewHolder, @NonNull VO viewObject,
                                    @NonNull ListLineCallback callback, List<Object> payloads){
    }

    /**
     * Must be called by the adapter to bind a view holder
     *
     * @param position => position in adapter
     * @param callback => callback for the view holder
     */
    @Override
    public void bindViewHolder(@Nullable Activity activity, @NonNull ListViewHolder viewHolder,
                               int position, @Nullable ListLineCallback callback) {
        // Forwards with null payloads, which takes the full-bind path.
        bindViewHolder(activity, viewHolder, position, callback, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void bindViewHolder(@Nullable Activity activity, @NonNull ListViewHolder viewHolder,
                               int position, @Nullable ListLineCallback callback, List<Object> payloads) {
        // safeCheck activity
        if (activity == null || activity.isFinishing()) {
            // Binding stops before the holder or position is touched, so mViewHolder and
            // mComponentPosition keep their previous values.
            KLog.error(TAG, "bindViewHolder error because activity is null or is finishing");
            return;
        }

        // safeCheck view holder
        this.mViewHolder = obtainViewHolder(viewHolder);
        // The unchecked cast never yields null for a non-null holder; a wrong type fails later as
        // ClassCastException rather than here.
        if (this.mViewHolder == null) {
            KLog.error(TAG, "view holder not match type");
            return;
        }

        // get safeCheck data
        mComponentPosition = position;
        // May be null when the line item throws; subclasses receive it as given.
        VO viewObject = obtainViewObject();
        callback = obtainClickCallback(callback);

        //报告组件加载事件
        if (getLineEvent() != null) {
            // Runs before the watcher start and before the actual binding.
            getLineEvent().onBindViewHolder(mComponentPosition, viewHolder);
        }

        // Start and end watcher calls must stay paired; the early returns above happen before
        // start, so no end is missing.
        BindWatcher.getWatcher().onBindStart(mListLineItem.getListLineItemViewType());

        // IBindManual components bind themselves; the partial overload is chosen only when
        // payloads is non-empty, otherwise the full overload runs.
        if(this instanceof IBindManual){
            if(!FP.empty(payloads)){
                bindViewHolderInner(activity, mViewHolder, viewObject, callback, payloads);
            } else {
                bindViewHolderInner(activity, mViewHolder, viewObject, callback);
            }
        } else if (!(viewObject instanceof BaseViewObject) || !(viewHolder instanceof ListViewHolder)) {
            // Automatic binding needs a BaseViewObject; a null view object also lands here.
            ArkUtils.crashIfDebug("component error");
        } else {
            //Automatic binding view
            BaseViewObject baseViewObject = (BaseViewObject) viewObject;
            // Binding happens only when params and views have equal size, matched by index; any
            // mismatch skips all auto-binding silently.
            if (baseViewObject.getParams() != null && viewHolder.getViews() != null
                    && baseViewObject.getParams().size() == viewHolder.getViews().size()) { //params must pair views
                for (int i = 0; i < viewHolder.getViews().size(); i++) {
                    // BaseViewObject.getParams returns a new empty list, so by default nothing is
                    // bound unless a subclass overrides it.
                    IViewParams params = ListUtils.get(baseViewObject.getParams(), i, null);
                    if (params != null) {
                        params.bindViewInner(activity, ListUtils.get(viewHolder.getViews(), i, null),
                                getLineEvent(), ((BaseViewObject) viewObject).mExtraBundle, mComponentPosition);
                    }
                }
            }
        }

        // Recorded after binding so the watcher measures the whole bind.
        BindWatcher.getWatcher().onBindEnd(mListLineItem.getListLineItemViewType(), viewHolder.getClass().getName());

        // Runs on every successful bind, including partial payload binds.
        updateHolderHeight(viewHolder);
    }

    /**
     * @param viewHolder 根据传入的 ViewHolder Component内部重新计算高度，有一些由于View状态原因导致计算错误的，需要再这里重新计算下高度
     */
    private void updateHolderHeight(ListViewHolder viewHolder) {
        // Posting defers the read until after layout, when the measured height reflects the bound
        // content.
        if (viewHolder.itemView != null) {
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // Captures the holder passed in, which may already be rebound to another item
                    // when this runs.
                    mMeasureHeight = viewHolder.itemView.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Component's bindInner function, used by components implementing {@link IBindManual}.
     *
     * @param activity eg. A or B..
     * @param viewHolder its view holder
     * @param viewObject =obtainViewObject() {@link #obtainViewObject()}
     * @param callback =obtainClickCallback(callback) {@link #obtainClickCallback(ListLineCallback)}
     */
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull VH viewHolder, @NonNull VO viewObject,
                                    @NonNull ListLineCallback callback) {
    }

    /**
     * Accessor to a view holder.
     *
     * @return view holder
     */
    public ListViewHolder getViewHolder() {
        // Null until the first bind passes the activity check.
        return mViewHolder;
    }

    /**
     * Your overridden bindViewHolderInner(...) methods should use this method to get a viewObject
     * that matches the class you are expecting.
     * <br>
     * <br><p>
     * This is a forwarding method that returns the underlying view object this container stores
     * </p>
     *
     * @return viewObject
     */
    public VO obtainViewObject() {
        // Failures are reported as a debug crash only; release builds return null.
        VO vo = null;
        try {
            vo = mListLineItem.getLineItem();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("obtainViewObject error:" + e);
        }
        return vo;
    }

    /**
     * Get the event associated with the line.
     */
    @Nullable
    public E getLineEvent() {
        // Nullable, and becomes null after LineItem.destroy.
        return mListLineItem.getLineEvent();
    }

    /**
     * Accessor to reusable params.
     *
     * @return a reusable bundle of params
     */
    @NonNull
    public Bundle getExtraBundle() {
        return mExtraBundle;
    }

    @Override
    public int getViewTypeFromLineItem() {
        return mListLineItem.getListLineItemViewType();
    }

    @Override
    public void putCompactListParams(Object object) {
        this.mCompactListParams = object;
    }

    public Object getCompactListParams() {
        return mCompactListParams;
    }

    /**
     * @param lineItem 更新数据，数据可以是从转发Component转发来的，所以需要单独更新
     */
    @Override
    public void updateData(LineItem lineItem){
        // Replaces the item without rebinding; the new data shows on the next bindViewHolder.
        this.mListLineItem = lineItem;
    }

    /**
     * Called when the list adapter is recycled and this component associated is also recycled.
     */
    public void recycle() {
        // empty implementation
    }
}
