package com.duowan.kiwi.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.databinding.PitayaMsgSettingItemBinding;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentPager;
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The com.duowan.kiwi.ui widgets that were missing, inflated from the app's layouts (or with their attributes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiUiWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        return LayoutInflater.from(app).inflate(layout, null);
    }

    @Test
    public void numberGroupShowsEachDigit() {
        NumberGroup group = (NumberGroup) inflate(R.layout.layout_7f0c03ca);
        group.setDisplayNumber(520);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(3, group.getChildCount());
        assertEquals("5", group.getChildAt(0).getContentDescription());
        group.setDisplayNumber(0);
        assertEquals(View.GONE, group.getVisibility());
    }

    @Test
    public void switchBindingChecksSilently() {
        PitayaMsgSettingItemBinding binding = PitayaMsgSettingItemBinding.inflate(LayoutInflater.from(app));
        PitayaSwitch toggle = binding.toggleSwitch;
        List<Boolean> heard = new ArrayList<>();
        toggle.setOnCheckedChangeListener((button, checked) -> heard.add(checked));
        toggle.checkSilently(true);
        assertTrue(toggle.isChecked());
        assertTrue(heard.isEmpty());
        toggle.performClick();
        assertEquals(List.of(false), heard);
    }

    @Test
    public void progressViewsFromLayoutsKeepWithinMax() {
        SegmentSeekBar seek = inflate(R.layout.layout_trick_play_speed_setting).findViewById(R.id.idSpeedSettingSeek);
        seek.setMax(4);
        seek.setProgress(9);
        assertEquals(4, seek.getSegmentProgress());

        ArcProgressBar arc = inflate(R.layout.channelpage_landscape_recorder_fragment).findViewById(R.id.progress);
        arc.setMax(50);
        arc.setProgress(20);
        assertEquals(20f, arc.getProgress(), 0f);
        arc.setProgress(80);
        assertEquals(50f, arc.getProgress(), 0f);

        KiwiProgressButton button = new KiwiProgressButton(app);
        button.setText("Download");
        button.setButtonStyle(KiwiProgressButton.Style.PROGRESS);
        button.setProgressCurValue(130f);
        assertEquals("Download", button.getText().toString());
        assertEquals(100f, button.getProgressCurValue(), 0f);
    }

    @Test
    public void coverAndListShowWhatIsSet() {
        RoundCornerCover cover = inflate(R.layout.home_pitaya_user_list_item).findViewById(R.id.cover);
        cover.setCoverColor(0xFFFAFAFA);
        assertEquals(0xFFFAFAFA, cover.getCoverColor());

        HorizontalListView list = inflate(R.layout.replay_rate_panel).findViewById(R.id.rate_list);
        list.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, new String[]{"360P", "720P"}));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        assertEquals(2, list.getChildCount());
        assertEquals("720P", ((TextView) list.getChildAt(1)).getText().toString());

        SpringButton spring = new SpringButton(app);
        spring.setButtons(new String[]{"Follow", "Home"}, new int[]{0, 0});
        int[] clicked = {-1};
        spring.setOnButtonClickListener((view, index) -> clicked[0] = index);
        spring.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void marqueeTakesItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.scroll_mode, "1")
                .addAttribute(R.attr.scroll_speed, "0.5")
                .build();
        SimpleMarqueeTextView marquee = new SimpleMarqueeTextView(app, attrs);
        marquee.setText("Host");
        assertEquals(SimpleMarqueeTextView.SCROLL_ONCE, marquee.getScrollMode());
        assertEquals(0.5f, marquee.getScrollSpeed(), 0f);
        assertEquals("Host", marquee.getText().toString());
    }

    @Test
    public void pagersFollowTheirTouchSwitches() {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(new NoHorScrollViewPager(app).onTouchEvent(down));
        PreLoadViewpager pager = new PreLoadViewpager(app);
        pager.setScrollDisable(true);
        assertFalse(pager.onInterceptTouchEvent(down));
    }

    @Test
    public void frescoViewsLoadTheirImages() {
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        RoundCornerImageView image = (RoundCornerImageView) inflate(R.layout.view_banner_item);
        image.setImageURI("https://img.example/banner.png");
        assertNotNull(image.getController());

        NinePatchImageView background = new NinePatchImageView(app);
        background.loadUri("https://img.example/bg.png");
        assertNotNull(background.getController());

        FrescoFileWebpView webp = new FrescoFileWebpView(app);
        webp.start("/data/effect.webp");
        assertNotNull(webp.getController());
    }

    @Test
    public void miniAppPagerPagesItsComponentsAndShowsLandscapeIcons() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        List<interactiveComInfo> items = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            interactiveComInfo info = new interactiveComInfo();
            info.tStaticInfo = new interactiveComInfoStatic();
            info.tStaticInfo.iComID = i;
            info.tStaticInfo.sComName = "Game " + i;
            info.tStaticInfo.sIconUrl1 = "https://img.example/" + i + ".png";
            items.add(info);
        }
        BaseApp.gContext = app;
        MiniAppComponentPager pager = new MiniAppComponentPager(app);
        // The dot drawables come from DotMark's numeric styleable, which app layouts can't name.
        pager.dotMark.mDotData.normalResId = android.R.drawable.btn_star_big_off;
        pager.dotMark.mDotData.selectedResId = android.R.drawable.btn_star_big_on;
        pager.setData(items, 0);
        assertEquals(2, pager.adapter.getCount());
        assertEquals(View.VISIBLE, pager.dotMark.getVisibility());

        MiniAppComponentPager.ItemAdapter page = pager.new ItemAdapter(items.subList(0, 8));
        MiniAppComponentPager.ItemViewHolder2 holder = page.onCreateViewHolder(new FrameLayout(app), 0);
        page.onBindViewHolder(holder, 3);
        assertEquals("Game 3", holder.titleView.getText().toString());
        assertNotNull(holder.iconView.getController());
    }

    @Test
    public void circleCountDownRunsAgainAfterAnEarlierFinish() {
        android.os.Looper main = android.os.Looper.getMainLooper();
        com.duowan.kiwi.ui.CircleCountDownView view = new com.duowan.kiwi.ui.CircleCountDownView(app);
        int[] finished = {0};
        view.setOnCountDownListener(() -> finished[0]++);
        view.setTime(1);
        view.startTime();
        org.robolectric.Shadows.shadowOf(main).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, finished[0]);
        // A new time set after a finished run must still count the full circle down: after the
        // 400 ms snap back and one of the two seconds, about half the circle is left.
        view.setTime(2);
        view.startTime();
        org.robolectric.Shadows.shadowOf(main).idleFor(java.time.Duration.ofMillis(1400));
        float left = view.mSweepAngle;
        view.release();
        assertEquals(180f, left, 20f);
    }

    @Test
    public void bottomNotifyWithoutTagStaysItsDurationAndCloses() {
        BaseApp.gContext = app;
        com.dallevex.huyaui.helper.HuyaUIConstant.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        android.os.Looper main = android.os.Looper.getMainLooper();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.duowan.kiwi.ui.globalbottomnotify.BottomNotify notify =
                new com.duowan.kiwi.ui.globalbottomnotify.BottomNotify("Saved", "Clip saved", true, 2000, null);
        View layout = com.duowan.kiwi.ui.globalbottomnotify.GlobalBottomNotifyLayout.show(activity, notify, 0, null);
        assertNotNull(layout);
        org.robolectric.Shadows.shadowOf(main).idleFor(java.time.Duration.ofMillis(1500));
        assertNotNull(layout.getParent());
        org.robolectric.Shadows.shadowOf(main).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(null, layout.getParent());
    }

    @Test
    public void colorArraysWithAnEmptyColorFallBackToBlack() {
        CharSequence text = StyleSpanBuilder.constructArrays(app, java.util.Arrays.asList("", "Host ", "#FF0000", "on air"));
        assertEquals("Host on air", text.toString());
    }

    @Test
    public void simpleTextPaintsInItsDefaultColor() {
        BaseApp.gContext = app;
        SimpleTextView view = new SimpleTextView(app);
        assertEquals(view.mCurTextColor, view.mPaint.getColor());
    }

    @Test
    public void radioLayoutKeepsTheTappedItemAfterReattach() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RadioLinearLayout group = new RadioLinearLayout(activity);
        group.addView(new TextView(activity));
        group.addView(new TextView(activity));
        List<Integer> heard = new ArrayList<>();
        group.setOnCheckedChangeListener((index, view) -> heard.add(index));
        group.selectItem(0);
        root.addView(group);
        group.getChildAt(1).performClick();
        root.removeView(group);
        root.addView(group);
        assertTrue(group.getChildAt(1).isSelected());
        assertEquals(List.of(0, 1), heard);
    }

    @Test
    public void clickProtectLayoutKeepsATapWithSmallJitter() {
        ClickProtectFrameLayout layout = new ClickProtectFrameLayout(app);
        int[] clicks = {0};
        layout.setOnClickListener(v -> clicks[0]++);
        long now = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // The finger rests 30px off the down point over several move events.
        for (int i = 0; i < 5; i++) {
            layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 80, 50, 0));
        }
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 80, 50, 0));
        assertTrue(layout.performClick());
        assertEquals(1, clicks[0]);
    }

    @Test
    public void labelViewShowsItsLabelAndContentType() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "Nickname")
                .addAttribute(R.attr.contentType, "1")
                .build();
        LabelView view = new LabelView(app, attrs);
        assertEquals("Nickname", view.mLabel.getText().toString());
        assertFalse(view.mContent instanceof android.widget.EditText);
    }

    @Test
    public void flowLayoutLaysOutARowAsItMeasuredIt() {
        FlowLayout flow = new FlowLayout(app);
        flow.setPadding(20, 0, 0, 0);
        View first = new View(app);
        View second = new View(app);
        flow.addView(first, new android.view.ViewGroup.LayoutParams(100, 30));
        flow.addView(second, new android.view.ViewGroup.LayoutParams(100, 30));
        flow.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(30, flow.getMeasuredHeight());
        flow.layout(0, 0, 220, flow.getMeasuredHeight());
        assertEquals(120, second.getLeft());
        assertEquals(0, second.getTop());
    }
}
