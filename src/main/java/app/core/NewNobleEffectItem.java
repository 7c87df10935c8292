/*
 * Fills a noble-announcement view inside the given root and then shows it with an enter and an
 * exit animation. The view shows the noble's level background, level icon, avatar, nickname,
 * open-or-renew label and level name, and for renewals the month count drawn as digit images.
 * Completion is reported through the inherited listener's onEnd, either right away when root or
 * noble is null or when the exit animation ends. The static and helper methods map a level from 1
 * to 7 to colors and drawables, and return 0 for any other level.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.NobleBase;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.live.living.noble.neweffectitem.BaseItem;

public class NewNobleEffectItem extends BaseItem {
    public NobleBase noble = null;

    public NewNobleEffectItem(NobleBase noble) {
        this.noble = noble;
    }

    @Override
    public void play(ViewGroup root) {
        // With no view or no data nothing is drawn, but the item is still reported as ended.
        if (root == null || noble == null) {
            if (listener != null) {
                listener.onEnd(this);
            }
            return;
        }
        //设置背景
        L.debug("NewNobleItem3", "NewNobleItem3 start....");
        // A level outside 1–7 gets resource 0 from levelBackground, which removes the background.
        root.findViewById(R.id.noble_info).setBackgroundResource(levelBackground(noble.iLevel));

        //设置魔法图标
        ImageView magicIv = root.findViewById(R.id.magic);
        // The icon is loaded from assets only for a positive level; otherwise the image view keeps
        // whatever it showed before.
        if (noble.iLevel > 0) {
            magicIv.setImageBitmap(AssetBitmapLoader.loadBitmapFromAsset(ArkValue.gContext, "noble/new_noble_effect_" + noble.iLevel + ".png"));
        }

        //设置头像
        NobleAvatarView nobleAvatarView = root.findViewById(R.id.noble_avatar);
        nobleAvatarView.setNobleLevel(noble.iLevel);
        ImageLoader2.displayImage(nobleAvatarView.getAvatarImageView(), noble.sLogoUrl);

        //设置昵称

        TextView nicknameTv = root.findViewById(R.id.nickname);
        // The nickname is shortened by TextUtil.ellipsizeWithTextSize with the arguments 5 and
        // 12.0F before it is shown.
        CharSequence nickname = TextUtil.ellipsizeWithTextSize(noble.sNickName, 5, 12.0F);
        nicknameTv.setText(nickname);
        nicknameTv.setTextColor(nicknameColor(noble.iLevel));

        //设置开通or续费
        TextView renewStatus = root.findViewById(R.id.renew_status);

        // An iOpenFlag of 1 selects the open label and hides the month box; any other value
        // selects the renew label and shows a month count.
        String statusStr = ArkValue.gContext.getString(noble.iOpenFlag == 1 ? R.string.noble_effect_open : R.string.noble_effect_renew);

        renewStatus.setText(statusStr);
        renewStatus.setTextColor(levelTextColor(noble.iLevel));

        //设置贵族等级
        TextView levelTv = root.findViewById(R.id.noble_level);
        levelTv.setText(noble.sName);
        levelTv.setTextColor(nameColor(noble.iLevel));

        //设置月份
        if (noble.iOpenFlag != 1) {
            ViewGroup box = root.findViewById(R.id.month_box);
            // The box is cleared first, so replaying the same root does not pile up the previous
            // item's digit images.
            box.removeAllViews();


            // Example: iMonths 12 gives "12", so the box shows the month image followed by the
            // images for '1' and '2'. A negative count yields a '-', which digitDrawable maps to
            // 0.
            String months = formatMonths(noble.iMonths);
            final int length = months.length();

            ImageView monthTv = new ImageView(root.getContext());
            int monthDrawableId = R.drawable.toolbar_renewal_month;
            monthTv.setImageResource(monthDrawableId);
            box.addView(monthTv);

            for (int i = 0; i < length; ++i) {
                ImageView imageView = new ImageView(root.getContext());
                char c = months.charAt(i);
                int drawableId = digitDrawable(c);
                imageView.setImageResource(drawableId);
                box.addView(imageView);
            }
            box.setVisibility(View.VISIBLE);

        } else {
            ViewGroup box = root.findViewById(R.id.month_box);
            box.setVisibility(View.GONE);
        }


        //显示，弹出
        root.setVisibility(View.VISIBLE);
        playEndAnimation(root);

    }

    /**
     * 开始结束动画
     */
    public final void playEndAnimation(final View view) {
        // Enter and exit are both scheduled at once, with 0/300 and 4400/300 as their timing
        // arguments. Only the exit's end calls onEnd, so the item counts as playing until then.
        AnimationUtils2.startEnter(view, 0L, 300L);
        AnimationUtils2.startExit(view, 4400L, 300L, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onEnd(NewNobleEffectItem.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public final String formatMonths(int months) {
        return Integer.toString(months, 10);
    }

    /**
     * Uses the same mapping as nameColor: one color for levels 1–5, another for 6–7, and 0 (fully
     * transparent) for any other level.
     */
    public static int nicknameColor(int level) {
        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                return 0xFFFEE900;
            }
            case 6:
            case 7: {
                return 0xFFA30000;
            }
        }
        return 0;
    }


    /**
     * White for levels 1–6, a different color for level 7, and 0 (transparent) otherwise.
     */
    public static int levelTextColor(int level) {
        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return 0xFFFFFFFF;
            }
            case 7: {
                return 0xFF673401;
            }
        }
        return 0;
    }

    public static int nameColor(int level) {
        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                return 0xFFFEE900;
            }
            case 6:
            case 7: {
                return 0xFFA30000;
            }
        }
        return 0;
    }


    /**
     * Each level from 1 to 7 has its own background drawable; any other level returns 0.
     */
    public final int levelBackground(int level) {
        switch (level) {
            case 1:
                return R.drawable.noble_effect_background_world;
            case 2:
                return R.drawable.noble_effect_background_emperor;
            case 3:
                return R.drawable.noble_effect_background_king;
            case 4:
                return R.drawable.noble_effect_background_duke;
            case 5:
                return R.drawable.noble_effect_background_marquis;
            case 6:
                return R.drawable.noble_effect_background_count;
            case 7:
                return R.drawable.noble_effect_background_baron;
        }
        return 0;
    }


    /**
     * Maps a decimal digit character to its image; any other character gives 0.
     */
    public final int digitDrawable(char c) {
        if (c == '0') {
            return R.drawable.toolbar_renewal_number0;
        } else if (c == '1') {
            return R.drawable.toolbar_renewal_number1;
        } else if (c == '2') {
            return R.drawable.toolbar_renewal_number2;
        } else if (c == '3') {
            return R.drawable.toolbar_renewal_number3;
        } else if (c == '4') {
            return R.drawable.toolbar_renewal_number4;
        } else if (c == '5') {
            return R.drawable.toolbar_renewal_number5;
        } else if (c == '6') {
            return R.drawable.toolbar_renewal_number6;
        } else if (c == '7') {
            return R.drawable.toolbar_renewal_number7;
        } else if (c == '8') {
            return R.drawable.toolbar_renewal_number8;
        } else if (c == '9') {
            return R.drawable.toolbar_renewal_number9;
        } else {
            return 0;
        }
    }

}
