/*
 * Binds a list line that shows a master's skill cards in a scroll view. bindViewHolderInner reads
 * the skill list from a ViewObject, hides the scroll view when the list is empty and otherwise
 * installs a new SkillAdapter. The adapter's viewBind fills each card with name, icon, rank, serve
 * count and price. It also wires taps on the card, icon and detail button to the pay screen. Taps
 * on the line's container go to the line event instead, and ViewObject carries the skill list
 * through a Parcel.
 */
package com.duowan.kiwi.accompany.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.listline.AccompanySkillEvent;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.ui.widget.KiwiScrollView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.core.ListUtils;
import app.core.ServiceCenter2;

@ViewComponent(308)
public class AccompanySkillComponent extends BaseListLineComponent<AccompanySkillComponent.PersonalUserLikeChannelViewHolder, AccompanySkillComponent.ViewObject, AccompanySkillEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.kk_accompany_hall_item_skill_portait;

    /**
     * Resolved once, when the class loads, from the application context; the format takes two
     * string arguments, the price in whole units and the skill's unit.
     */
    public static final String PRICE_FORMAT = BaseApp.gContext.getString(R.string.kk_accompany_price_format);

    public static class ViewObject implements Parcelable {

        /**
         * The parcel constructor replaces this list outright with the one read back from the
         * Parcel.
         */
        public List<AccompanyMasterSkillDetail> mSkillList = new ArrayList<>();

        /**
         * Reads exactly the one typed list that writeToParcel writes; the two must stay in the
         * same order if fields are added.
         */
        public ViewObject(Parcel in) {
            mSkillList = in.createTypedArrayList(AccompanyMasterSkillDetail.CREATOR);
        }

        public ViewObject() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mSkillList);
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }

    /**
     * Binds the line's info container and skill scroll view once, when the holder is created.
     */
    @ComponentViewHolder
    public static class PersonalUserLikeChannelViewHolder extends ListViewHolder {

        public KiwiScrollView mSvSkillList;
        public ViewGroup mContainerView;

        @SuppressLint("ClickableViewAccessibility")
        public PersonalUserLikeChannelViewHolder(View itemView) {
            super(itemView);
            mContainerView = itemView.findViewById(R.id.info_layout);
            mSvSkillList = itemView.findViewById(R.id.sv_skill_list);
            mSvSkillList.setClickable(false);
            // Returning false means this listener consumes no touch, so the scroll view's own
            // handling still runs.
            mSvSkillList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * Copies the given skills into its own list, so the adapter only reflects the list as it was
     * at construction; binding again builds a new adapter.
     */
    public class SkillAdapter extends KiwiScrollView.ScrollAdapter<AccompanyMasterSkillDetail> {
        public List<AccompanyMasterSkillDetail> mSkills = new ArrayList<>();
        public Activity mActivity;

        public SkillAdapter(Activity activity, List<AccompanyMasterSkillDetail> skills) {
            mActivity = activity;
            ListUtils.addAll(mSkills, skills, true);
        }

        @Override
        public int getCount() {
            return mSkills.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public AccompanyMasterSkillDetail getItem(int position) {
            // null is the default value handed to ListUtils.get for this position.
            return ListUtils.get(mSkills, position, null);
        }

        @Override
        public int getItemType(AccompanyMasterSkillDetail data) {
            // Every item reports the same type, the line's layout id, so all cards share one view
            // type.
            return R.layout.kk_accompany_hall_item_skill_portait;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void viewBind(View view, AccompanyMasterSkillDetail data) {
            ((TextView)view.findViewById(R.id.tv_skill_name)).setText(data.tBase.sName);
            SimpleDraweeView sdvSkillImg = view.findViewById(R.id.sdv_skill_img);
            View ivBtnDetail = view.findViewById(R.id.iv_btn_detail);
            ImageLoader.getInstance().displayImage(data.tBase.sIcon, sdvSkillImg);
            TextView tvRank = view.findViewById(R.id.tv_rank);
            // The rank label is hidden when the level string is empty and shown otherwise.
            tvRank.setVisibility(data.tStat.sLevel.isEmpty() ? View.GONE : View.VISIBLE);
            tvRank.setText(data.tStat.sLevel);
            TextView tvServerCount = view.findViewById(R.id.tv_servere_count);
            TextView tvPrice = view.findViewById(R.id.tv_price);

            int serveCount = data.tStat.iOrderCount;
            tvServerCount.setText(AccompanyOrderUtil.getServeCount(serveCount));

            // Prices arrive in hundredths and integer division truncates them, so an iPrice of
            // 1999 displays as 19.
            int price = data.tStat.iPrice / 100;
            //处理营销价格的逻辑
            ACDiscountsPriceInfo tDiscountsInfo = data.tStat.tDiscountsInfo;
            // The discount price wins only when the discount info exists and its type is positive.
            // For example, iPrice 3000 with type 1 and iDiscountPrice 1500 shows 15 instead of 30.
            if (tDiscountsInfo != null && tDiscountsInfo.iType > 0) {
                price = tDiscountsInfo.iDiscountPrice / 100;
            }
            tvPrice.setText(String.format(PRICE_FORMAT, String.valueOf(price), data.tBase.sUnit));

            view.setClickable(true);
            // A card tap opens the pay screen only while the activity exists and is not finishing,
            // and otherwise it logs an error. This path sends no report.
            view.setOnClickListener(v -> {
                if (mActivity != null && !mActivity.isFinishing()) {
                    if(mActivity != null){
                        AccompanyRouter.startPayActivity(mActivity, data.tStat.lMasterUid, data.tStat.iSkillId, 3, "", null);
                    }
                } else {
                    KLog.error(TAG, "onClick not work because activity is null");
                }
            });
            // Shared by the icon and the detail button: it opens the same pay screen and then
            // sends the click report.
            View.OnClickListener onSkillInfoClicked = v -> {
                AccompanyRouter.startPayActivity(mActivity, data.tStat.lMasterUid, data.tStat.iSkillId, 3, "", null);
                reportClick(data);
            };
            sdvSkillImg.setOnClickListener(onSkillInfoClicked);
            ivBtnDetail.setOnClickListener(onSkillInfoClicked);
        }

        private void reportClick(AccompanyMasterSkillDetail data) {
            JSONObject prop = new JSONObject();
            try {
                // The reported index is one-based, so the third skill in the list reports "3".
                int index = ListUtils.indexOf(mSkills, data) + 1;
                // The skill name is URI-encoded before it goes into the JSON.
                prop.put("skill", Uri.encode(data.tBase.sName))
                        .put("index", String.valueOf(index))
                        .put("price", String.valueOf(data.tStat.iPrice / 100))
                        .put("orderNum", String.valueOf(data.tStat.iOrderCount));
            } catch (Exception e) {
                // A JSON failure is only printed; the event below is still sent with whatever prop
                // already holds.
                e.printStackTrace();
            }
            // Sends the click event with the JSON properties serialized as a single "prop" string.
            ServiceCenter2.getService(IReportModule.class).eventDelegate("click/profile/peiwan/skill").put("prop", prop.toString()).send();
        }
                
    }

    public AccompanySkillComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Each bind creates a fresh adapter over the ViewObject's list and then calls notifyDataChange
     * so the scroll view lays out the new cards.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull PersonalUserLikeChannelViewHolder viewHolder, @NonNull ViewObject data, @NonNull ListLineCallback mListLineCallback) {
        List<AccompanyMasterSkillDetail> skillList = data.mSkillList;
        // An empty skill list hides the whole scroll view rather than showing an empty strip.
        if (FP.empty(skillList)) {
            viewHolder.mSvSkillList.setVisibility(View.GONE);
        } else {
            viewHolder.mSvSkillList.setVisibility(View.VISIBLE);
            viewHolder.mSvSkillList.setAdapter(new SkillAdapter(activity, skillList));
            viewHolder.mSvSkillList.getAdapter().notifyDataChange();
        }
        // The listener is set on every bind, whether or not there are skills, so tapping the
        // line's container always reaches the line event.
        viewHolder.mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line event can be absent, so the tap is dropped when there is none.
                if (getLineEvent() != null) {
                    getLineEvent().onAccompanySkillWidgetClicked();
                }
            }
        });
    }
}
