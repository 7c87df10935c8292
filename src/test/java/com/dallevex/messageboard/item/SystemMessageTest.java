package com.dallevex.messageboard.item;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.helper.MessageBindHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.BaseMessageItem;
import app.core.TipMessage;

/** A system notice shown as a board row: its own layout and holder, bound with the board's flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ArkValue.gContext = app;
    }

    private TextView show(BaseMessageItem item, BaseMessageItem.MessageContentViews flags) {
        View row = LayoutInflater.from(app).inflate(item.getItemLayoutId(), null);
        ViewHolder holder = item.createViewHolder(row);
        item.bindView(holder, flags);
        return ((BaseTextMessage.SingleViewHolder) holder).textView;
    }

    private static int colorOf(CharSequence text) {
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        return spans[0].getForegroundColor();
    }

    @Test
    public void noticeIsShownInSkyAndTranslucentOverTheBoardsAlpha() {
        BaseMessageItem.MessageContentViews flags = new BaseMessageItem.MessageContentViews();
        TextView tv = show(new SystemMessage("Welcome to the room"), flags);
        assertEquals("Welcome to the room", tv.getText().toString());
        assertEquals(MessageBindHelper.COLOR_SKY, colorOf(tv.getText()));

        // MessageAdapter.setAlpha(true) sets hasSuffix: the board's rows turn translucent
        flags.hasSuffix = true;
        tv = show(new SystemMessage("Welcome to the room"), flags);
        assertEquals(MessageBindHelper.COLOR_SKY_TRANSLUCENT, colorOf(tv.getText()));
    }

    @Test
    public void smallBoardUsesTwelveSp() {
        BaseMessageItem.MessageContentViews flags = new BaseMessageItem.MessageContentViews();
        // MessageAdapter.setSmall(true) sets hasPrefix
        flags.hasPrefix = true;
        TextView tv = show(new SystemMessage("notice"), flags);
        float twelveSp = 12 * app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(twelveSp, tv.getTextSize(), 0.01f);
    }

    @Test
    public void reusedSingleRowGetsItsLayoutSizeBackWhenTheBoardIsNoLongerSmall() {
        TipMessage tip = new TipMessage("tip");
        View row = LayoutInflater.from(app).inflate(tip.getItemLayoutId(), null);
        ViewHolder holder = tip.createViewHolder(row);
        TextView tv = ((BaseSingleMessage.SingleViewHolder) holder).textView;
        float layoutSize = tv.getTextSize();
        BaseMessageItem.MessageContentViews flags = new BaseMessageItem.MessageContentViews();
        flags.hasPrefix = true;
        tip.bindView(holder, flags);

        flags.hasPrefix = false;
        new TipMessage("next tip").bindView(holder, flags);
        assertEquals(layoutSize, tv.getTextSize(), 0.01f);
    }
}
