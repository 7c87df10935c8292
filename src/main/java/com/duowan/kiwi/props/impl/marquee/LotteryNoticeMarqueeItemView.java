/*
 * Shows one marquee entry announcing a sent gift and the lottery prize it won. with() turns a
 * LotteryMarqueeInfo into a two-color line of text plus a gift icon, and the marquee host then
 * reads the entry back through the IMarqueeItemView methods. Every constructor inflates the layout
 * first, so both child views exist before with() runs.
 */
package com.duowan.kiwi.props.impl.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.LotteryMarqueeInfo;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.ViewInflater;

public class LotteryNoticeMarqueeItemView extends FrameLayout implements IMarqueeItemView {

    public TextView tvMarqueeContent;
    public SimpleDraweeView ivGift;

    public LotteryNoticeMarqueeItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LotteryNoticeMarqueeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LotteryNoticeMarqueeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.layout_lottery_notice_marquee, this, true);
        tvMarqueeContent = findViewById(R.id.tv_marquee_content);
        ivGift = findViewById(R.id.iv_gift);
    }

    @Override
    public CharSequence getText() {
        return tvMarqueeContent.getText();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewTop(Context context) {
        // The dimension is negated, so a 6px resource gives -6. The send-item entry returns 0 here
        // instead.
        return -context.getResources().getDimensionPixelSize(R.dimen.lottery_notice_marquee_view_top);
    }

    @Override
    public int getViewHeight(Context context) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart(long delay) {

    }

    @Override
    public void onStop() {
    }

    /**
     * Returns this for chaining. A null data leaves the previous text and icon untouched.
     * Otherwise every part is rebuilt, and the data itself is not kept.
     */
    public LotteryNoticeMarqueeItemView with(LotteryMarqueeInfo data) {
        if (null != data){

            String senderNick = data.senderNick;
            // Both nicknames are cut to one shared pixel width, measured with the text view's own
            // paint, so the limit matches the rendered text.
            senderNick = TextSpanUtils.getWidthTruncateName(senderNick, tvMarqueeContent
                    .getPaint(), getContext().getResources().getDimensionPixelSize(R.dimen.marquee_user_name_max_width));

            String pidNick = data.pidNick;
            pidNick = TextSpanUtils.getWidthTruncateName(pidNick, tvMarqueeContent
                    .getPaint(), getContext().getResources().getDimensionPixelSize(R.dimen.marquee_user_name_max_width));

            String itemName = getResources().getString(R.string.send_gift_c, data.itemName, data.itemCount);

            String lotteryItemName = getResources().getString(R.string.lottery_prize, data
                    .lotteryItemName, data.lotteryItemCount);

            // Segments are appended in reading order: sender, the give_gift phrase, receiver,
            // gift, prize. The names and the prize share one color, and the connecting text uses
            // another.
            StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(getContext());
            styleSpanBuilder.addColorResText(senderNick, R.color.color_9762de); // username
            styleSpanBuilder.addStringResWithColorRes(R.string.give_gift, R.color.color_a);
            styleSpanBuilder.addColorResText(pidNick, R.color.color_9762de);
            styleSpanBuilder.addColorResText(itemName, R.color.color_a);
            styleSpanBuilder.addColorResText(lotteryItemName, R.color.color_9762de);
            CharSequence spannableString = styleSpanBuilder.build();


            tvMarqueeContent.setText(spannableString);

            // The icon is chosen by the gift's itemType through the props module, not by the prize
            // fields.
            ivGift.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(data.itemType));
        }
        return this;
    }

}
