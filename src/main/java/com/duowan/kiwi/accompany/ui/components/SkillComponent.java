/*
 * Builds and binds one list line for a master's skill: image, name, description texts, level,
 * city, audio message, status and a price block. SkillComponent.bindViewHolderInner takes a
 * ViewObject whose per-view params objects each bind themselves onto the matching view of a
 * ViewHolder. It then works out the price text and discount label from the MasterListItem and
 * feeds them straight to the AccompanyPriceView. ViewObject is Parcelable. Its write and read
 * methods must walk the params in the same order, because a Parcel holds no field names. Binding
 * ends with a callback to the line event, so a handler sees the views after the params have set
 * them.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.MasterListItem;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.accompany.api.IMasterSkillFactory;
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.KiwiAnimationViewParams;
import com.duowan.kiwi.listline.params.LevelTagViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ColorUtils3;

/**
 * The component is typed by its ViewHolder, its ViewObject and the skill event type the line event
 * carries. IBindManual marks that binding is done by the explicit bindViewInner calls below rather
 * than elsewhere.
 */
@ViewComponent(281)
public class SkillComponent extends BaseListLineComponent<SkillComponent.ViewHolder, SkillComponent.ViewObject, IMasterSkillFactory.MasterSkillEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_skill;

    /**
     * Passes the line item and this component's position in the list to the base class;
     * mComponentPosition is later forwarded to every params bind.
     */
    public SkillComponent(@NonNull LineItem<SkillComponent.ViewObject,IMasterSkillFactory.MasterSkillEvent> data,int componentPosition) {
        super(data, componentPosition);
    }

    /**
     * Binds in three stages: each params object onto its view, then the price view from
     * mMasterListItem, then the line event's onBindViewHolder. The price stage writes the price
     * view directly, so nothing in the params can override its text.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewholder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {

            // Each params object gets the same activity, line event, extra bundle and position, so
            // any click or report wiring inside it knows which line and slot it belongs to.
            data.mMProcessingContainerParams.bindViewInner(activity,viewholder.mMProcessingContainer,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillImageParams.bindViewInner(activity,viewholder.mMSkillImage,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mLivingParams.bindViewInner(activity,viewholder.mLiving,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillContentContainerParams.bindViewInner(activity,viewholder.mMSkillContentContainer,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillTitleContainerParams.bindViewInner(activity,viewholder.mMSkillTitleContainer,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillNameParams.bindViewInner(activity,viewholder.mMSkillName,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mSkillTitleTagParams.bindViewInner(activity,viewholder.mSkillTitleTag,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillDesContainerParams.bindViewInner(activity,viewholder.mMSkillDesContainer,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mMSkillDesLeftParams.bindViewInner(activity,viewholder.mMSkillDesLeft,getLineEvent(),
            data.mExtraBundle,mComponentPosition);

        data.mMSkillLevelParams.bindViewInner(activity, viewholder.mMSkillLevel, getLineEvent(), data.mExtraBundle, mComponentPosition);
        data.mDesDividerParams.bindViewInner(activity, viewholder.mDesDivider, getLineEvent(), data.mExtraBundle, mComponentPosition);

        data.mMSkillDesRightParams.bindViewInner(activity,viewholder.mMSkillDesRight,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mAudioMsgParams.bindViewInner(activity,viewholder.mAudioMsg,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mAudioMsgMAudioMsgIconParams.bindViewInner(activity,viewholder.mAudioMsgMAudioMsgIcon,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mAudioMsgTvAudioMsgParams.bindViewInner(activity,viewholder.mAudioMsgTvAudioMsg,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mSkillPriceParams.bindViewInner(activity,viewholder.mSkillPrice,getLineEvent(),
            data.mExtraBundle,mComponentPosition);
        data.mSkillUnitParams.bindViewInner(activity,viewholder.mSkillUnit,getLineEvent(),
            data.mExtraBundle,mComponentPosition);

        data.mSkillIvStatusParams.bindViewInner(activity, viewholder.mSkillIvStatus, getLineEvent(), data.mExtraBundle, mComponentPosition);
        data.mSkillTvStatusParams.bindViewInner(activity, viewholder.mSkillTvStatus, getLineEvent(), data.mExtraBundle, mComponentPosition);
        data.mSkillLayoutStatusParams.bindViewInner(activity, viewholder.mSkillLayoutStatus, getLineEvent(), data.mExtraBundle, mComponentPosition);
        data.mSkillCityParams.bindViewInner(activity, viewholder.mSkillCity, getLineEvent(), data.mExtraBundle, mComponentPosition);
        // mLevelTagViewParams targets mMasterLevelView; its field name does not follow the view
        // name, unlike most pairs here.
        data.mLevelTagViewParams.bindViewInner(activity, viewholder.mMasterLevelView, getLineEvent(), data.mExtraBundle, mComponentPosition);


        // Defaults for the price block: a null discountType means no discount label, and prePrice
        // stays empty when there is no list item, so the low price shows nothing.
        String discountType = null;
        ACDiscountsPriceInfo info = null;
        String prePrice = "";

        // Prices arrive in hundredths and are cut to whole coins by integer division. For example,
        // iPrice 1550 with unit "小时" gives "15币/小时"; the remaining 50 is dropped.
        if (data.mMasterListItem != null) {
            info = data.mMasterListItem.tDisc;
            prePrice = String.format("%d币/" + data.mMasterListItem.sUnit, (data.mMasterListItem.iPrice / 100));
        }

        // With no discount info, or a type of zero or below, the struck-through high price is
        // hidden. The low price then shows the plain list price.
        if(info != null){
            // Only types 1 and 2 are handled. For any other positive type, neither setHighPrice
            // nor hideHighPrice is called, so the price view keeps whatever high-price state it
            // already had. The label stays null.
            if(info.iType > 0){
                if (info.iType == 1) { // 折扣
                    // iDiscount is read here in tenths and divided by 10 with truncation. For
                    // example, 85 gives "8折" and 90 gives "9折".
                    discountType = String.format("%d折", (info.iDiscount / 10));
                    // The original price goes into the high slot before prePrice is overwritten.
                    // This order is what lets one variable carry first the old price and then the
                    // new one.
                    viewholder.mAccompanyPriceView.setHighPrice(prePrice, ColorUtils3.getColor(2131101047), 10);
                    // For a percentage discount, the price shown is iDiscountPrice. For example,
                    // 1200 becomes "12币/" plus the unit.
                    prePrice = String.format("%d币/" + data.mMasterListItem.sUnit, (info.iDiscountPrice / 100));
                } else if (info.iType == 2) { // 首单
                    viewholder.mAccompanyPriceView.setHighPrice(prePrice, ColorUtils3.getColor(2131101047), 10);
                    // For a first-order offer, iDiscount itself is treated as the price in
                    // hundredths, not as a rate. For example, 990 gives "9币/" plus the unit.
                    prePrice = String.format("%d币/" + data.mMasterListItem.sUnit, (info.iDiscount / 100));
                    discountType = "首单";
                }
            }else{
                viewholder.mAccompanyPriceView.hideHighPrice();
            }
        }else{
            viewholder.mAccompanyPriceView.hideHighPrice();
        }

        // setDiscountType is called on every bind, including with null. A reused view therefore
        // does not keep the label from an earlier line.
        viewholder.mAccompanyPriceView.setDiscountType(discountType);
        viewholder.mAccompanyPriceView.singleLine();
        // The low price is always set last with the current prePrice, which is the discounted
        // value when a type 1 or 2 discount applied and the list price otherwise. The size and
        // colour arguments are fixed.
        viewholder.mAccompanyPriceView.setLowPrice(prePrice, -22272, 26, false);

        // The line event is optional. When present, it receives the compact list params cast to
        // ListLineParams, so getCompactListParams must return that type for lines using this
        // component.
        if (getLineEvent() != null) {
            ListLineParams lineParams = (ListLineParams) getCompactListParams();
            getLineEvent().onBindViewHolder(activity, viewholder, data, lineParams);
        }


    }

    /**
     * Holds the looked-up child views of one line so each bind avoids findViewById. The fields are
     * filled once in the constructor.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup must run in the constructor, because bindViewHolderInner reads every
            // field without null checks.
            findViewHolderInner(itemView);
        }

        /**
         * Outer container of the line; its params come from mMProcessingContainerParams.
         */
        public LinearLayout mMProcessingContainer;

        public SimpleDraweeView mMSkillImage;

        public FrameAnimationView mLiving;

        public LinearLayout mMSkillContentContainer;

        public LinearLayout mMSkillTitleContainer;

        public TextView mMSkillName;

        public SimpleDraweeView mSkillTitleTag;

        public LinearLayout mMSkillDesContainer;

        public TextView mMSkillDesLeft;

        public TextView mMSkillLevel;

        /**
         * Level badge view, bound through mLevelTagViewParams rather than a same-named params
         * field.
         */
        public MasterLevelView mMasterLevelView;

        /**
         * 城市
         */
        public TextView mSkillCity;
        /**
         * Separator inside the description row, bound through mDesDividerParams.
         */
        public View mDesDivider;

        public TextView mMSkillDesRight;

        /**
         * Container for the audio message; its icon and text are looked up inside it rather than
         * in the whole item view.
         */
        public FrameLayout mAudioMsg;

        public KiwiAnimationView mAudioMsgMAudioMsgIcon;

        public TextView mAudioMsgTvAudioMsg;

        public TextView mSkillPrice;

        public TextView mSkillUnit;

        public View mSkillIvStatus;

        public TextView mSkillTvStatus;

        public View mSkillLayoutStatus;

        /**
         * Price block that bindViewHolderInner drives directly with high price, low price and
         * discount label, not through a params object.
         */
        public AccompanyPriceView mAccompanyPriceView;

        /**
         * Fills each field from the item view by id. The two audio children are searched under
         * mAudioMsg, so the layout must contain that container or the lookup throws.
         */
        public void findViewHolderInner(View convertView) {

            mMProcessingContainer = convertView.findViewById(2131300510);

            mMSkillImage = convertView.findViewById(2131300536);

            mLiving = convertView.findViewById(2131300108);

            mMSkillContentContainer = convertView.findViewById(2131300532);

            mMSkillTitleContainer = convertView.findViewById(2131300545);

            mMSkillName = convertView.findViewById(2131300541);

            mSkillTitleTag = convertView.findViewById(2131300547);

            mMSkillDesContainer = convertView.findViewById(2131300533);

            mMSkillDesLeft = convertView.findViewById(2131300534);

            mMSkillLevel = convertView.findViewById(2131300540);

            mSkillCity = convertView.findViewById(2131300531);

            mDesDivider = convertView.findViewById(2131297648);

            mMSkillDesRight = convertView.findViewById(2131300535);

            mAudioMsg = convertView.findViewById(2131300446);

            // Searching within mAudioMsg limits the match to the audio container's subtree.
            mAudioMsgMAudioMsgIcon = mAudioMsg.findViewById(2131300447);

            mAudioMsgTvAudioMsg = mAudioMsg.findViewById(2131303213);

            mSkillPrice = convertView.findViewById(2131300542);

            mSkillUnit = convertView.findViewById(2131302593);

            mSkillIvStatus = convertView.findViewById(2131300537);

            mSkillTvStatus = convertView.findViewById(2131300548);

            mSkillLayoutStatus = convertView.findViewById(2131300539);

            mAccompanyPriceView = convertView.findViewById(R.id.accompany_price_view);

            mMasterLevelView = convertView.findViewById(R.id.iv_level);
        }
    }

    /**
     * Per-line data: one params object per view, plus the list item that the price block is
     * computed from. Only the params are parcelled; mMasterListItem is not written, so a copy read
     * back from a Parcel has it null and binds with the high price hidden and an empty low price.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Each params field is created eagerly, so a fresh ViewObject can be bound without null
         * checks.
         */
        public ViewParams mMProcessingContainerParams = new ViewParams();

        public SimpleDraweeViewParams mMSkillImageParams = new SimpleDraweeViewParams();

        public ViewParams mLivingParams = new ViewParams();

        public ViewParams mMSkillContentContainerParams = new ViewParams();

        public ViewParams mMSkillTitleContainerParams = new ViewParams();

        public TextViewParams mMSkillNameParams = new TextViewParams();

        public SimpleDraweeViewParams mSkillTitleTagParams = new SimpleDraweeViewParams();

        public ViewParams mMSkillDesContainerParams = new ViewParams();

        public TextViewParams mMSkillDesLeftParams = new TextViewParams();

        public TextViewParams mMSkillDesRightParams = new TextViewParams();

        public TextViewParams mMSkillLevelParams = new TextViewParams();

        public TextViewParams mSkillCityParams = new TextViewParams();

        public  ViewParams mDesDividerParams  = new ViewParams();

        public ViewParams mAudioMsgParams = new ViewParams();

        public KiwiAnimationViewParams mAudioMsgMAudioMsgIconParams = new KiwiAnimationViewParams();

        public TextViewParams mAudioMsgTvAudioMsgParams = new TextViewParams();

        public TextViewParams mSkillPriceParams = new TextViewParams();

        public TextViewParams mSkillUnitParams = new TextViewParams();

        public ViewParams mSkillIvStatusParams = new ViewParams();

        public TextViewParams mSkillTvStatusParams = new TextViewParams();

        public ViewParams mSkillLayoutStatusParams = new ViewParams();

        public LevelTagViewParams mLevelTagViewParams = new LevelTagViewParams();

        /**
         * Source of price, unit and discount info for the price block. It may be null, and
         * bindViewHolderInner checks for that before reading it.
         */
        public MasterListItem mMasterListItem;

        /**
         * Gives most params a fixed viewKey made of the component name and the view. The price,
         * unit, city, title tag and status params keep whatever key their own class sets by
         * default.
         */
        public ViewObject() {
            mMProcessingContainerParams.viewKey = "SkillComponent-MPROCESSINGCONTAINER";
            mMSkillImageParams.viewKey = "SkillComponent-MSKILLIMAGE";
            mLivingParams.viewKey = "SkillComponent-LIVING";
            mMSkillContentContainerParams.viewKey = "SkillComponent-MSKILLCONTENTCONTAINER";
            mMSkillTitleContainerParams.viewKey = "SkillComponent-MSKILLTITLECONTAINER";
            mMSkillNameParams.viewKey = "SkillComponent-MSKILLNAME";
            mMSkillDesContainerParams.viewKey = "SkillComponent-MSKILLDESCONTAINER";
            mMSkillDesLeftParams.viewKey = "SkillComponent-MSKILLDESLEFT";

            mMSkillLevelParams.viewKey = "SkillComponent-MSKILLLEVEL";
            mDesDividerParams.viewKey = "SkillComponent-DES_DIVIDER";

            mMSkillDesRightParams.viewKey = "SkillComponent-MSKILLDESRIGHT";
            mAudioMsgParams.viewKey = "SkillComponent-AUDIO_MSG";
            mAudioMsgMAudioMsgIconParams.viewKey = "SkillComponent-AUDIO_MSG_MAUDIOMSGICON";
            mAudioMsgTvAudioMsgParams.viewKey = "SkillComponent-AUDIO_MSG_TV_AUDIO_MSG";
            mLevelTagViewParams.viewKey = "SkillComponent-MSTARLEVELTAG";
        }

        /**
         * Turns off clicks on most params. The unit, city and layout status params are not
         * touched, so their clickable state stays as set elsewhere.
         */
        public void disableAllClickable() {
            mMProcessingContainerParams.setClickable(false);
            mMSkillImageParams.setClickable(false);
            mLivingParams.setClickable(false);
            mMSkillContentContainerParams.setClickable(false);
            mMSkillTitleContainerParams.setClickable(false);
            mMSkillNameParams.setClickable(false);
            mMSkillDesContainerParams.setClickable(false);
            mMSkillDesLeftParams.setClickable(false);

            mMSkillLevelParams.setClickable(false);
            mDesDividerParams.setClickable(false);

            mMSkillDesRightParams.setClickable(false);
            mAudioMsgParams.setClickable(false);
            mAudioMsgMAudioMsgIconParams.setClickable(false);
            mAudioMsgTvAudioMsgParams.setClickable(false);
            mSkillPriceParams.setClickable(false);
            mSkillTitleTagParams.setClickable(false);
            mSkillTvStatusParams.setClickable(false);
            mSkillIvStatusParams.setClickable(false);
            mLevelTagViewParams.setClickable(false);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are zero.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base class fields go first, and the ViewObject(Parcel) constructor reads them
            // first through super(in). After that, each params object is written in a fixed order
            // that the reading constructor mirrors one for one.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.mMProcessingContainerParams, flags);
            dest.writeParcelable(this.mMSkillImageParams, flags);
            dest.writeParcelable(this.mLivingParams, flags);
            dest.writeParcelable(this.mMSkillContentContainerParams, flags);
            dest.writeParcelable(this.mMSkillTitleContainerParams, flags);
            dest.writeParcelable(this.mMSkillNameParams, flags);
            dest.writeParcelable(this.mMSkillDesContainerParams, flags);
            dest.writeParcelable(this.mMSkillDesLeftParams, flags);

            dest.writeParcelable(this.mMSkillLevelParams, flags);
            dest.writeParcelable(this.mDesDividerParams, flags);

            dest.writeParcelable(this.mMSkillDesRightParams, flags);
            dest.writeParcelable(this.mAudioMsgParams, flags);
            dest.writeParcelable(this.mAudioMsgMAudioMsgIconParams, flags);
            dest.writeParcelable(this.mAudioMsgTvAudioMsgParams, flags);
            dest.writeParcelable(this.mSkillPriceParams, flags);
            dest.writeParcelable(this.mSkillUnitParams, flags);

            // City params are written after unit and before title tag. Moving any write without
            // moving its read would hand fields the wrong params objects or fail on the type cast.
            dest.writeParcelable(this.mSkillCityParams, flags);

            dest.writeParcelable(this.mSkillTitleTagParams, flags);

            dest.writeParcelable(this.mSkillIvStatusParams, flags);
            dest.writeParcelable(this.mSkillTvStatusParams, flags);
            dest.writeParcelable(this.mSkillLayoutStatusParams, flags);
            dest.writeParcelable(this.mLevelTagViewParams, flags);
        }

        /**
         * Rebuilds a ViewObject in the same order writeToParcel used. It replaces the eagerly
         * created params with the ones read back. The viewKey assignments of the no-arg
         * constructor are not run here, so keys come only from what the params themselves
         * parcelled.
         */
        public ViewObject(Parcel in) {
            super(in);
            // Each read uses the class loader of the expected params type, so the Parcel can find
            // the concrete class to instantiate.
            this.mMProcessingContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMSkillImageParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.mLivingParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMSkillContentContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMSkillTitleContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMSkillNameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mMSkillDesContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMSkillDesLeftParams = in.readParcelable(TextViewParams.class.getClassLoader());


            this.mMSkillLevelParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mDesDividerParams = in.readParcelable(ViewParams.class.getClassLoader());


            this.mMSkillDesRightParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mAudioMsgParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mAudioMsgMAudioMsgIconParams = in.readParcelable(KiwiAnimationViewParams.class.getClassLoader());
            this.mAudioMsgTvAudioMsgParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mSkillPriceParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mSkillUnitParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mSkillCityParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mSkillTitleTagParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.mSkillIvStatusParams  = in.readParcelable(ViewParams.class.getClassLoader());
            this.mSkillTvStatusParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mSkillLayoutStatusParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mLevelTagViewParams = in.readParcelable(LevelTagViewParams.class.getClassLoader());
        }

        /**
         * Lets Android recreate ViewObject instances and arrays from a Parcel. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }


}
