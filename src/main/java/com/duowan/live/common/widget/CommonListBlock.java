/*
 * Wraps a ListView in a RelativeLayout that switches among loading, content, error and empty
 * states, and records the last one in mStatus. The two-argument constructor inflates one of two
 * layouts, points the error and empty ViewStubs at default or attribute-supplied layouts, and
 * finds the flipper, list and loading views. The one-argument constructor does none of this, so
 * the other methods would find those views null. showContent shows flipper child 0 and showLoading
 * shows child 1, while the error and empty views are inflated on first use and hidden by the other
 * show methods. Call setAdapter before setDatas, setGeneralClick and itemCount.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.duowan.live.common.generallistcenter.GeneralAdapter;
import com.duowan.live.common.generallistcenter.GeneralViewModel;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.duowan.live.common.generallistcenter.GeneralClickEvent;
import app.core.GeneralItem;

public class CommonListBlock extends RelativeLayout {

    public enum LayoutStatus {
        LOADING, CONTENT, ERROR,
        EMPTY
    }

    public LinearLayout mLoadingLayout;
    public ListView mContainer;
    public View mError;
    public View mEmpty;
    /**
     * Starts as LOADING without any view being changed; only the show methods update it.
     */
    public LayoutStatus mStatus = LayoutStatus.LOADING;
    public ViewFlipper mContentLayout;
    public ViewStub mViewStubError;
    public ViewStub mViewStubEmpty;
    public ImageView mErroyIcon;
    public TextView mErroTip;
    public ImageView mEmptyIcon;
    public TextView mEmptyTip;
    /**
     * The error and empty stubs use these layouts unless the errorView or emptyView attribute
     * overrides them.
     */
    public int mErrorRId = R.layout.vs_view_error;
    public int mEmptyRId = R.layout.vs_view_empty;
    public GeneralAdapter mAdapter;
    public TextView mEmptyBtn;
    public String emptyTip;
    public EmtpyBtnAction mEmtpyBtnAction;
    public GeneralClickEvent mClickEvent;


    public CommonListBlock(Context context) {
        super(context);
    }


    public CommonListBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // TypedArray indexes follow this array's order: 0 is playerLayout, 1 is emptyView and 2 is
        // errorView.
        int[] attr = {R.attr.playerLayout, R.attr.emptyView, R
                .attr.errorView};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attr);
        boolean hasPlayer = typedArray.hasValue(0) ? typedArray.getBoolean(0, false) : false;
        if (hasPlayer) {
            LayoutInflater.from(context).inflate(R.layout.common_list_block_player, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.common_list_block, this, true);
        }
        // These lookups run after inflation because the ids belong to the inflated layout.
        mViewStubError = (ViewStub) findViewById(R.id.vs_error);
        if (typedArray.hasValue(2)) {
            mErrorRId = typedArray.getResourceId(2, mErrorRId);
        }
        // The stub's layout must be set here, before showError first inflates the stub.
        mViewStubError.setLayoutResource(mErrorRId);
        mViewStubEmpty = (ViewStub) findViewById(R.id.vs_empty);
        if (typedArray.hasValue(1)) {
            mEmptyRId = typedArray.getResourceId(1, mEmptyRId);
        }
        mViewStubEmpty.setLayoutResource(mEmptyRId);
        mContentLayout = (ViewFlipper) findViewById(R.id.grid_view_flipper);
        mContainer = (ListView) findViewById(R.id.grid_view);
        mLoadingLayout = (LinearLayout) findViewById(R.id.grid_loading);
    }


    /**
     * Drops only this block's reference. The ListView keeps the adapter passed to setAdapter,
     * while getModels then returns an empty list and setDatas returns early.
     */
    public void onDestory() {
        if (mAdapter != null) {
            mAdapter = null;
        }
    }


    public View getEmptyActionBtn() {
        return mEmptyBtn;
    }


    /**
     * Only stores the text. The next showEmpty applies it, and ignores it there if it is null or
     * empty.
     */
    public void setEmptyTip(String tip) {
        emptyTip = tip;
    }


    /**
     * Only stores the action; the next showEmpty attaches it to the empty view's button.
     */
    public void setEmptyAction(EmtpyBtnAction action) {
        mEmtpyBtnAction = action;
    }


    public void setAdapter(GeneralAdapter adpater) {
        mAdapter = adpater;
        mContainer.setAdapter(mAdapter);
    }


    public List<GeneralItem> getModels() {
        if(mAdapter != null ) {
            return mAdapter.getDatas();
        }
        return new ArrayList<>();
    }


    /**
     * The listener is kept only when an adapter exists. If called earlier, it is dropped and a
     * later setDatas does not apply it.
     */
    public void setGeneralClick(GeneralClickEvent clickAction) {
        if (mAdapter != null) {
            mClickEvent = clickAction;
            mAdapter.setGeneralClickEvent(clickAction);
        }
    }


    /**
     * Reapplies the stored click listener, clears the adapter, then loads the model. If setData
     * throws one of the reflection exceptions, it is printed and the list stays cleared; the
     * adapter is notified either way.
     */
    public void setDatas(GeneralViewModel datas) {
        if (mAdapter == null) {
            // With no adapter, this reports through BaseApi.crashIfDebug and leaves the list
            // unchanged.
            BaseApi.crashIfDebug("had not set adapter");
            return;
        }
        mAdapter.setGeneralClickEvent(mClickEvent);
        mAdapter.clear();
        try {
            mAdapter.setData(datas);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        notifyDataSetChange();
    }


    public void setContentBackground(int resId) {
        mContentLayout.setBackgroundColor(resId);
    }


    public ListView getContainer() {
        return mContainer;
    }


    /**
     * Switches to content even when the model holds no items; a caller that wants the empty view
     * must call showEmpty.
     */
    public void updateViewAndDatas(GeneralViewModel datas) {
        setDatas(datas);
        showContent();
    }


    public LinearLayout getLoadingLayout() {
        return mLoadingLayout;
    }


    public LayoutStatus getStatus() {
        return mStatus;
    }


    /**
     * Dereferences mAdapter directly, so setAdapter must have been called first.
     */
    public int itemCount() {
        return mAdapter.getCount();
    }


    /**
     * Null until showError first inflates the error stub; getEmpty is likewise null until
     * showEmpty runs.
     */
    public View getError() {
        return mError;
    }


    public View getEmpty() {
        return mEmpty;
    }


    public void showContent() {
        mContentLayout.setDisplayedChild(0);
        if (mError != null) {
            mError.setVisibility(View.GONE);
        }
        if (mEmpty != null) {
            mEmpty.setVisibility(View.GONE);
        }
        mContentLayout.setVisibility(View.VISIBLE);
        mStatus = LayoutStatus.CONTENT;
    }


    public void notifyDataSetChange() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    public void showError() {
        if (mError == null) {
            // A ViewStub inflates only once, so later calls reuse mError and the children looked
            // up here.
            mError = mViewStubError.inflate();
            mErroyIcon = (ImageView) mError.findViewById(2131299301);
            mErroTip = (TextView) mError.findViewById(2131303360);
        }
        // The tip is chosen on each call: default_error when the network is available,
        // load_no_network when it is not.
        if (NetworkUtils.isNetworkAvailable()) {
            mErroTip.setText(R.string.default_error);
        } else {
            mErroTip.setText(R.string.load_no_network);
        }
        mError.setVisibility(View.VISIBLE);
        if (mEmpty != null) {
            mEmpty.setVisibility(View.GONE);
        }
        // Hides the whole flipper, loading view included, until showContent or showLoading makes
        // it visible again.
        mContentLayout.setVisibility(View.GONE);
        mStatus = LayoutStatus.ERROR;
    }


    public void showLoading() {
        // Loading shows inside the flipper, and the flipper is made visible again after error
        // or empty.
        mContentLayout.setDisplayedChild(1);
        mContentLayout.setVisibility(View.VISIBLE);
        if (mError != null) {
            mError.setVisibility(View.GONE);
        }
        if (mEmpty != null) {
            mEmpty.setVisibility(View.GONE);
        }
        mStatus = LayoutStatus.LOADING;
    }


    public void showEmpty() {
        if (mEmpty == null) {
            // Runs on the first call only. Icon, tip and button are looked up once, and
            // findViewById gives null for any the empty layout lacks, hence the null checks below.
            mEmpty = mViewStubEmpty.inflate();
            mEmptyIcon = (ImageView) mEmpty.findViewById(R.id.empty_icon);
            mEmptyTip = (TextView) mEmpty.findViewById(R.id.tip_text);
            mEmptyBtn = (TextView) mEmpty.findViewById(R.id.button);
        }
        // A null or empty emptyTip leaves the tip's current text, whether it came from the layout
        // or an earlier call.
        if (mEmptyTip != null && !StringUtils.isNullOrEmpty(emptyTip)) {
            mEmptyTip.setText(emptyTip);
        }
        // Without an action, the button keeps whatever listener it already had. The new listener
        // reads mEmtpyBtnAction at click time.
        if (mEmptyBtn != null && mEmtpyBtnAction != null) {
            mEmptyBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mEmtpyBtnAction.onEmptyBtnClick();
                }
            });
        }
        mEmpty.setVisibility(View.VISIBLE);
        if (mError != null) {
            mError.setVisibility(View.GONE);
        }
        mContentLayout.setVisibility(View.GONE);
        mStatus = LayoutStatus.EMPTY;
    }


    public void removeItem(int position, Object obj) {
        if(mAdapter != null){
            mAdapter.removeItem(position, obj);
            // An emptied list switches to the empty state.
            if(mAdapter.getDatas().size() == 0){
                showEmpty();
            }
        }
    }

    /**
     * Callback for a tap on the empty view's button, registered through setEmptyAction.
     */
    public interface EmtpyBtnAction {
        void onEmptyBtnClick();
    }

}
