/*
 * Hosts the search screen: a search widget above a container that first holds the history/home
 * fragment and, after a search, the result fragment. `onCreate` sets up the window, reads the
 * optional `key_word` extra, wires the widget's listeners and then adds the home fragment. The
 * container's hierarchy listener hides the bottom child while a second child is present, and
 * restores it (refreshing history) when only one child remains. The single top-right button serves
 * as both "cancel" and "search", and its label switches with whether the input is empty.
 */
package com.dallevex.pitaya.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.gyf.immersionbar.ImmersionBar;
import com.dallevex.mtp.utils.FP;
import com.dallevex.pitaya.search.fragment.SearchResultFragment;
import com.dallevex.pitaya.search.home.ui.PitayaSearchHomeFragment;
import com.dallevex.pitaya.search.widget.SearchWidget;
import com.draviria.krouter.annotation.RouterPath;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

@RouterPath(path = "pitayasearch/searchHome")
public class PitayaSearchActivity extends AppCompatActivity
{
    public static final String TAG_SearchHomeFragment = "SearchHomeFragment";
    public static final String TAG_PitayaSearchAllFragment = "PitayaSearchAllFragment";
    public PitayaSearchHomeFragment mPitayaSearchHomeFragment;
    public SearchResultFragment mSearchResultfragment;
    public TextView mSearchBtn;

    public SearchWidget mSearchWidget;
    /**
     * Read through the application context in a field initializer, so it is available before
     * `onCreate` runs.
     */
    public String mSearchHint = BaseApp.gContext.getResources().getString(R.string.pictaya_search_spark_hint);
    public String mKeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before `setContentView` so the window's status-bar settings are in place when the
        // layout is inflated.
        setActionBar();
        setContentView(R.layout.activity_pitaya_search2);
        // Must run before `initView`, which puts `mKeyword` into the widget.
        initParams();
        initView();
        // Added after `initView` has installed the container's hierarchy listener, so the listener
        // sees this fragment's view being attached.
        addSearchHomeFragment();

        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage("首页/搜索");
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (outState != null)
        {
            // Dropping the saved fragment state keeps the framework from restoring fragments on
            // recreation; the screen then rebuilds its fragments itself.
            outState.remove("android:support:fragments");
        }
    }

    /**
     * Fills the widget with the given keyword, runs a search with id 0, and switches the button to
     * its cancel label.
     */
    public void onSearch(String keyword)
    {
        mSearchWidget.setSearchText(keyword);
        mSearchWidget.search(0, keyword);
        mSearchBtn.setText(R.string.pitaya_label_cancel);
    }

    private void addSearchHomeFragment()
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses a home fragment already registered under the tag rather than adding a second one
        // to the container.
        if (fm.findFragmentByTag(TAG_SearchHomeFragment) != null)
        {
            mPitayaSearchHomeFragment = (PitayaSearchHomeFragment) fm.findFragmentByTag(TAG_SearchHomeFragment);
        } else
        {
            mPitayaSearchHomeFragment = new PitayaSearchHomeFragment();
            ft.add(R.id.container_search, mPitayaSearchHomeFragment, TAG_SearchHomeFragment);
        }
        ft.show(mPitayaSearchHomeFragment);

        ft.commitAllowingStateLoss();
    }

    private void addSearchResultFragment()
    {
        // Skips the transaction while the activity is finishing, when a fragment commit would have
        // no screen to attach to.
        if (isFinishing())
        {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The result fragment is created once and reused across searches until the container drops
        // back to one child, which nulls this field.
        if (mSearchResultfragment == null)
        {
            mSearchResultfragment = new SearchResultFragment();
        }
        // `replace` swaps out the fragments currently in `container_search` for the result
        // fragment under its tag.
        ft.replace(R.id.container_search, mSearchResultfragment, TAG_PitayaSearchAllFragment);
        ft.commitAllowingStateLoss();
    }

    private void initParams()
    {
        if (getIntent() != null)
        {
            mKeyword = getIntent().getStringExtra("key_word");
        }
    }

    private void initView()
    {
        FrameLayout mContainer = (FrameLayout) findViewById(R.id.container_search);
        mContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                ViewGroup vg = (ViewGroup) parent;
                // 有多个子页面时隐藏最底层的页面
                if (vg.getChildCount() > 1)
                {
                    vg.getChildAt(0).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
                ViewGroup vg = (ViewGroup) parent;
                // Back to a single child means the result page has gone: the remaining page is
                // shown again, history is reloaded, and the result fragment reference is cleared
                // so the next search builds a fresh one.
                if (vg.getChildCount() == 1)
                {
                    vg.getChildAt(0).setVisibility(View.VISIBLE);
                    mPitayaSearchHomeFragment.getSearchHistory();
                    mSearchResultfragment = null;
                }
            }
        });
        mSearchWidget = (SearchWidget) findViewById(R.id.pitaya_search_widget);
        mSearchBtn = (TextView) findViewById(R.id.pitaya_cancel_text);
        mSearchBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The button's current text decides its role: the cancel label closes the screen,
                // and any other label runs a search on the widget's current text with id 0.
                if (BaseApp.gContext.getString(R.string.pitaya_label_cancel).equals(mSearchBtn.getText()))
                {
                    ViewInflater.release(v);
                    finish();
                } else
                {
                    mSearchWidget.search(0);
                }
                // Both events are reported on every click, whether it cancelled or searched.
                ServiceCenter2.getService(IReportModule.class).event("Click/Search/BtnSearch");
                ServiceCenter2.getService(IReportModule.class).event("search_start_search", "from_btn");
            }
        });
        // Slides the button in from the right over 400 ms.
        Animation animation = AnimationUtils.makeInAnimation(this, false);
        animation.setDuration(400);
        mSearchBtn.setAnimation(animation);

        mSearchWidget.setHint(mSearchHint);
        if (!TextUtils.isEmpty(mKeyword))
        {
            mSearchWidget.setSearchText(mKeyword);
        }
        mSearchWidget.requestFocus();
        // Starts in cancel mode; the text watcher below changes the label once the user types.
        setSearchBtnStatus(true);

        mSearchWidget.setOnRecommendListener(new SearchWidget.OnRecommendListener()
        {
            @Override
            public void onRecommendClick(@NotNull String recommend)
            {
                ServiceCenter2.getService(IReportModule.class).event("Click/Search/Automated", recommend);
            }

            @Override
            public void onShowRecommend(@NotNull List<String> recommendList)
            {
                for (String recommend : recommendList)
                {
                    // One page-view event is reported for each recommendation shown, so a list of
                    // three produces three events.
                    ServiceCenter2.getService(IReportModule.class).event("pageview/search/automated", recommend);
                }
            }
        });

        mSearchWidget.setOnSearchListener(new SearchWidget.OnSearchListener()
        {
            @Override
            public void onClear()
            {
                FragmentManager fm = getSupportFragmentManager();
                fm.popBackStack();
            }

            @Override
            public void onSearch(@NonNull @NotNull String keyword, int id)
            {
                // Shows the result fragment before forwarding the query, so
                // `mSearchResultfragment` is non-null by the time it is checked below unless the
                // activity is finishing.
                PitayaSearchActivity.this.addSearchResultFragment();
                PitayaSearchActivity.this.setSearchBtnStatus(true);
                if (mSearchResultfragment != null)
                {
                    mSearchResultfragment.onSearch(keyword, id);
                }
                HashMap<String, String> keyVals = new HashMap<>();
                keyVals.put("keyword", keyword);
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/search", keyVals);
            }
        });

        // 输入内容变化时，根据是否为空重置按钮状态
        mSearchWidget.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Empty input gives the cancel label; typing "a" gives the search label, and
                // clearing the input restores cancel.
                PitayaSearchActivity.this.setSearchBtnStatus(FP.empty(mSearchWidget.getSearchText()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    /**
     * @param isCancelStatus cancel的状态，或者空白状态。
     */
    public void setSearchBtnStatus(boolean isCancelStatus)
    {
        if (isCancelStatus)
        {
            mSearchBtn.setText(R.string.pitaya_label_cancel);
        } else
        {
            mSearchBtn.setText(R.string.pitaya_search);
        }
    }

    private void setActionBar()
    {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).transparentStatusBar().init();
    }
}
