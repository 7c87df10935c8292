/*
 * Base for a panel of three RecyclerView lists (group, line and rate) whose adapters subclasses
 * supply. Each constructor first inflates getLayoutResId() into the panel and then calls
 * initViews. That order matters because initViews finds the recyclers by id, so the layout must
 * already be in place. initViews lets prepareView adjust each recycler, attaches the adapter made
 * by the matching create method, and routes clicks to onClickGroupItem, onClickLineItem or
 * onClickRateItem. getLayoutResId and the create methods therefore run during construction, before
 * any subclass field initialisers.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.R;
import com.duowan.kiwi.live.panel.BaseStreamPanel;
import com.duowan.kiwi.live.panel.IBaseMultiPanel;

import org.jetbrains.annotations.NotNull;

import app.core.ViewInflater;

public abstract class NewBaseMultiPanel<GROUP, LINE, RATE> extends BaseStreamPanel implements IBaseMultiPanel {

    public NewMultiBaseAdapter<GROUP> mGroupAdapter;
    public ActionListener mActionListener;
    public NewMultiBaseAdapter<LINE> mLineAdapter;
    public NewMultiBaseAdapter<RATE> mRateAdapter;

    public NewBaseMultiPanel(Context context) {
        super(context);
        // Inflation precedes initViews, since the recycler lookups there return null without the
        // layout.
        initLayout(context);
        initViews(context, null);
    }

    public NewBaseMultiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        initViews(context, attrs);
    }

    public NewBaseMultiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        initViews(context, attrs);
    }

    public abstract NewMultiBaseAdapter<GROUP> createGroupAdapter();

    public abstract NewMultiBaseAdapter<LINE> createLineAdapter();

    public abstract NewMultiBaseAdapter<RATE> createRateAdapter();

    public abstract int getLayoutResId();

    private void initLayout(Context context) {
        ViewInflater.inflateInto(context, getLayoutResId(), this);
    }

    public void initViews(Context context, AttributeSet attrs) {
        RecyclerView groupRecyclerView = findViewById(R.id.item_group_recycler);
        prepareView(groupRecyclerView);
        mGroupAdapter = createGroupAdapter();
        groupRecyclerView.setAdapter(mGroupAdapter);
        // Clicks are dropped while mAnimating is set. They are also dropped when the item is null,
        // which getItem returns for an out-of-range position, so the abstract handlers only
        // receive real items.
        mGroupAdapter.setOnItemClickListener(item -> {
            if (mAnimating || item == null) {
                return;
            }

            onClickGroupItem(item);
        });

        RecyclerView lineRecyclerView = findViewById(R.id.item_line_recycler);
        prepareView(lineRecyclerView);
        mLineAdapter = createLineAdapter();
        lineRecyclerView.setAdapter(mLineAdapter);
        // This uses the same guard as the group list, so line handlers never see null or clicks
        // made during animation.
        mLineAdapter.setOnItemClickListener(item -> {
            if (mAnimating || item == null) {
                return;
            }
            onClickLineItem(item);
        });

        RecyclerView rateRecyclerView = findViewById(R.id.item_rate_recycler);
        prepareView(rateRecyclerView);
        mRateAdapter = createRateAdapter();
        rateRecyclerView.setAdapter(mRateAdapter);
        // This is the same guard again for rates.
        mRateAdapter.setOnItemClickListener(item -> {
            if (mAnimating || item == null) {
                return;
            }
            onClickRateItem(item);
        });
    }

    @Override
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public abstract void setContainerWidth(int width);

    /**
     * Hook called on each recycler before its adapter is attached; its default body does nothing.
     */
    public void prepareView(RecyclerView recyclerView) {

    }

    public abstract void onClickGroupItem(@NotNull GROUP item);

    public abstract void onClickLineItem(@NotNull LINE item);

    public abstract void onClickRateItem(@NotNull RATE item);

}
