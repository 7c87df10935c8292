/*
 * Shows one accompany skill entry in a feed, made of an icon, a name and a price line inflated
 * into this LinearLayout. reset puts the entry into an "add" state with a stock icon and text.
 * setAccompany fills the same three child views from a skill detail instead; initViews finds those
 * views once in the constructor. showPopupWindow opens a skill option popup anchored to this view.
 * The nested SkillClickListener handles a tap by checking login first, then starting the pay page
 * and reporting an event.
 */
package com.duowan.kiwi.base.moment.widget;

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

import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import app.core.ServiceCenter2;

public class AccompanyFeedContainer extends LinearLayout{

    /**
     * Read once when the class loads, from the application context's resources, so every instance
     * shares one pixel value.
     */
    private static final int NORMAL_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp13);
    private SimpleDraweeView mIconImage;
    private TextView mNameText;
    private TextView mDescText;

    public AccompanyFeedContainer(Context context) {
        this(context,null);
    }

    public AccompanyFeedContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AccompanyFeedContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Inflating with this as the root attaches the layout's views as children of this
        // container, and the returned view is this container, so the lookups below search inside
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_accompany_feed,this);
        mIconImage = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
        mNameText = (TextView) view.findViewById(R.id.tv_name);
        mDescText = (TextView) view.findViewById(R.id.tv_desc);
    }

    public void reset(){
        mNameText.setVisibility(View.GONE);
        mDescText.setText(R.string.text_add_accompany);
        mIconImage.setImageResource(R.drawable.ic_add_accompany);
        // The params object is changed in place and both sides are set to NORMAL_SIZE. Visibility
        // is restored here because setAccompany with showIcon false hides the icon.
        LayoutParams params = (LayoutParams) mIconImage.getLayoutParams();
        params.height = params.width = NORMAL_SIZE;
        mIconImage.setVisibility(View.VISIBLE);
    }

    public void setAccompany(AccompanyMasterSkillDetail detail,boolean showIcon){
        // iPrice is divided by 100 and printed with two decimals, so 1999 becomes "19.99".
        // String.format without a locale uses the device's default locale for the decimal
        // separator.
        String price = String.format("%.2f",detail.tStat.iPrice / 100f);
        String priceStr = String.format(BaseApp.gContext.getString(R.string.accompany_feed_price_template),price,detail.tBase.sUnit);
        mNameText.setVisibility(VISIBLE);
        mNameText.setText(detail.tBase.sName);
        mDescText.setText(priceStr);
        // The true branch loads the URI but does not change visibility, so after a call with false
        // the icon stays hidden until reset runs.
        if(showIcon){
            mIconImage.setImageURI(detail.tBase.sIcon);
        }else{
            mIconImage.setImageURI("");
            mIconImage.setVisibility(View.GONE);
        }
    }

    public void showPopupWindow(int skillSrcType,ArrayList<AccompanyMasterSkillDetail> detailList){
        // The cast requires this view's context to be an Activity; any other context throws
        // ClassCastException before the popup is built.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().getSkillOptionPopupWindow((Activity) getContext(),skillSrcType,detailList).showFromBottom(this);
    }


    /**
     * Click handler that carries the skill profile, the source type and the report event name
     * given at construction.
     */
    public static class SkillClickListener implements OnClickListener{

        private AccompanyMasterSkillProfile profile;
        private int skillSrcType;
        private String eventName;

        public SkillClickListener(AccompanyMasterSkillProfile toFind,int skillSrcType, String eventName){
            this.profile = toFind;
            this.skillSrcType = skillSrcType;
            this.eventName = eventName;
        }
        @Override
        public void onClick(View view) {
            // When the user is not logged in, it shows an alert and returns without navigating or
            // reporting. The alert call casts the view's context to a FragmentActivity.
            if(!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()){
                ServiceCenter2.getService(ILoginUI.class).alert((androidx.fragment.app.FragmentActivity) view.getContext(),R.string.accompany_feed_toast_login_first);
                return;
            }
            // A null profile makes a logged-in tap do nothing. Otherwise it opens the pay page for
            // the profile's master uid and skill id, then reports eventName with skill_id and
            // src_type as properties.
            if(profile != null){
                AccompanyRouter.INSTANCE.startPayActivity(view.getContext(),profile.lMasterUid,profile.iSkillId,skillSrcType,"", null);
                JsonObject topic = new JsonObject();
                topic.addProperty("skill_id",profile.iSkillId);
                topic.addProperty("src_type",skillSrcType);
                ServiceCenter2.getService(IReportModule.class).event(eventName,topic);
            }
        }
    }
}
