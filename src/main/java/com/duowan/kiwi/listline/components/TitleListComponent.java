/*
 * Renders a list row with a title text and an optional secondary action text, taken from either a
 * TitleBean or a LabelBean line item. The constructor picks the title styling from a code:
 * margins, drawable padding, text size, color and bold. bindViewHolderInner then checks the item's
 * runtime type and hands the holder to the matching bind method, which applies that styling, the
 * bean's text and icons, and click listeners. Title and action clicks reach the ListLineCallback
 * with the bean and position, except the LabelBean action text, which goes to the line event when
 * it is an OtherOperaLineEvent. Both bind paths set icons, visibility and listeners on every call,
 * because holders are reused across rows.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.R;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import app.core.ItemClickCallback;

/**
 * The code list names the three CODE_ constants that the three-argument constructor's switch
 * handles.
 */
@ViewComponent(value = 0x1bb, code = {TitleListComponent.CODE_DEFAULT, TitleListComponent.CODE_SUBSCRIBE, TitleListComponent.CODE_SUBSCRIBE_SEE_ALL})
public class TitleListComponent extends BaseListLineComponent<TitleListComponent.TitleListHolder, BaseViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_title_list;
    // Values for LabelBean.mGravity and mResGravity. mResGravity only matches LEFT, RIGHT, TOP or
    // BOTTOM, so CENTER places the icon in none of the four compound slots. mGravity has branches
    // only for LEFT and CENTER, and every other value lays the title out on the right.
    public static final int GRAVITY_LEFT = 0;//默认
    public static final int GRAVITY_CENTER = 1;//居中
    public static final int GRAVITY_RIGHT = 2;//居右
    public static final int GRAVITY_TOP = 3;//top
    public static final int GRAVITY_BOTTOM = 4;//bottom

    // Style codes for the three-argument constructor; any other code falls through the switch and
    // keeps the default styling, the same as CODE_DEFAULT.
    public static final int CODE_DEFAULT = 0x1;//默认
    public static final int CODE_SUBSCRIBE = 0x2;//subscribe
    public static final int CODE_SUBSCRIBE_SEE_ALL = 0x3;//subscribe

    // Styling for the title view (mTitle*) and the action view (mOther*), held per instance so
    // each component can be styled by its code. Margins and paddings are pixels, while text sizes
    // go to TextView.setTextSize(float), which reads them as sp. The mOther* values are applied
    // only in the TitleBean path, and only when otherOpera is shown.
    public int mTitleDrawablePadding = 0;
    public int mOtherDrawablePadding = 0;

    // The pixel defaults are computed from BaseApp.gContext each time a component is created, so
    // that context has to be set before any instance is built.
    public int mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext, 12);
    public int mOtherMarginLeft = 0;

    public int mTitleMarginRight = 0;
    public int mOtherMarginRight = DensityUtil.dip2px(BaseApp.gContext, 10);

    public int mTitleTextSize = 14;
    public int mOtherTextSize = 11;

    // Both colors are resolved from the same resource id at construction.
    public int mTitleTextColor = BaseApp.gContext.getResources().getColor(2131101043);
    public int mOtherTextColor = BaseApp.gContext.getResources().getColor(2131101043);

    public boolean mTitleTextBlod = false;
    public boolean mOtherTextBlod = false;
    // Keeps the default styling, the same as CODE_DEFAULT.
    public TitleListComponent(LineItem data, int position) {
        super(data, position);
    }

    public TitleListComponent(LineItem data, int position, int code) {
        super(data, position);
        // Worked example: CODE_SUBSCRIBE gives 8dp drawable padding, 9dp on both sides and a 16sp
        // bold title. CODE_SUBSCRIBE_SEE_ALL is identical except for 13sp and no bold. Only title
        // fields change; the mOther* fields keep their defaults.
        switch (code) {
            case CODE_DEFAULT:
                break;
            case CODE_SUBSCRIBE:
                mTitleDrawablePadding = DensityUtil.dip2px(BaseApp.gContext, 8);
                mTitleMarginRight = DensityUtil.dip2px(BaseApp.gContext, 9);
                mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext, 9);

                mTitleTextColor = BaseApp.gContext.getResources().getColor(2131101043);
                mTitleTextSize = 16;
                mTitleTextBlod = true;
                break;
            case CODE_SUBSCRIBE_SEE_ALL:
                mTitleDrawablePadding = DensityUtil.dip2px(BaseApp.gContext, 8);
                mTitleMarginRight = DensityUtil.dip2px(BaseApp.gContext, 9);
                mTitleMarginLeft = DensityUtil.dip2px(BaseApp.gContext, 9);

                mTitleTextColor = BaseApp.gContext.getResources().getColor(2131101043);
                mTitleTextSize = 13;
                mTitleTextBlod = false;
                break;

        }
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull TitleListHolder holder, @NonNull BaseViewObject viewObject, @NonNull ListLineCallback callback) {
        // Dispatch depends on the runtime type of the line item. Any other type collapses the
        // whole row to GONE, and the TitleBean and LabelBean paths set it back to VISIBLE.
        if (mListLineItem.getLineItem() instanceof TitleBean) {
            bindTitleBean(callback, holder, (TitleBean)mListLineItem.getLineItem());
        } else if (mListLineItem.getLineItem() instanceof LabelBean) {
            bindLabelBean(callback, holder, (LabelBean)mListLineItem.getLineItem());
        } else {
            // Rows are recycled, so a holder hidden here is made visible again by the bean
            // bind paths.
            holder.mRoot.setVisibility(View.GONE);
        }
    }

    // Shows the row and hides the action view, then shows the action view again if the bean has an
    // action icon or action text, so it stays visible only when one of them is present.
    private void bindLabelBean(@NonNull ListLineCallback callback, TitleListHolder holder, LabelBean bean) {
        holder.mRoot.setVisibility(View.VISIBLE);
        if (bean != null) {
            holder.mTvOtherOpera.setVisibility(View.GONE);
            // mTitle is parsed as HTML, so markup in it is rendered rather than shown as literal
            // text.
            holder.mTvTitleName.setText(Html.fromHtml(bean.mTitle));
            // mRes of -1 means no icon. Example: mRes set with mResGravity GRAVITY_CENTER leaves
            // all four slots null, the same result as having no icon.
            if (bean.mRes != -1) {
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(bean.mRes);
                Drawable left = bean.mResGravity == GRAVITY_LEFT ? drawable : null;
                Drawable right = bean.mResGravity == GRAVITY_RIGHT ? drawable : null;
                Drawable top = bean.mResGravity == GRAVITY_TOP ? drawable : null;
                Drawable bottom = bean.mResGravity == GRAVITY_BOTTOM ? drawable : null;
                holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            } else {
                holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
            // This per-bean color takes precedence; mTitleTextColor is applied a few lines later
            // only when no per-bean color is set.
            if(bean.mTitleFontColor!= -1) {
                holder.mTvTitleName.setTextColor(BaseApp.gContext.getResources().getColor(bean.mTitleFontColor));
            }

            // The title's FrameLayout params are edited in place. The margins come from the
            // component's code-based styling, not from the bean.
            FrameLayout.LayoutParams paramsLayout = (FrameLayout.LayoutParams) holder.mTvTitleName.getLayoutParams();
            paramsLayout.leftMargin = mTitleMarginLeft;
            paramsLayout.rightMargin = mTitleMarginRight;

            holder.mTvTitleName.setCompoundDrawablePadding(mTitleDrawablePadding);
            holder.mTvTitleName.setTextSize(mTitleTextSize);
            if (bean.mTitleFontColor == -1) {
                holder.mTvTitleName.setTextColor(mTitleTextColor);
            }
            // Fake bold follows mTitleTextBlod on every bind, so a recycled view does not keep
            // bold from an earlier bind.
            holder.mTvTitleName.getPaint().setFakeBoldText(mTitleTextBlod);
            // Example: GRAVITY_LEFT sets only vertical centring, so the title sits at the frame's
            // start. GRAVITY_TOP or GRAVITY_BOTTOM fall into the last branch and put the title on
            // the right.
            if (bean.mGravity == GRAVITY_LEFT) {
                paramsLayout.gravity = Gravity.CENTER_VERTICAL;
            } else if (bean.mGravity == GRAVITY_CENTER) {
                paramsLayout.gravity = Gravity.CENTER;
            } else {
                paramsLayout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }

            // mActionIconRes of -1 means no icon; otherwise the icon goes to the left of the
            // action text.
            if(bean.mActionIconRes!= -1) {
                holder.mTvOtherOpera.setVisibility(View.VISIBLE);
                Drawable actionDrawable = BaseApp.gContext.getResources().getDrawable(bean.mActionIconRes);
                holder.mTvOtherOpera.setCompoundDrawablesWithIntrinsicBounds(actionDrawable ,null,null,null);
            } else {
                holder.mTvOtherOpera.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // When the text is empty, the text left from the view's previous use is cleared.
            if (!TextUtils.isEmpty(bean.mActionText)) {
                holder.mTvOtherOpera.setVisibility(View.VISIBLE);
                holder.mTvOtherOpera.setText(bean.mActionText);
            } else {
                holder.mTvOtherOpera.setText("");
            }
            // This click does not go through ListLineCallback. It reaches the bean only when the
            // component's line event is an OtherOperaLineEvent, and is ignored otherwise.
            holder.mTvOtherOpera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClickCallback event = getLineEvent();
                    if (event instanceof OtherOperaLineEvent) {
                        ((OtherOperaLineEvent) event).onOtherOperaClick(holder.mTvOtherOpera, bean);
                    }
                }
            });
        }
        // This listener is set even when bean is null, in which case it reports a null extra. The
        // callback gets the clicked view, the holder, the bean and this component's position.
        holder.mTvTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    ListLineCallback.ClickEventBuilder builder = new ListLineCallback.ClickEventBuilder();
                    builder.setView(v);
                    builder.setViewHolder(holder);
                    builder.setExtra(bean);
                    builder.addPosition(mComponentPosition);
                    callback.onClick(builder.build());
                }
            }
        });
    }

    // Like the LabelBean path, compound drawables are cleared when titleIcon is 0, so a
    // recycled view does not keep a stale icon.
    private void bindTitleBean(@NonNull ListLineCallback callback, TitleListHolder holder, TitleBean bean) {
        // Clears any title click listener that the LabelBean path left on a recycled holder,
        // because a TitleBean title has no click handling.
        holder.mTvTitleName.setOnClickListener(null);
        holder.mTvTitleName.setText(bean.title);
        FrameLayout.LayoutParams paramsLayout = (FrameLayout.LayoutParams) holder.mTvTitleName.getLayoutParams();
        paramsLayout.leftMargin = mTitleMarginLeft;
        paramsLayout.rightMargin = mTitleMarginRight;

        holder.mTvTitleName.setCompoundDrawablePadding(mTitleDrawablePadding);
        holder.mTvTitleName.setTextSize(mTitleTextSize);
        // The color goes through a ColorStateList here, while the LabelBean path sets the plain
        // int; both give one color for all view states.
        holder.mTvTitleName.setTextColor(ColorStateList.valueOf(mTitleTextColor));
        holder.mTvTitleName.getPaint().setFakeBoldText(mTitleTextBlod);
        if (bean.titleIcon != 0) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.gContext, bean.titleIcon);
            holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.mTvTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // An empty otherOpera hides the action view. Otherwise the mOther* styling is applied
        // before the text is set and the view is shown.
        if (FP.empty(bean.otherOpera)) {
            holder.mTvOtherOpera.setVisibility(View.GONE);
        } else {
            FrameLayout.LayoutParams otherParamsLayout = (FrameLayout.LayoutParams) holder.mTvOtherOpera.getLayoutParams();
            otherParamsLayout.leftMargin = mOtherMarginLeft;
            otherParamsLayout.rightMargin = mOtherMarginRight;

            holder.mTvOtherOpera.setCompoundDrawablePadding(mOtherDrawablePadding);
            holder.mTvOtherOpera.setTextSize(mOtherTextSize);
            holder.mTvOtherOpera.setTextColor(mOtherTextColor);
            holder.mTvOtherOpera.getPaint().setFakeBoldText(mOtherTextBlod);

            holder.mTvOtherOpera.setText(bean.otherOpera);
            holder.mTvOtherOpera.setVisibility(View.VISIBLE);
        }
        holder.mRoot.setVisibility(View.VISIBLE);
        // The listener is set whether or not the action view is shown. Clicks report the TitleBean
        // and this position to the ListLineCallback.
        holder.mTvOtherOpera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    ListLineCallback.ClickEventBuilder builder = new ListLineCallback.ClickEventBuilder();
                    builder.setView(v);
                    builder.setViewHolder(holder);
                    builder.setExtra(bean);
                    builder.addPosition(mComponentPosition);
                    callback.onClick(builder.build());
                }
            }
        });
    }

    // Line item for the plain title path; titleIcon of 0 means no icon, and otherOpera is the
    // action text. The Parcel constructor reads the base fields, title, titleIcon, otherOpera and
    // nextViewType in the same order writeToParcel writes them, so the two have to change
    // together.
    public static class TitleBean extends BaseViewObject implements Parcelable {
        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };

        public String title;
        @DrawableRes
        public int titleIcon;
        public String otherOpera;
        public int nextViewType;

        public TitleBean(String title, @DrawableRes int titleIcon, String otherOpera, int nextViewType) {
            this.title = title;
            this.titleIcon = titleIcon;
            this.otherOpera = otherOpera;
            this.nextViewType = nextViewType;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.title);
            dest.writeInt(this.titleIcon);
            dest.writeString(this.otherOpera);
            dest.writeInt(this.nextViewType);
        }

        public TitleBean(Parcel in) {
            super(in);
            this.title = in.readString();
            this.titleIcon = in.readInt();
            this.otherOpera = in.readString();
            this.nextViewType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    //general  common label bean
    public static class LabelBean extends BaseViewObject implements Parcelable {
        /**
         * In bindLabelBean, a value of -1 in mRes, mTitleFontColor or mActionIconRes turns that
         * feature off. mTitleFontColor otherwise holds a color resource id, not a color value, and
         * defaults to one.
         */
        public static final int TYPE_LIVING = 0x01;
        public static final int TYPE_UNLIVING = 0x02;
        public int mType;//marked obj type
        public int mRes = -1;//res id
        public String mTitle;//title
        public int mTitleFontColor = 2131101043;
        public int mGravity = GRAVITY_LEFT;//text gravity
        public int mResGravity = GRAVITY_LEFT;//res gravity
        @DrawableRes
        public int mActionIconRes = -1;
        public String mActionText;
        public String clickAction = "";

        /**
         * The constructors leave mActionIconRes at -1 and mActionText null, so there is no action
         * view unless those fields are set afterwards, as LabelBuilder.build does.
         */
        public LabelBean(int res, int titleFontColor, String title, int gravity, int resGravity) {
            mRes = res;
            mTitleFontColor = titleFontColor;
            mTitle = title;
            mGravity = gravity;
            mResGravity = resGravity;
        }

        // the last argument is not used
        public LabelBean(int res, int titleFontColor, String title, int gravity, int resGravity, int extra) {
            mRes = res;
            mTitleFontColor = titleFontColor;
            mTitle = title;
            mGravity = gravity;
            mResGravity = resGravity;
        }

        public LabelBean(int res, String title) {
            mRes = res;
            mTitle = title;
        }

        /**
         * Gives a label with no icon, the default font color and left gravity for both text and
         * icon.
         */
        public LabelBean(String title) {
            this(-1, title);
        }

        public LabelBean() {
        }

        /**
         * Reads the same five fields in the order writeToParcel writes them, so adding a field
         * means changing both methods in step.
         */
        public LabelBean(Parcel in) {
            super(in);
            this.mRes = in.readInt();
            this.mTitle = in.readString();
            this.mTitleFontColor = in.readInt();
            this.mGravity = in.readInt();
            this.mResGravity = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.mRes);
            dest.writeString(this.mTitle);
            dest.writeInt(this.mTitleFontColor);
            dest.writeInt(this.mGravity);
            dest.writeInt(this.mResGravity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
            @Override
            public LabelBean createFromParcel(Parcel source) {
                return new LabelBean(source);
            }

            @Override
            public LabelBean[] newArray(int size) {
                return new LabelBean[size];
            }
        };


        /**
         * Builds a LabelBean through the five-argument constructor, then copies in the action
         * icon, the action text and the type. titleFontColor, gravity and resGravity have no
         * setters, so they keep their defaults unless the public fields are assigned directly.
         * Title and action text default to empty strings rather than null, and an empty action
         * text leaves the action view with no text.
         */
        public static class LabelBuilder{
            public int type;//marked obj type
            public int res = -1;//res id
            public String title = "";//title
            public int titleFontColor = 2131101043;
            public int gravity = GRAVITY_LEFT;//text gravity
            public int resGravity = GRAVITY_LEFT;//res gravity
            @DrawableRes
            public int actionIconRes = -1;
            public String actionText = "";

            public LabelBuilder setType(int type) {
                this.type = type;
                return this;
            }

            public LabelBuilder setRes(int res) {
                this.res = res;
                return this;
            }


            public LabelBuilder setTitle(String title) {
                this.title = title;
                return this;
            }


            public LabelBuilder setActionIconRes(@DrawableRes int actionIconRes) {
                this.actionIconRes = actionIconRes;
                return this;
            }

            public LabelBuilder setActionText(String actionText) {
                this.actionText = actionText;
                return this;
            }

            public LabelBean build() {
                LabelBean bean =  new LabelBean( res, titleFontColor, title, gravity, resGravity);
                bean.mActionIconRes = actionIconRes;
                bean.mActionText = actionText;
                bean.mType = type;
                return bean;
            }
        }

    }


    // Line event that receives LabelBean action clicks. The base method does nothing, so a
    // subclass overrides it to react; any other ItemClickCallback type never gets these clicks.
    public static class OtherOperaLineEvent extends ItemClickCallback {

        public void onOtherOperaClick(@NonNull TextView tvOtherOpera, @NonNull LabelBean bean) {
        }
    }

    // Keeps the item view as mRoot and the two text views looked up by id, so the inflated layout
    // needs both ids for binding to work.
    @ComponentViewHolder
    public static class TitleListHolder extends ListViewHolder {
        public View mRoot;
        public TextView mTvTitleName;
        public TextView mTvOtherOpera;

        public TitleListHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvOtherOpera = mRoot.findViewById(R.id.ht_tv_other_opera);
            mTvTitleName = mRoot.findViewById(R.id.ht_tv_title_name);
        }
    }
}
