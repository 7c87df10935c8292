package com.duowan.kiwi.listframe.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listline.components.TextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.core.TextLineItemFactory;

/** A list line whose view the framework inflates itself gets its component's layout and binds onto it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListLineRecyclerViewAdapterTest {

    private IViewComponentContext previousContext;

    @Before
    public void setUp() {
        previousContext = IViewComponentContext.instance;
        IViewComponentContext.instance = null;
    }

    @After
    public void tearDown() {
        IViewComponentContext.instance = previousContext;
    }

    @Test
    public void textLineInflatesItsLayoutAndBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gContext = activity.getApplication();
        ProcessConstant.init(activity.getApplication(), false);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ListLineRecyclerViewAdapter adapter = new ListLineRecyclerViewAdapter(activity);
        adapter.add(TextLineItemFactory.buildSimpleTextLineItem());

        ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertTrue(holder instanceof TextComponent.ViewHolder);
        TextComponent.ViewHolder textHolder = (TextComponent.ViewHolder) holder;
        assertEquals(R.id.container, textHolder.itemView.getId());
        assertEquals(activity.getString(R.string.tv_default_list_blank_text), textHolder.mTvSimpleText.getText().toString());
    }

    /** Loading more appends lines: the list hears of them as inserted from the old end on. */
    @Test
    public void appendedLinesAreInsertedAtTheOldEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gContext = activity.getApplication();
        ListLineRecyclerViewAdapter adapter = new ListLineRecyclerViewAdapter(activity);
        adapter.add(TextLineItemFactory.buildSimpleTextLineItem());
        adapter.add(TextLineItemFactory.buildSimpleTextLineItem());
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        adapter.addAndNotify(Arrays.asList(TextLineItemFactory.buildSimpleTextLineItem(),
                TextLineItemFactory.buildSimpleTextLineItem(), TextLineItemFactory.buildSimpleTextLineItem()));

        assertArrayEquals(new int[]{2, 3}, inserted);
        assertEquals(5, adapter.getItemCount());
    }
}
