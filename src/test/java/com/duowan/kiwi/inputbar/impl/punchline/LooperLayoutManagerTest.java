package com.duowan.kiwi.inputbar.impl.punchline;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The unlock dialog's emoticon row: looping, it lays the first item again after the last; not
 * looping, it stops at the last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LooperLayoutManagerTest {

    private RecyclerView row(boolean looper) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LooperLayoutManager(looper));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 250, 50);
        return rv;
    }

    @Test
    public void loopingRowStartsOverAfterTheLastItem() {
        RecyclerView rv = row(true);
        rv.scrollBy(350, 0);
        View first = rv.getChildAt(0);
        assertEquals(0, rv.getChildAdapterPosition(first));
        assertEquals(-50, first.getLeft());
    }

    @Test
    public void plainRowStopsAtTheLastItem() {
        RecyclerView rv = row(false);
        rv.scrollBy(350, 0);
        View last = rv.getChildAt(rv.getChildCount() - 1);
        assertEquals(2, rv.getChildAdapterPosition(last));
        assertEquals(250, last.getRight());
    }
}
