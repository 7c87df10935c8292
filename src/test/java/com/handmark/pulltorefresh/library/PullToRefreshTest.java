package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A manual refresh reaches the pull-down listener with the app's header attached; completing it resets the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshTest {

    @Test
    public void manualRefreshCallsListenerAndCompleteResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshScrollView view = new PullToRefreshScrollView(activity, PullToRefreshBase.Mode.BOTH);
        activity.setContentView(view);
        final List<String> calls = new ArrayList<>();
        final List<PullToRefreshBase.State> states = new ArrayList<>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("up");
            }
        });
        view.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                states.add(state);
            }
        });

        // BOTH shows the header first and the footer last, around the scroll view
        assertEquals(3, view.getChildCount());
        assertTrue(view.getRefreshableView() instanceof ScrollView);

        view.setRefreshing(false);
        assertTrue(view.isRefreshing());
        assertEquals(1, calls.size());
        assertEquals("down", calls.get(0));

        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        assertEquals(PullToRefreshBase.State.RESET, view.getState());
        assertEquals(PullToRefreshBase.State.MANUAL_REFRESHING, states.get(0));
        assertEquals(PullToRefreshBase.State.RESET, states.get(states.size() - 1));
    }

    @Test
    public void shortRecyclerListIsReadyForPullFromEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerViewBase<RecyclerView> view = new PullToRefreshRecyclerViewBase<RecyclerView>(activity) {
            @Override
            public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(new LinearLayoutManager(context));
                return list;
            }
        };
        view.setMode(PullToRefreshBase.Mode.BOTH);
        view.getRefreshableView().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        // Two items fill only the top of the list, so the last one is fully shown
        assertEquals(2, view.getRefreshableView().getChildCount());
        assertTrue(view.isReadyForPullEnd());
    }
}
