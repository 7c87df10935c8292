/*
 * Card that shows an accompany skill inside a feed, with its name, a price per unit and an
 * optional icon, or else a placeholder inviting the user to add one. reset switches the card to
 * the placeholder, and setAccompany fills it from a skill detail. showPopupWindow opens a skill
 * list anchored at this view. The nested click listener opens a master's skill page only for
 * logged-in users and reports an event.
 */
package com.duowan.kiwi.base.moment.viewcomponent.pitaya;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import common.AccompanyRouter;
import app.core.ServiceCenter2;

public class PitayaAccompanyFeedContainer extends LinearLayout {
    /**
     * Resolved once at class load from the application context and shared by every instance. It
     * converts the dp13 dimension to pixels for the placeholder icon.
     */
    private static final int NORMAL_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp13);
    private SimpleDraweeView mIconImage;
    private TextView mNameText;
    private TextView mDescText;
    private TextView mPriceText;

    public PitayaAccompanyFeedContainer(Context context) {
        this(context, null);
    }

    public PitayaAccompanyFeedContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaAccompanyFeedContainer(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View allView = LayoutInflater.from(getContext()).inflate(R.layout.item_accompany_feed_pitaya, this);
        mIconImage = (SimpleDraweeView) allView.findViewById(R.id.iv_icon);
        mNameText = (TextView) allView.findViewById(R.id.tv_name);
        mDescText = (TextView) allView.findViewById(R.id.tv_desc);
        mPriceText = (TextView) allView.findViewById(R.id.tv_price);
    }

    public void reset() {
        mNameText.setVisibility(GONE);
        mDescText.setText(R.string.text_add_accompany);
        mPriceText.setText("");
        mIconImage.setImageResource(R.drawable.ic_add_accompany);
        // The icon's layout params are changed in place to the fixed placeholder size.
        // setAccompany leaves these params as they are, so this size stays after real data is
        // shown.
        LayoutParams layoutParams = (LayoutParams) mIconImage.getLayoutParams();
        layoutParams.height = NORMAL_SIZE;
        layoutParams.width = NORMAL_SIZE;
        mIconImage.setVisibility(VISIBLE);
    }

    public void setAccompany(AccompanyMasterSkillDetail skillDetail, boolean needIcon) {
        String desc = BaseApp.gContext.getString(R.string.accompany_feed_price_template);
        // iPrice is divided by 100 using integer division, which drops the remainder. For example,
        // 1250 gives 12 and 99 gives 0.
        int price = skillDetail.tStat.iPrice / 100;
        mNameText.setVisibility(VISIBLE);
        mNameText.setText(skillDetail.tBase.sName);
        // The unit label is built in code by putting the fixed coin text in front of the skill's
        // unit, rather than taken from a string resource.
        mDescText.setText("币/" + skillDetail.tBase.sUnit);
        mPriceText.setText(String.format("%d", price));
        // When no icon is wanted, the URI is cleared as well as hidden, so no image from earlier
        // data stays attached to the view.
        if (needIcon) {
            mIconImage.setImageURI(skillDetail.tBase.sIcon);
            mIconImage.setVisibility(VISIBLE);
        } else {
            mIconImage.setImageURI("");
            mIconImage.setVisibility(GONE);
        }
    }


    public void showPopupWindow(int defaultSkillId, ArrayList<AccompanyMasterSkillDetail> skillList) {
        // Casts the view's context to Activity, so this may only be called on a container whose
        // context is an Activity. The popup slides in from the bottom, anchored at this container.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().createSkillListPopup((Activity) getContext(), defaultSkillId, skillList).showFromBottom(PitayaAccompanyFeedContainer.this);
    }

    /**
     * Click handler that opens a master's skill page for one profile, tags the visit with
     * sourceType and reports eventName.
     */
    public static class AccompanyClickListener implements OnClickListener {
        private int sourceType;
        private AccompanyMasterSkillProfile profile;
        private String eventName;

        public AccompanyClickListener(AccompanyMasterSkillProfile profile, int sourceType, String eventName) {
            this.profile = profile;
            this.sourceType = sourceType;
            this.eventName = eventName;
        }

        @Override
        public void onClick(View v) {
            // A logged-out user only gets a login prompt, and nothing is opened or reported. This
            // path also casts the clicked view's context to Activity.
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                ServiceCenter2.getService(ILoginComponent.class).getLoginUI().showLoginTips((Activity) v.getContext(), R.string.accompany_feed_toast_login_first);
                return;
            }
            // A null profile makes the click do nothing once the login check has passed. Otherwise
            // the page opens first, with an empty final argument. The event is then reported with
            // the same skill id and source type that were passed to the router.
            if (profile != null) {
                AccompanyRouter.openMasterSkill(v.getContext(), profile.lMasterUid, profile.iSkillId, sourceType, "");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("skill_id", profile.iSkillId);
                jsonObject.addProperty("src_type", sourceType);
                ServiceCenter2.getService(IReportModule.class).event(eventName, jsonObject);
            }
        }
    }
}
