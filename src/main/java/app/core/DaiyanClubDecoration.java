/*
 * Chat decoration that shows a text badge for decoration types 7, 8 and 9. Sizes derive from
 * ChatListHelper.ItemIconSize: the badge is wider than tall, and the text is scaled from the same
 * base. setup fetches the child view for this decoration through the pubscreen component, lays it
 * out and styles it. For any other type, setup returns null, so nothing is shown. createChild
 * supplies a plain TextView.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * Daiyan club 装饰物
 */
public class DaiyanClubDecoration implements IDecoration {

    public int decorationType;

    public DaiyanClubDecoration(int type){
        decorationType = type;
    }

    public static final int iconSize = ChatListHelper.ItemIconSize;
    /**
     * Integer arithmetic, with the multiplication done first. For example, an iconSize of 16 gives
     * 16 * 30 / 16 = 30, while an iconSize of 10 gives 300 / 16 = 18 after truncation.
     */
    public static final int itemHeight = iconSize * 30/16;

    @Override
    public String getDecorationName() {
        return "DaiyanClubDecoration";
    }

    public int getIconSize(){
        return iconSize;
    }

    @Override
    public View createChild(Context context) {
        TextView ret = new TextView(context);
        return ret;
    }

    public int getTextSize(){
        // Text is five eighths of the icon size, truncated. For example, 16 gives 10 pixels, which
        // setup applies in raw pixel units.
        return iconSize * 5/8;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public String getDesc() {
        return ChatListHelper.parseString(R.string.del_city_B);
    }


    @Override
    public View setup(Context context) {
        View ret = null;
        // 只有类型 7、8、9 显示徽章
        if(decorationType == 7 || decorationType == 8
                || decorationType == 9) {
            // The cast assumes the child view returned for this decoration is a TextView, matching
            // what createChild builds.
            TextView tvDecoration = (TextView) ServiceCenter2.getService(IPubscreenComponent.class).getDecorationUI().getChild(this);
            // Width is itemHeight and height is iconSize, so the badge is about 30/16 times wider
            // than it is tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getItemHeight(), getIconSize());
            // The margins from getLeftMargin (0) and getRightMargin (5) are in dp and are
            // converted to pixels here.
            layoutParams.leftMargin = DensityUtil.dip2px(BaseApp.gContext, getLeftMargin());
            layoutParams.rightMargin = DensityUtil.dip2px(BaseApp.gContext, getRightMargin());
            tvDecoration.setLayoutParams(layoutParams);
            tvDecoration.setTextColor(ColorUtils3.getColor(R.color.WC1));
            tvDecoration.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            tvDecoration.setGravity(Gravity.CENTER);
            // Only the background and text differ per type. Size, colour and gravity are set
            // identically above for all three.
            switch (decorationType){
                case 7: tvDecoration.setBackgroundResource(R.drawable.bg_decoration_daiyan_badge);
                    tvDecoration.setText(R.string.chat_text_B);
                break;
                case 8: tvDecoration.setBackgroundResource(R.drawable.bg_decoration_badge_c);
                    tvDecoration.setText(R.string.chat_text_C);
                break;
                case 9: tvDecoration.setBackgroundResource(R.drawable.bg_decoration_badge_d);
                    tvDecoration.setText(R.string.chat_text_D);
                break;
            }
            ret = tvDecoration;
        }
        return ret;
    }

    public int getLeftMargin(){
        return 0;
    }

    public int getRightMargin(){
        return 5;
    }
}
