/*
 * Changes the given SpannableStringBuilder in place by adding a clickable icon-and-label prefix.
 * The two colors are resolved once when the class is loaded and are shared by every click span it
 * creates.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.biz.util.ToastUtil;

/**
 * Prepends a clickable lottery icon and label to a text,
 * opening the lottery detail page of the moment when clicked.
 */
public class LotterySpanHelper {

    public static final int highlightColor = ColorUtils3.getColor(R.color.a1);

    public static final int secondaryColor = ColorUtils3.getColor(R.color.txt_color);

    public static void appendLotteryLink(@Nullable final Context context, final int highlightRes, @NonNull final SpannableStringBuilder text, final long momId, final boolean unsupported) {

        // With no context, no string or drawable can be resolved, so the text is left unchanged.
        if (context == null) {
            return;
        }

        final String later = context.getString(R.string.biz_moment_lottery_detail);

        // The label is inserted first and "a " in front of it, giving "a " + label + original
        // text. The "a" only reserves the character that the icon span covers.
        text.insert(0, later);
        text.insert(0, "a ");
        Drawable drawable = ContextCompat.getDrawable(context, highlightRes);
        // The icon is scaled to a square whose side is the lottery size dimension.
        int size = context.getResources().getDimensionPixelSize(R.dimen.biz_moments_lottery_size);
        drawable.setBounds(0, 0, size, size);
        CenterImageSpan icon = new CenterImageSpan(drawable);

        text.setSpan(icon , 0 , 1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The click range ends just after the label, which starts at index 2, so a 4-character
        // label gives a span over 0 to 6: icon, space and label.
        text.setSpan(new ColoredClickSpan(highlightColor, secondaryColor , false) {

            @Override
            public void onClick(@NonNull View widget) {
                // When unsupported is set, a click shows a toast instead of opening the detail
                // page.
                if (unsupported) {
                    ToastUtil.showToast("暂不支持互动抽奖，敬请期待");
                } else {
                    KRouterCore.builderFromString("moment/lotteryDetail")
                            .withLong("momid", momId)
                            .navigate(context);
                }

            }
        }, 0, text.toString().indexOf(later) + later.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
