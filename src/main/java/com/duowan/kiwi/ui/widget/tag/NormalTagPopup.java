/*
 * Shows a full-width popup of selectable filter tags, laid out in wrapping rows by a RecyclerView
 * with a flow layout manager and the shared tag adapter. Each constructor inflates the layout,
 * configures the window and then wires the list. The shorter constructors chain into the
 * three-argument one and afterwards push styling and tags into the adapter. Tapping the
 * background, the close button or a tag dismisses the popup, and a tag tap is then passed to the
 * listener set through setOnTagClickListener. Later changes go through updateData and updateIndex,
 * which only delegate to the adapter.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FixAndroidNShowLocationPopWindow;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

import app.core.ColorUtils3;

public class NormalTagPopup extends FixAndroidNShowLocationPopWindow {

    /**
     * Source codes for the main constructor; the only effect seen here is that
     * SOURCE_CLASSIFICATION picks a different list background from every other value.
     */
    public static final int SOURCE_DISCOVER = 181;
    public static final int SOURCE_CLASSIFICATION = 269;
    /**
     * Created with the instance, so it already exists when the constructor bodies and the update
     * methods use it.
     */
    public final NormalTagAdapter mNormalTagAdapter = new NormalTagAdapter();
    /**
     * Optional outside callback; while it is null, a tag tap only dismisses the popup.
     */
    public OnTagClickListener mOnTagClickListener;
    public View mCloseBtn;

    /**
     * Uses the discover source; styling reaches the adapter before the tags are handed over, and
     * the text margin is fixed at 2.
     */
    public NormalTagPopup(Context context, List<FilterTagNode> tags, boolean showCloseBtn, int tagTextSize, int textColorRes) {
        this(context, SOURCE_DISCOVER, showCloseBtn);
        mNormalTagAdapter.setTagTextSize(tagTextSize);
        mNormalTagAdapter.setTextColorRes(textColorRes);
        mNormalTagAdapter.setTextMargin(2);
        updateData(tags);
    }

    /**
     * Discover source with the close button shown, filled with the given tags.
     */
    public NormalTagPopup(Context context, List<FilterTagNode> tags) {
        this(context, SOURCE_DISCOVER);
        updateData(tags);
    }

    /**
     * Classification source with the close button shown and no tags until updateData is called.
     */
    public NormalTagPopup(Context context) {
        this(context, SOURCE_CLASSIFICATION);
    }

    public NormalTagPopup(Context context, int source) {
        this(context, source, true);
    }

    public NormalTagPopup(Context context, int source, boolean showCloseBtn) {

        // Inflated without a parent; initPopupWindow then makes it the window's content.
        final View root = LayoutInflater.from(context).inflate(R.layout.normal_tag_popup, null);
        initPopupWindow(root);

        // Taps that land on the root rather than on a tag close the popup.
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        mCloseBtn = root.findViewById(R.id.close_btn);
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        // The dismiss listener stays attached either way; a GONE button simply never receives
        // taps.
        if (!showCloseBtn) {
            mCloseBtn.setVisibility(View.GONE);
        }

        RecyclerView rv = (RecyclerView) root.findViewById(R.id.rv);
        FlowLayoutManager mLayoutManager = new FlowLayoutManager(rv);

        // The first extra parameter of the flow layout is 25dp only when the close button is shown
        // and 0 otherwise; the second is always 0.
        mLayoutManager.setExtendParams(DensityUtil.dip2px(context, showCloseBtn ? 25 : 0), 0);
        mLayoutManager.setLineSpacing(DensityUtil.dip2px(context, 10));
        int dimPadding = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.view_dimen_140);
        int dimTopPadding = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.view_dimen_60);
        rv.setPadding(dimPadding, dimTopPadding, dimPadding, dimTopPadding);
        // Any other source, including SOURCE_DISCOVER, gets the second color.
        if (source == SOURCE_CLASSIFICATION) {
            rv.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.feb));
        } else {
            rv.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.fff));
        }
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mNormalTagAdapter);
        // Dismisses before forwarding, so the outer listener runs with the popup already closing;
        // the position is passed through unchanged.
        mNormalTagAdapter.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FilterTagNode filterTagNode, int position) {
                dismiss();
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(filterTagNode, position);
                }
            }
        });

        // Keeps the close button moving with the content: each scroll step of dy shifts it by -dy,
        // so scrolling down 30px and then 10px leaves it translated by -40px.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mCloseBtn.setTranslationY(mCloseBtn.getTranslationY() - dy);
            }
        });
    }

    /**
     * Width always matches the parent; height wraps the content from API 25 (N_MR1) upward and
     * matches the parent below that. The window takes no focus, accepts outside touches, and
     * animation style 0 turns off show and hide animations.
     */
    public final void initPopupWindow(View root) {

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        {
            setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        }else
        {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.si)));
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(0);
    }

    /**
     * 设置点击事件
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    /**
     * 更新数据
     */
    public void updateData(List<FilterTagNode> tags) {
        mNormalTagAdapter.updateTags(tags);
    }

    /**
     * 更新选中下标
     */
    public void updateIndex(int index) {
        mNormalTagAdapter.updateSelectedIndex(index);
    }
}
