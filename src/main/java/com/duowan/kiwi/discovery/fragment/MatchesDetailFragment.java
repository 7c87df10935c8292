/*
 * Shows one league category's matches in a pull-to-refresh RecyclerView driven by
 * MatchesDetailPresenter, which gets its mid and name from the arguments set by newInstance. Two
 * floating views sit over the list: a sticky header that copies the current title row, and a "back
 * to today" label that appears once the list is scrolled past its first item. Scroll events are
 * forwarded to a listener the parent sets. The parent calls showTabBar and hideTabBar to move the
 * sticky header below its tab bar or back to the top.
 */
package com.duowan.kiwi.discovery.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.discovery.StickyHeadContainer;
import com.duowan.kiwi.discovery.component.CenterTitleComponent;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseRecycFragment;
import com.duowan.base.report.generalinterface.IReportModule;

import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import ryxq.ListLineUtil;
import app.core.ListUtils;
import ryxq.MatchesDetailAdapter;
import ryxq.MatchesDetailPresenter;
import app.core.ServiceCenter2;
import ryxq.StickyItemDecoration;

/**
 * 赛事详情fragment
 */

public class MatchesDetailFragment extends BaseRecycFragment {
    /**
     * Argument keys read back in initPresenterWithArguments and onVisibleToUser.
     */
    public static final String KEY_MATCH_DETAIL_MID = "KEY_MATCH_DETAIL_MID";
    public static final String KEY_MATCH_DETAIL_NAME = "KEY_MATCH_DETAIL_NAME";
    private StickyHeadContainer mStickyHeadContainer;
    private TextView mTvData;
    private View mStickyHeadRoot;
    private TextView mArrowTextView;
    private TextView mTvAllMatch;
    private StickyItemDecoration mStickyItemDecoration;

    /**
     * Stores mid and name in the arguments so the presenter can be set up from them when the
     * fragment is created.
     */
    public static MatchesDetailFragment newInstance(int mid, String name) {
        MatchesDetailFragment fragment = new MatchesDetailFragment();
        Bundle data = new Bundle();
        data.putInt(KEY_MATCH_DETAIL_MID, mid);
        data.putString(KEY_MATCH_DETAIL_NAME, name);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pull_recyclerview_list_fragment;
    }

    @Override
    public void initRecyclerView() {
        // Both floating views must exist before StickyItemDecoration is built, because it takes
        // mStickyHeadContainer.
        addArrowTextView();
        addStickyHeader();
        mPullRecyclerView.get().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The offset is added to the CenterTitleComponent view type so the decoration matches that
        // type as the wrapper adapter reports it. This offset must stay in step with
        // HeaderAndFooterRecyclerViewAdapter.
        mStickyItemDecoration = new StickyItemDecoration(mStickyHeadContainer, ListLineUtil.getType(CenterTitleComponent.class) + 1073741823);
        mPullRecyclerView.get().addItemDecoration(mStickyItemDecoration);
        mStickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onPositionChanged(int position) {
                // The position reported by the container is looked up in the adapter data. A
                // position outside the data hides the header.
                LineItem lineItem = ListUtils.getItem(getAdapterData(), position, null);
                if (lineItem == null) {
                    mStickyHeadContainer.setVisibility(View.GONE);
                    mStickyHeadRoot.setVisibility(View.GONE);
                    return;
                }
                // Only title rows fill the header, and any other row type hides it. A title row
                // with null data leaves the header as it was.
                if (lineItem.getViewType() == ListLineUtil.getType(CenterTitleComponent.class)) {
                    CenterTitleComponent.TitleBean titleBean = (CenterTitleComponent.TitleBean) lineItem.getData();
                    if (titleBean != null) {
                        mStickyHeadContainer.setVisibility(View.VISIBLE);
                        mStickyHeadRoot.setVisibility(View.VISIBLE);
                        mTvData.setText(titleBean.title);
                        // A non-empty subtitle shows the right-hand entry, which links to all
                        // matches.
                        if (!FP.empty(titleBean.subtitle)) {
                            //显示右侧入口
                            mTvAllMatch.setText(titleBean.subtitle);
                            mTvAllMatch.setVisibility(View.VISIBLE);
                        } else {
                            //隐藏右侧入口
                            mTvAllMatch.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mStickyHeadContainer.setVisibility(View.GONE);
                    mStickyHeadRoot.setVisibility(View.GONE);
                }
            }
        });
        // The list adapter is wrapped in HeaderAndFooterRecyclerViewAdapter. This wrapping is why view types are
        // offset in the sticky decoration.
        mAdapter = new MatchesDetailAdapter(mPresenter, getActivity());
        // The adapter is filled with the presenter's item list before it is wrapped and attached.
        mAdapter.setData(mPresenter.getItems());
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter((RecyclerView.Adapter) mAdapter);
        mPullRecyclerView.get().setAdapter(mWrapperAdapter);
        mPullRecyclerView.get().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Checked when the scroll state changes. The label shows whenever the first
                // visible item is past position 0 and hides at the top.
                if (firstVisibleItem > 0) {
                    mArrowTextView.setVisibility(View.VISIBLE);
                } else {
                    mArrowTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes scrolls to the parent listener, set by
                // LeagueMatchesFragment.bindScrollListener, which drives the tab bar hide and
                // show.
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        // Local data is set up before the presenter's first load.
        initData();
        mPresenter.loadData();
    }

    private void addArrowTextView() {
        // The null check keeps a repeat call from adding a second label to the layout.
        if (mArrowTextView == null) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.pull_view_fl);
            mArrowTextView = new TextView(getActivity());
            mArrowTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mArrowTextView.setGravity(Gravity.CENTER);
            mArrowTextView.setText(getResourceSafely().getString(R.string.up_today));
            mArrowTextView.setTextColor(getResourceSafely().getColor(R.color.white));
            mArrowTextView.setBackgroundResource(R.drawable.shape_orange_alpha_left_corner);
            mArrowTextView.setVisibility(View.GONE);
            mArrowTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls back to the first item, hides the label at once, and reports the
                    // click.
                    mPullRecyclerView.get().smoothScrollToPosition(0);
                    mArrowTextView.setVisibility(View.GONE);
                    ServiceCenter2.getService(IReportModule.class).event("Click/MatchTab/BackToday");
                }
            });
            // The label is dp62 by dp26, placed at the bottom right with a dp61 bottom margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResourceSafely().getDimensionPixelOffset(R.dimen.dp62), getResourceSafely().getDimensionPixelOffset(R.dimen.dp26));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp61);
            frameLayout.addView(mArrowTextView, layoutParams);
        }
    }

    private void addStickyHeader() {
        if (mStickyHeadContainer == null) {
            mStickyHeadContainer = new StickyHeadContainer(getActivity());
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.pull_view_fl);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(mStickyHeadContainer, layoutParams);
            // The title layout is inflated into the container, and the three views below are
            // looked up inside it.
            LayoutInflater.from(getActivity()).inflate(R.layout.title_center_text_component, mStickyHeadContainer);
            mTvAllMatch = (TextView) mStickyHeadContainer.findViewById(R.id.tv_title_component_right);
            mStickyHeadRoot = mStickyHeadContainer.findViewById(R.id.rl_root);
            mTvData = (TextView) mStickyHeadContainer.findViewById(R.id.tv_center_title_component_name);

            mTvAllMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the all-matches URL supplied by the presenter in a web page.
                    RouterHelper.web(getActivity(), ((MatchesDetailPresenter) mPresenter).getAllMatchesUrl());
                }
            });
            // Starts hidden until onPositionChanged finds a title row.
            mStickyHeadContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenterWithArguments() {
        mPresenter = new MatchesDetailPresenter(this, getActivity());
        Bundle data = getArguments();
        // Without arguments, the presenter is left with no mid or name set.
        if (data != null) {
            int mid = data.getInt(KEY_MATCH_DETAIL_MID);
            String name = data.getString(KEY_MATCH_DETAIL_NAME);
            ((MatchesDetailPresenter) mPresenter).setName(name);
            ((MatchesDetailPresenter) mPresenter).setMid(mid);
        }
        // The presenter is initialized with an empty Bundle, not the fragment arguments.
        mPresenter.initialize(new Bundle());
    }

    public void refresh() {
        // Reloads the list through the presenter. The parent calls this for a page refresh.
        mPresenter.loadData();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Reports the category name. This depends on the arguments set by newInstance.
        ServiceCenter2.getService(IReportModule.class).event("Click/MatchTab/Classify", getArguments().getString(KEY_MATCH_DETAIL_NAME));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scroll listener so the parent gets no more scroll events from this page.
        setOnScrollListener(null);
    }

    /**
     * 隐藏TabBar
     */
    public void hideTabBar() {
        // Called when the parent's tab bar hides. The header slides from dp50 back to 0, and the
        // decoration's top offset goes to 0 to match. The null check skips this before the header
        // exists.
        if (mStickyHeadContainer != null) {
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mStickyHeadContainer,
                    View.TRANSLATION_Y, getResourceSafely().getDimensionPixelOffset(R.dimen.dp50), 0);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {

                }
            });
            hideAnimator.setDuration(500);
            hideAnimator.start();
            mStickyItemDecoration.setTopOffset(0);
        }

    }

    /**
     * 显示TabBar
     */
    public void showTabBar() {
        // Called when the parent's tab bar shows. The header slides down to dp50, and the
        // decoration's top offset is set to the same dp50 so the two stay aligned.
        if (mStickyHeadContainer != null) {
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mStickyHeadContainer,
                    View.TRANSLATION_Y, 0, getResourceSafely().getDimensionPixelOffset(R.dimen.dp50));
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation, boolean isReverse) {

                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {

                }
            });
            hideAnimator.setDuration(500);
            hideAnimator.start();
            mStickyItemDecoration.setTopOffset(getResourceSafely().getDimensionPixelOffset(R.dimen.dp50));
        }
    }
}
