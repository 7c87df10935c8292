/*
 * Displays one accompany skill with a discounted price and, for some discount types, a
 * struck-through original price. reset() puts the views into a placeholder state, and
 * setAccompany() fills them from a skill detail. showPopupWindow() lets the user choose among
 * several skills in a popup from the accompany component. The nested click listener requires a
 * login before it opens payment and reports an event.
 */
package com.dallevex.pitaya.moment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class PitayaAccompanyFeedContainer extends LinearLayout {

    /**
     * Icon edge length that reset() restores; read from application resources when the class
     * loads.
     */
    public static final int NORMAL_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(2131165504);

    public SimpleDraweeView mIconImage;

    public TextView mNameText;

    public TextView mDescText;

    public TextView mPriceText;

    public TextView mOriginPriceText;

    public PitayaAccompanyFeedContainer(Context context) {
        this(context, null);
    }

    public PitayaAccompanyFeedContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaAccompanyFeedContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(2131494500, this);
        mIconImage = view.findViewById(2131299648);
        mNameText = view.findViewById(2131303621);
        mDescText = view.findViewById(2131303332);
        mPriceText = view.findViewById(2131303699);
        mOriginPriceText = view.findViewById(2131303665);
        // The original price starts hidden and is struck through; setAccompany shows or hides it
        // by discount type.
        mOriginPriceText.setVisibility(GONE);
        mOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Clears the price and hides both the name and the original price, so no value from a previous
     * skill remains. It also brings back an icon that setAccompany may have hidden.
     */
    public void reset() {
        mNameText.setVisibility(GONE);
        mOriginPriceText.setVisibility(GONE);
        mDescText.setText(2131826099);
        mPriceText.setText("");
        mIconImage.setImageResource(2131234734);
        LayoutParams params = (LayoutParams) mIconImage.getLayoutParams();
        params.height = params.width = NORMAL_SIZE;
        mIconImage.setVisibility(VISIBLE);
    }

    public void setAccompany(AccompanyMasterSkillDetail detail, boolean showAvatar) {
        BaseApp.gContext.getString(2131820634);
        mNameText.setVisibility(VISIBLE);
        mNameText.setText(detail.tBase.sName);
        // The description holds only the coin-per-unit suffix; the number itself goes into
        // mPriceText.
        mDescText.setText("币/" + detail.tBase.sUnit);
        // Integer division by 100 keeps only the whole part, so an iDiscountPrice of 2550 shows as
        // 25.
        mPriceText.setText(String.format("%d", detail.tStat.tDiscountsInfo.iDiscountPrice / 100));

        int type = detail.tStat.tDiscountsInfo.iType;
        // Only discount types 1 and 2 show the original price; any other type hides it.
        if (type == 2 || type == 1) {
            mOriginPriceText.setVisibility(VISIBLE);
            mOriginPriceText.setTextColor(Color.LTGRAY);
            mOriginPriceText.setTextSize(10);
            // The original price is scaled the same way, so an iSrcPrice of 3000 shows as 30
            // followed by the coin-per-unit suffix.
            mOriginPriceText.setText(String.format("%d币/" + detail.tBase.sUnit,
                    detail.tStat.tDiscountsInfo.iSrcPrice / 100));
        } else {
            mOriginPriceText.setVisibility(GONE);
        }

        // Showing the avatar does not undo an earlier hide; only reset() makes the icon visible
        // again.
        if(showAvatar) {
            mIconImage.setImageURI(detail.tBase.sIcon);
        } else {
            mIconImage.setImageURI("");
            mIconImage.setVisibility(GONE);
        }
    }

    public void showPopupWindow(int srcType, ArrayList<AccompanyMasterSkillDetail> skills) {
        // The view's context is cast to Activity, so this container must sit in an activity for
        // the popup to open. The popup is anchored to this view and shown from the bottom.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI()
                .getSkillOptionPopupWindow((Activity) getContext(), srcType, skills).showFromBottom(this);
    }

    /**
     * Holds the skill profile, source type and event name fixed at construction, so each listener
     * instance is tied to one skill.
     */
    public static class SkillPayClickListener implements OnClickListener {
        public AccompanyMasterSkillProfile profile;
        public int srcType;
        public String eventName;

        public SkillPayClickListener(AccompanyMasterSkillProfile profile, int srcType, String eventName) {
            this.profile = profile;
            this.srcType = srcType;
            this.eventName = eventName;
        }

        @Override
        public void onClick(View v) {
            // Without a login, the user gets a login alert and neither payment nor reporting
            // happens. The context is cast to FragmentActivity for that alert.
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) v.getContext(), 2131820635);
                return;
            }
            // A null profile makes the click do nothing once the login check has passed.
            if (profile != null) {
                AccompanyRouter.startPayActivity(v.getContext(), profile.lMasterUid, profile.iSkillId, srcType, "", null);

                // The report is sent after the pay activity is started. It carries the skill id
                // and source type under the event name given at construction.
                JsonObject param = new JsonObject();
                param.addProperty("skill_id", profile.iSkillId);
                param.addProperty("src_type", srcType);
                ServiceCenter2.getService(IReportModule.class).event(eventName, param);
            }
        }
    }
}
