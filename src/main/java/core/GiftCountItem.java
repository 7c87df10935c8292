package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.giftcount.model.GiftCountInfo;

import java.io.File;
import java.util.Locale;

import app.core.AiMatchManager;
import app.core.GiftCountManager;

/**
 * One row of the gift count sticker: gift icon, title and "received/target" over a progress bar in
 * the sticker's progress colour; a finished row shows the sticker's finish image in place of the
 * icon. A null info hides the row. The row's views are built inside the given container (a
 * container that is not a ViewGroup can only be shown or hidden).
 */
public class GiftCountItem {

    public final View itemView;
    private ImageView mIcon;
    private TextView mTitle;
    private TextView mCount;
    private View mProgress;

    public GiftCountItem(View itemView) {
        this.itemView = itemView;
        if (itemView instanceof ViewGroup) {
            build((ViewGroup) itemView);
        }
    }

    private void build(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = dp(context, 20);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        row.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitle = new TextView(context);
        mTitle.setPadding(dp(context, 4), 0, dp(context, 4), 0);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        row.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCount = new TextView(context);
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mCount.setPadding(dp(context, 6), 0, dp(context, 6), 0);
        row.addView(mCount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgress = mCount;
        parent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows info (null hides the row) in textColor; finishImagePath is shown once the target is
     * reached; progressColor fills the count's background in proportion to the progress.
     */
    public void bind(GiftCountInfo info, int textColor, String finishImagePath, int progressColor) {
        if (info == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        if (mTitle == null) {
            return;
        }
        int target = Math.max(0, info.targetCount);
        int received = Math.min(GiftCountManager.getInstance().getItemCount(info.itemType), target);
        boolean finished = target > 0 && received >= target;

        mTitle.setText(info.title == null ? "" : info.title);
        mTitle.setTextColor(textColor);
        mCount.setText(String.format(Locale.CHINA, "%d/%d", received, target));
        mCount.setTextColor(textColor);

        ClipDrawable fill = new ClipDrawable(new ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL);
        fill.setLevel(target > 0 ? received * 10000 / target : 0);
        mProgress.setBackground(new LayerDrawable(new Drawable[]{fill}));

        Bitmap icon = null;
        if (finished && !TextUtils.isEmpty(finishImagePath) && new File(finishImagePath).exists()) {
            icon = BitmapFactory.decodeFile(finishImagePath);
        }
        if (icon == null) {
            IStickerGift gift = AiMatchManager.getInstance().getStickerGift();
            String iconPath = gift != null ? gift.getBasicPropIconPath(info.itemType, true) : null;
            if (!TextUtils.isEmpty(iconPath) && new File(iconPath).exists()) {
                icon = BitmapFactory.decodeFile(iconPath);
            }
        }
        mIcon.setImageBitmap(icon);
        mIcon.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
