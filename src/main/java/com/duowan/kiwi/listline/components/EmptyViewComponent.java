/*
 * Renders a full placeholder line for a list that has nothing to show: either a loading animation,
 * or an empty/error message with an optional icon, first title, subtitle and action button.
 * bindViewHolderInner reads the line's EmptyViewBean through mListLineItem. When the line carries
 * no bean, it falls back to a network-dependent default message; otherwise it hands the text,
 * titles and button to the update helpers. The button's click is offered to the list callback
 * first, and if unhandled opens buttonAction through ISpringBoard. EmptyViewBean and
 * EmptyViewObjectType are parcelable, so the line state can be saved and restored.
 */
package com.duowan.kiwi.listline.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.ArrayUtils2;
import app.core.ItemClickCallback;
import app.core.ServiceCenter2;

@ViewComponent(0xfe)
public class EmptyViewComponent extends BaseListLineComponent<EmptyViewComponent.EmptyViewHolder, EmptyViewComponent.EmptyViewBean, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_empty_view;

    public EmptyViewComponent(LineItem mListLineItem, int mComponentPosition) {
        super(mListLineItem, mComponentPosition);
    }

    /**
     * The bean is read from mListLineItem rather than the obj parameter. The loading view is
     * hidden first and only shown again in the LOADING branch.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull EmptyViewHolder emptyViewHolder, @NonNull EmptyViewBean obj, @NonNull ListLineCallback clickConsumer) {
        if (emptyViewHolder.mLoadingView != null) {
            emptyViewHolder.mLoadingView.setVisibility(View.GONE);
        }
        // Without an EmptyViewBean, the line shows a default message and icon chosen by whether
        // the network is available, and leaves the titles and button as they are.
        if (mListLineItem.getLineItem() == null || !(mListLineItem.getLineItem() instanceof EmptyViewBean)) {
            if (emptyViewHolder.mEmptyTextView != null) {
                boolean isNetWorkAvaliable = NetworkUtils.isNetworkAvailable();
                int text = isNetWorkAvaliable ? 2131821302 : 2131824796;
                int icon = isNetWorkAvaliable ? 2131237677 : 2131237683;
                emptyViewHolder.mEmptyIcon.setImageResource(icon);
                emptyViewHolder.mEmptyTextView.setText(text);
            }
        } else {
            EmptyViewBean bean = mListLineItem.getLineItem();
            // LOADING hides the message area. The loading view and its animation may be absent
            // from the layout, hence the null checks.
            if (bean.emptyViewObjectType == EmptyViewObjectType.LOADING) {
                if (emptyViewHolder.mLoadingView != null) {
                    emptyViewHolder.mLoadingView.setVisibility(View.VISIBLE);
                    if (emptyViewHolder.mLoadingAnimation != null) {
                        emptyViewHolder.mLoadingAnimation.runAnimation();
                    }
                }
                emptyViewHolder.mEmptyView.setVisibility(View.GONE);
            } else {
                // Any type other than LOADING, EMPTY and ERROR alike, takes this path; the type
                // itself does not change the text shown.
                emptyViewHolder.mEmptyView.setVisibility(View.VISIBLE);
                boolean isNetWorkAvaliable = NetworkUtils.isNetworkAvailable();
                updateEmptyText(bean, emptyViewHolder.mEmptyIcon, emptyViewHolder.mEmptyTextView);
                // The first title, subtitle and button are only updated while online; each is
                // shown when its resource id is not -1. Offline, updateEmptyText shows the fixed
                // offline message instead.
                if (isNetWorkAvaliable) {
                    if (bean.firstTitleRes != -1) {
                        emptyViewHolder.mFirstTitle.setVisibility(View.VISIBLE);
                        updateFirstTitle(bean, emptyViewHolder.mFirstTitle);
                    } else {
                        emptyViewHolder.mFirstTitle.setVisibility(View.GONE);
                    }

                    if (bean.subTitleRes != -1) {
                        emptyViewHolder.mSubTitle.setVisibility(View.VISIBLE);
                        updateSubTitle(bean, emptyViewHolder.mSubTitle);
                    } else {
                        emptyViewHolder.mSubTitle.setVisibility(View.GONE);
                    }

                    if (bean.buttonRes != -1) {
                        emptyViewHolder.mButton.setVisibility(View.VISIBLE);
                        updateButton(activity, bean, emptyViewHolder.mButton, clickConsumer);
                    } else {
                        emptyViewHolder.mButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Sets the label, and attaches a listener only when FP.empty(buttonAction) is false.
     */
    private void updateButton(Activity activity, EmptyViewBean emptyViewBean, TextView mButton, ListLineCallback clickConsumer) {
        mButton.setText(BaseApp.gContext.getString(emptyViewBean.buttonRes));
        if (!FP.empty(emptyViewBean.buttonAction)) {
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the first chance to handle the click, with the bean as
                    // payload. ISpringBoard opens buttonAction only if the callback is missing or
                    // returns false.
                    if (clickConsumer == null || !clickConsumer.onClick(new ListLineCallback.ClickEvent(v, null, emptyViewBean, null))) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, emptyViewBean.buttonAction, "");
                    }
                }
            });
        }
    }

    private void updateFirstTitle(EmptyViewBean emptyViewBean, TextView firstTitle) {
        firstTitle.setText(BaseApp.gContext.getString(emptyViewBean.firstTitleRes));
    }

    private void updateSubTitle(EmptyViewBean emptyViewBean, TextView subTitle) {
        subTitle.setText(BaseApp.gContext.getString(emptyViewBean.subTitleRes));
    }

    /**
     * Online, a res of -1 clears and hides the text; any other res is loaded, shown and logged in
     * debuggable builds. Offline, a fixed string replaces res and is always shown. The icon is set
     * only when iconRes is not -1; otherwise the image already in the view remains.
     */
    public void updateEmptyText(EmptyViewBean bean, ImageView emptyIcon, TextView textView) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (bean.res != -1) {
                textView.setVisibility(View.VISIBLE);
                String txt = BaseApp.gContext.getString(bean.res);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "txt [%s]", txt);
                }
                textView.setText(txt);
            } else {
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setText(BaseApp.gContext.getString(2131824796));
            textView.setVisibility(View.VISIBLE);
        }
        if (bean.iconRes != -1) {
            emptyIcon.setImageResource(bean.iconRes);
        }
    }

    /**
     * Parcelable description of the empty line. A -1 in any resource field means that part is not
     * shown. res defaults to a real string, so the main text appears unless res is set to -1.
     */
    public static class EmptyViewBean implements Parcelable {
        public EmptyViewObjectType emptyViewObjectType;
        public int res = 2131821302;
        public int iconRes = -1;
        public int subTitleRes = -1;

        public int buttonRes = -1;
        public String buttonAction;

        public int firstTitleRes = -1;

        public EmptyViewBean(EmptyViewObjectType emptyViewObjectType) {
            this.emptyViewObjectType = emptyViewObjectType;
        }

        public EmptyViewBean(EmptyViewObjectType emptyViewObjectType, int res) {
            this.emptyViewObjectType = emptyViewObjectType;
            this.res = res;
        }

        public EmptyViewBean(EmptyViewObjectType emptyViewObjectType, @StringRes int res, @DrawableRes int iconRes) {
            this.emptyViewObjectType = emptyViewObjectType;
            this.res = res;
            this.iconRes = iconRes;
        }

        /**
         * The full form includes a first title; the six-argument form below leaves firstTitleRes
         * at -1, which hides the first title.
         */
        public EmptyViewBean(EmptyViewObjectType emptyViewObjectType, int res, int iconRes, int firstTitleRes, int subTitleRes, int buttonRes, String buttonAction) {
            this.emptyViewObjectType = emptyViewObjectType;
            this.res = res;
            this.iconRes = iconRes;
            this.subTitleRes = subTitleRes;
            this.buttonAction = buttonAction;
            this.buttonRes = buttonRes;
            this.firstTitleRes = firstTitleRes;
        }

        public EmptyViewBean(EmptyViewObjectType emptyViewObjectType, int res, int iconRes, int subTitleRes, int buttonRes, String buttonAction) {
            this.emptyViewObjectType = emptyViewObjectType;
            this.res = res;
            this.iconRes = iconRes;
            this.subTitleRes = subTitleRes;
            this.buttonAction = buttonAction;
            this.buttonRes = buttonRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order, with the enum type third, must match the Parcel constructor's read
         * order exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(res);
            dest.writeInt(iconRes);
            dest.writeParcelable(emptyViewObjectType, flags);
            dest.writeInt(firstTitleRes);
            dest.writeInt(subTitleRes);
            dest.writeInt(buttonRes);
            dest.writeString(buttonAction);
        }

        public EmptyViewBean(Parcel in) {
            res = in.readInt();
            iconRes = in.readInt();
            emptyViewObjectType = in.readParcelable(EmptyViewObjectType.class.getClassLoader());
            firstTitleRes = in.readInt();
            subTitleRes = in.readInt();
            buttonRes = in.readInt();
            buttonAction = in.readString();
        }

        public static final Creator<EmptyViewBean> CREATOR = new Creator<EmptyViewBean>() {
            @Override
            public EmptyViewBean createFromParcel(Parcel source) {
                return new EmptyViewBean(source);
            }

            @Override
            public EmptyViewBean[] newArray(int size) {
                return new EmptyViewBean[size];
            }
        };
    }

    /**
     * Values are parcelled by ordinal, so reordering or inserting constants changes how previously
     * written values are read back.
     */
    public enum EmptyViewObjectType implements Parcelable {
        EMPTY,
        LOADING,

        ERROR;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<EmptyViewObjectType> CREATOR = new Creator<EmptyViewObjectType>() {
            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public EmptyViewObjectType createFromParcel(Parcel source) {
                // Reads back the ordinal written by writeToParcel and looks it up in values() via
                // ArrayUtils2.get, with null as the default argument.
                return ArrayUtils2.get(EmptyViewObjectType.values(), source.readInt(), null);
            }

            @Override
            public EmptyViewObjectType[] newArray(int size) {
                return new EmptyViewObjectType[size];
            }
        };


    }

    @ComponentViewHolder
    public static class EmptyViewHolder extends ListViewHolder {
        public View mContainer;
        public ImageView mEmptyIcon;
        public TextView mEmptyTextView;
        public LoadingView mLoadingView;
        public FrameAnimationView mLoadingAnimation;
        public TextView mFirstTitle;
        public TextView mSubTitle;
        public TextView mButton;
        public View mEmptyView;

        public EmptyViewHolder(View emptyView) {
            super(emptyView);
            mContainer = emptyView;
            mEmptyIcon = (ImageView) emptyView.findViewById(2131297900);

            // The loading container is optional in the layout. inflateAnimationView runs before
            // animation_view_root is looked up, and when the container is missing,
            // mLoadingAnimation stays null.
            mLoadingView = (LoadingView) emptyView.findViewById(R.id.loading_container);
            if (mLoadingView != null) {
                mLoadingView.inflateAnimationView();
                mLoadingAnimation = (FrameAnimationView) emptyView.findViewById(R.id.animation_view_root);
            }
            mEmptyTextView = (TextView) emptyView.findViewById(2131303354);
            mFirstTitle = (TextView) emptyView.findViewById(R.id.empty_first_title);
            mSubTitle = (TextView) emptyView.findViewById(2131303848);
            mButton = (TextView) emptyView.findViewById(R.id.empty_button);
            mEmptyView = emptyView.findViewById(2131297910);
        }
    }
}
