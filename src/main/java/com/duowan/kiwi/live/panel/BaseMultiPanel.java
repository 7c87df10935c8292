/*
 * Generic panel whose layout holds three horizontal lists of groups, lines and rates, each backed
 * by an adapter the subclass supplies. Each constructor first inflates getLayoutResId into this
 * view and then calls initViews. initViews attaches each list to its adapter and routes item
 * clicks to onClickGroupItem, onClickLineItem or onClickRateItem. Clicks are dropped while
 * mAnimating is set or when the adapter has no item at that position. The ActionListener set from
 * outside is kept for subclasses to consult on clicks.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.kiwi.live.panel.adapter.MultiBaseAdapter;
import com.duowan.kiwi.ui.widget.HorizontalListView;

import org.jetbrains.annotations.NotNull;

import app.core.ViewInflater;

/**
 * 画质,线路选择PanelView
 */
public abstract class BaseMultiPanel<GROUP, LINE, RATE> extends BaseStreamPanel implements IBaseMultiPanel {

    //Adapter
    public MultiBaseAdapter<GROUP> mGroupAdapter;
    public MultiBaseAdapter<LINE> mLineAdapter;
    public MultiBaseAdapter<RATE> mRateAdapter;

    /**
     * Set only through setActionListener and may stay null, so subclasses check it before use.
     */
    public ActionListener mActionListener;

    public abstract int getLayoutResId();

    /**
     * These factories and getLayoutResId are called during the superclass constructor, before
     * subclass field initializers run, so they must not rely on the subclass's own fields.
     */
    public abstract MultiBaseAdapter<GROUP> createGroupAdapter();
    public abstract MultiBaseAdapter<LINE> createLineAdapter();
    public abstract MultiBaseAdapter<RATE> createRateAdapter();

    public abstract void onClickGroupItem(@NotNull GROUP group);
    public abstract void onClickLineItem(@NotNull LINE line);
    public abstract void onClickRateItem(@NotNull RATE rate);

    public BaseMultiPanel(Context context) {
        super(context);
        // Inflation must come first because initViews looks the list views up by id in the
        // inflated hierarchy.
        initLayout(context);
        initViews(context, null);
    }

    public BaseMultiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        initViews(context, attrs);
    }

    public BaseMultiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        initViews(context, attrs);
    }

    @Override
    abstract public void setContainerWidth(int containerWidth);

    private void initLayout(Context context) {
        ViewInflater.inflate(context, getLayoutResId(), this);
    }

    /**
     * Overrides must call super first, as BaseMultiStreamPanel does, so the three adapters exist
     * before anything uses them.
     */
    public void initViews(Context context, AttributeSet attrs) {
        HorizontalListView groupListView = findViewById(R.id.group_list);
        mGroupAdapter = createGroupAdapter();
        groupListView.setAdapter(mGroupAdapter);
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While mAnimating is set, clicks on any of the three lists are ignored.
                if (!mAnimating) {
                    GROUP group = mGroupAdapter.getItem(position);
                    // A null item is never passed on, which keeps the @NotNull contract of the
                    // abstract click handlers.
                    if (group != null) {
                        onClickGroupItem(group);
                    }
                }
            }
        });

        HorizontalListView lineListView = findViewById(R.id.line_list);
        mLineAdapter = createLineAdapter();
        lineListView.setAdapter(mLineAdapter);
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mAnimating) {
                    LINE line = mLineAdapter.getItem(position);
                    if (line != null) {
                        onClickLineItem(line);
                    }
                }
            }
        });

        HorizontalListView rateListView = findViewById(R.id.rate_list);
        mRateAdapter = createRateAdapter();
        rateListView.setAdapter(mRateAdapter);
        rateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mAnimating) {
                    RATE rate = mRateAdapter.getItem(position);
                    if (rate != null) {
                        onClickRateItem(rate);
                    }
                }
            }
        });
    }

    @Override
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
