package com.dallevex.huyaui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The huyaui widgets that were missing, inflated from the app's layouts (or with their attributes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void triangleTakesItsDirectionAndColorAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.huyaui_triangleDirection, "top")
                .addAttribute(R.attr.huyaui_triangleColor, "#ff112233")
                .build();
        HuyaTriangleView triangle = new HuyaTriangleView(app, attrs);
        assertEquals(HuyaTriangleView.DIRECTION_TOP, triangle.getDirection());
        assertEquals(0xff112233, triangle.getColor());

        // without the attribute the arrow points down
        assertEquals(HuyaTriangleView.DIRECTION_BOTTOM, new HuyaTriangleView(app).getDirection());
    }

    @Test
    public void viewPager2FromLayoutShowsTheSelectedPage() {
        View root = LayoutInflater.from(app).inflate(R.layout.layout_viewpager2_list_frame, null);
        HuyaViewPager2 pager = root.findViewById(R.id.view_pager2);
        List<Integer> selected = new ArrayList<>();
        pager.registerOnPageChangeCallback(new HuyaViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        pager.setAdapter(new PagesAdapter("a", "b", "c"));
        pager.setCurrentItem(2, false);

        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, (int) selected.get(selected.size() - 1));
    }

    @Test
    public void richTextPreviousArgumentRepeatsTheChosenOne() {
        HuyaText text = new HuyaText(app);
        text.setRichText("%2$s and %<s", "first", "second");
        assertEquals("second and second", text.getText().toString());
    }

    @Test
    public void textIsCenteredVerticallyByDefault() {
        HuyaText text = new HuyaText(app);
        assertEquals(Gravity.CENTER_VERTICAL, text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void countDownShowsItsRingAgainWhenRestarted() {
        HuyaCountDown countDown = new HuyaCountDown(app);
        countDown.setOpType(HuyaCountDown.OpType.OpDeny);
        countDown.setCountMillis(1000);
        countDown.startCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        countDown.startCount();
        assertEquals(View.VISIBLE, countDown.getProgressBar().getVisibility());
    }

    /** One TextView per page. */
    static final class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] pages;

        PagesAdapter(String... pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(pages[position]);
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }
    }
}
