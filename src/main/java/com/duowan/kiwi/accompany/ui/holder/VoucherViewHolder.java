/*
 * Binds one coupon to a list row, filling in the amount, threshold, name texts and validity date
 * range. It then picks enabled or disabled styling from the coupon status and the order price
 * passed in by the adapter. setItemEnable and setItemUnable both set the left background, the
 * dotted line, the enabled flags of the row and button, and the name color. Because rows are
 * recycled, each bind has to reset all of these. Only the enabled path resets the button text;
 * disabled paths set their own text.
 */
package com.duowan.kiwi.accompany.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACCouponStatuInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.ThemeUtils;
import app.core.ColorUtils3;

public class VoucherViewHolder extends ViewHolder {
    public TextView mAmount;
    public TextView mCondition;
    public TextView mUnion;
    public TextView mDesc;
    public TextView mDate;
    public TextView mBtn;
    public View mLeftLayout;
    public View mRightView;
    public ImageView mDotLine;

    public VoucherViewHolder(View itemView) {
        super(itemView);
        mAmount = itemView.findViewById(R.id.voucher_amount);
        mCondition = itemView.findViewById(R.id.conditions);
        mUnion = itemView.findViewById(R.id.voucher_union_name);
        mRightView = itemView.findViewById(R.id.right_layout);
        mDesc = itemView.findViewById(R.id.voucher_desc);
        mDate = itemView.findViewById(R.id.date);
        mBtn = itemView.findViewById(R.id.btn_use);
        mLeftLayout = itemView.findViewById(R.id.left_layout);
        mDotLine = itemView.findViewById(R.id.dot_line);
    }

    /**
     * Seconds are multiplied by 1000 for Date and formatted in the device's default zone; 86400
     * reads 1970.01.02 in UTC.
     */
    private String getFormatData(long seconds) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(1000 * seconds));
    }

    /**
     * Type 3 gets one left background and every other type gets the other. The button text is
     * reset here because a recycled row may still show a used or overdue label.
     */
    private void setItemEnable(int dispathType) {
        mBtn.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_use));
        if (dispathType == 3) {
            mLeftLayout.setBackgroundResource(R.drawable.qi_accompany_bg_voucher_left_socialcircle);
        } else {
            mLeftLayout.setBackgroundResource(R.drawable.qi_accompany_bg_voucher_left_union);
        }
        mDotLine.setImageResource(R.drawable.qi_accompany_img_voucher_dotline);
        itemView.setEnabled(true);
        mBtn.setEnabled(true);
        mUnion.setTextColor(ColorUtils3.getColor(R.color.qi_accompany_font_color_3));
    }

    /**
     * Leaves the button text alone, so every caller sets it, either before or after this call.
     */
    private void setItemUnable() {
        mLeftLayout.setBackgroundResource(R.drawable.qi_accompany_bg_voucher_left_enbale);
        mDotLine.setImageResource(R.drawable.qi_accompany_img_voucher_dotline_enable);
        itemView.setEnabled(false);
        mBtn.setEnabled(false);
        mUnion.setTextColor(ColorUtils3.getColor(R.color.qi_accompany_font_color_6));
    }

    public void onBindViewHolder(ACCouponInfo aCCouponInfo, int price) {
        // A null coupon leaves the row showing whatever was bound to it before.
        if (aCCouponInfo == null) {
            return;
        }
        mRightView.setBackgroundResource(ThemeUtils.isDarkMode() ? R.drawable.qi_accompany_bg_voucher_right_enable : R.drawable.qi_accompany_bg_voucher_right);
        // Integer division by 100 drops the remainder: 1999 shows as ¥19.
        mAmount.setText("¥" + (aCCouponInfo.tCP.iPrice / 100));
        mCondition.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_threshold, aCCouponInfo.tCP.iThreshold / 100));
        mDesc.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_desc, aCCouponInfo.tCP.sName));
        mUnion.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_union, aCCouponInfo.tCP.sName));
        String dateRange = getFormatData(aCCouponInfo.tCP.lBgnTime) + " - " + getFormatData(aCCouponInfo.tCP.lEndTime);
        mDate.setText(dateRange);
        ACCouponStatuInfo aCCouponStatuInfo = aCCouponInfo.tInfo;
        // A null status, or a status other than 2, 3 or 4, leaves the enabled state and button
        // text from the previous bind.
        if (aCCouponStatuInfo != null) {
            int status = aCCouponStatuInfo.iStatus;
            if (status == 2) {
                // The raw threshold is compared with the price before any division. With a price
                // of 5000 and a threshold of 8000 the coupon is shown as unusable. A price of 0
                // skips the check.
                if (price > 0 && aCCouponInfo.tCP.iThreshold > price) {
                    setItemUnable();
                    mBtn.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_cannot_use));
                } else {
                    setItemEnable(aCCouponInfo.tCP.iDispathType);
                }
            } else if (status == 4) {
                mBtn.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_used));
                setItemUnable();
            } else if (status == 3) {
                mBtn.setText(BaseApp.gContext.getString(R.string.qi_accompany_voucher_overdue));
                setItemUnable();
            }
        }
    }
}
