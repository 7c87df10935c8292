/*
 * Marquee entry that builds its display text once, at construction, from a string resource filled
 * with the winner's nickname, the title and the prize name, and draws it on a blue background.
 */
package app.core;

import android.text.SpannableStringBuilder;

import com.duowan.HUYA.AwardUser;
import com.duowan.ark.ArkValue;
import com.dallevex.marquee.BaseItem;

public class AwardMarqueeItem extends BaseItem {

    public String text;

    public AwardMarqueeItem(String title, AwardUser awardUser) {
        // The argument order must match the placeholders in scrollable_award_user: nickname, then
        // title, then prize.
        this.text = String.format(ArkValue.gContext.getString(R.string.scrollable_award_user),
                awardUser.sUserNick,
                title,
                awardUser.sPrizeName);

    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.scrollable_marquee_blue_bg;
    }

    @Override
    public SpannableStringBuilder createContent() {
        // Each call returns a new builder with no spans.
        return new SpannableStringBuilder(text);
    }
}
