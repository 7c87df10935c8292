/*
 * Binds one list row of up to two live-stream cards from the UserRecItem entries held in a
 * ViewObject. SubscribeListViewHolder builds its two card holders once, each sized to half the
 * screen's short side. bindViewHolderInner then fills each card with text, avatar, cover, corner
 * marks and a lock icon. It also registers an exposure report that fires when the row becomes
 * visible, and wires avatar-click, tap and long-press handlers. Cards past the end of the list are
 * made invisible. Report positions are derived from mComponentPosition and the card index, so both
 * cards of a row get consecutive numbers.
 */
package com.duowan.biz.subscribe.impl.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.prereport.RealReportCallback;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.util.StreamInfoParser;
import com.duowan.kiwi.list.api.IListUI;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.LayoutUtils;
import app.core.ReportContentBuilder;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeReporter;
import app.core.UriHelper;

/**
 * 订阅页 开播的订阅列表
 */
@SuppressWarnings("Guava")
@ViewComponent(475)
public class SubscribeListComponent extends BaseListLineComponent<SubscribeListComponent.SubscribeListViewHolder, SubscribeListComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_list;

    public SubscribeListComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull final SubscribeListViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {
        // The cast relies on the list framework supplying ListLineParams; its entry and section
        // names are captured by every report and listener below.
        final ListLineParams params = (ListLineParams) getCompactListParams();
        final List<UserRecItem> userRecItemList = data.mUserRecItems;
        // On an empty list or a null first item nothing is touched, so both cards keep whatever
        // visibility, content and listeners an earlier bind gave them.
        if (FP.empty(userRecItemList) || ListUtils.get(userRecItemList, 0, null) == null) {
            return;
        }

        // realSize ends as min(card count, list size): a one-item list gives 1, and the second
        // loop below then hides card 1.
        int realSize = 0;
        for (int i = 0; i < holder.mLiveSingleItemViewHolders.size(); i++) {
            if (i >= userRecItemList.size()) {
                break;
            }
            realSize++;
            //Adjust margin
            LayoutUtils.applyHalfSpacing(holder.mLiveSingleItemViewHolders.get(i).mParentLayout, 0, i);

            final SubscribeListLineItemViewHolder itemVH = holder.mLiveSingleItemViewHolders.get(i);
            // The card is made visible and counted in realSize before the null check. A null item
            // at index i therefore leaves a visible card with its previous content and listeners.
            itemVH.mParentLayout.setVisibility(View.VISIBLE);
            final UserRecItem userRecItem = ListUtils.get(userRecItemList, i, null);
            if (userRecItem == null) { continue; }

            itemVH.mTitle.setText(userRecItem.sTitle);
            itemVH.mName.setText(userRecItem.sNickName);
            bindLockImage(itemVH.mLockImage, userRecItem.sAction);
            ImageLoader.getInstance().displayImage(userRecItem.sAvatar,
                    itemVH.mAvatar, ImageConfigConstants.DisplayConfigs.smallCacheConfig);
            // The shadow tracks the cover load: it is hidden when loading starts and shown only on
            // completion, so a failed or cancelled load leaves it hidden.
            ImageLoader.getInstance().displayImage(userRecItem.sCoverUrl,
                    itemVH.mCover, ImageConfigConstants.DisplayConfigs.centerCropLiveConfig, new IImageLoaderStrategy.ImageLoadListener() {
                @Override
                public void onLoadingStarted(String url, WeakReference<View> view, boolean force) {
                    itemVH.mCardShadow.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String url, WeakReference<View> view, Throwable e, boolean black) {

                }

                @Override
                public void onLoadingCancelled(String s, WeakReference<View> weakReference) {

                }

                @Override
                public void onLoadingComplete(String url, WeakReference<View> viewWeakReference, boolean force) {
                    itemVH.mCardShadow.setVisibility(View.VISIBLE);
                }
            });

            (ServiceCenter2.getService(IListUI.class)).getBaseCornerMarkHelper().setCorners(userRecItem.vCornerMarks, itemVH.mLeftCover, itemVH.mRightCover, null, itemVH.mBottomRightCover, null, null, false);

            //Report SubscribeCardPresent
            int pos = mComponentPosition * 2;
            // Card 0 gets 2·mComponentPosition−1 and card 1 gets 2·mComponentPosition. For
            // example, component position 3 gives 5 and 6, and the card reports later send 4 and 5
            // after subtracting 1.
            if (i == 0) {
                pos = pos - 1;
            }
            final int finalPos = pos;
            // For example, "<section>/正在直播/index5" for card 0 of component 3; the RefInfo captured
            // from it is shared by all three listeners of this card.
            final String refName = params.getSectionName() + "/" + "正在直播" + "/index" + finalPos;
            final RefInfo viewRefWithLocation = RefManager.getInstance().getViewRefWithLocation(itemVH.itemView, refName);
            // Visibility is watched on the whole row (holder.itemView), not on the card. Each
            // bound card registers its own callback against the same row view, and each callback
            // reports that card's item with zero-based positions.
            ServiceCenter2.getService(IReportToolModule.class).getPreReportHelper().reportWhenVisible(holder.itemView, new RealReportCallback() {
                @Override
                public void onRealReport() {
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportCardClick(params.getEntryName(), params.getSectionName(), "正在直播", mComponentPosition - 1, finalPos - 1, userRecItem);
                }
            });
            //center avatar click
            itemVH.mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // Only the avatar click goes through SubscribeReporter and opens the
                        // anchor's personal home; a tap elsewhere on the card opens the stream
                        // instead.
                        SubscribeReporter.reportClick(userRecItem.lUid, "");
                    }
                    {
                        ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Live", viewRefWithLocation);
                    }
                    {
                        RouterHelper.goPersonalHome(activity, userRecItem.lUid, userRecItem.sNickName, userRecItem.sAvatar);
                    }
                    {
                        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(String.format("%s/%s/%s/%d", params.getEntryName(), params.getSectionName(), "正在直播", finalPos));
                    }
                    {
                        // updateLiveRoutes reads back the CRef that was just set on the line
                        // above, so these two calls must keep this order.
                        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateLiveRoutes((ServiceCenter2.getService(IReportToolModule.class)).getHuyaRefTracer().getCRef(),"直播间");
                    }
                    // lTid stays 0 unless sAction is a hierarchical URI with a numeric liveuid.
                    // The isOpaque check matters because Android's Uri.getQueryParameter throws on
                    // opaque URIs.
                    long lTid = 0L;
                    if (userRecItem.sAction != null) {
                        Uri uri = Uri.parse(userRecItem.sAction);
                        if (uri != null && !uri.isOpaque() && ReportContentBuilder.isNumeric(uri.getQueryParameter("liveuid"))) {
                            lTid = DecimalUtils.safelyParseLong(Uri.parse(userRecItem.sAction).getQueryParameter("liveuid"), 0);
                        }
                    }
                    // The game id is −1 when there is no action; otherwise it is the gameid query
                    // value read through UriHelper.getInt.
                    ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickCardWithLabel(
                            params.getEntryName(), params.getSectionName(), "正在直播",
                            mComponentPosition - 1, finalPos - 1,
                            "Subscribe/Live",
                            userRecItem.sAction == null ? -1 : UriHelper.getInt(Uri.parse(userRecItem.sAction), "gameid"),
                            lTid,
                            userRecItem.sTraceId);
                    //click live type
                    if (userRecItem.sAction != null) {
                        Uri uri = Uri.parse(userRecItem.sAction);
                        int sourcetype = UriHelper.getInt(uri, "sourcetype");
                        // Only sourcetype 10 sends the extra event; its suffix is Secret when
                        // bIsRoomSecret equals 1, and Open for any other value.
                        if (sourcetype == 10) {
                            if (UriHelper.getInt(uri, "bIsRoomSecret") == 1) {
                                ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Secret", viewRefWithLocation);
                            } else {
                                ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Open", viewRefWithLocation);
                            }
                        }
                    }
                }
            });

            //single tap
            itemVH.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Report Click
                    ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Live", viewRefWithLocation);
                    // The item is encoded into stream info, and getResultAction appends the cover
                    // as screenshot and force_go_floating=false before the springboard starts it.
                    // The CRef and route updates then follow in the same order as the avatar
                    // click.
                    String info = StreamInfoParser.encodeStreamInfo(userRecItem);
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, getResultAction(info, userRecItem.sCoverUrl, false));
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(String.format("%s/%s/%s/%d", params.getEntryName(), params.getSectionName(), "正在直播", finalPos));
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateLiveRoutes((ServiceCenter2.getService(IReportToolModule.class)).getHuyaRefTracer().getCRef(),"直播间");
                    long lTid = 0L;
                    if (userRecItem.sAction != null) {
                        Uri uri = Uri.parse(userRecItem.sAction);
                        if (uri != null && !uri.isOpaque() && ReportContentBuilder.isNumeric(uri.getQueryParameter("liveuid"))) {
                            lTid = DecimalUtils.safelyParseLong(Uri.parse(userRecItem.sAction).getQueryParameter("liveuid"), 0);
                        }
                    }
                    ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickCardWithLabel(
                            params.getEntryName(), params.getSectionName(), "正在直播",
                            mComponentPosition - 1, finalPos - 1,
                            "Subscribe/Live",
                            userRecItem.sAction == null ? -1 : UriHelper.getInt(Uri.parse(userRecItem.sAction), "gameid"),
                            lTid,
                            userRecItem.sTraceId);
                    //click live type
                    if (userRecItem.sAction != null) {
                        Uri uri = Uri.parse(userRecItem.sAction);
                        int sourcetype = UriHelper.getInt(uri, "sourcetype");
                        if (sourcetype == 10) {
                            if (UriHelper.getInt(uri, "bIsRoomSecret") == 1) {
                                ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Secret", viewRefWithLocation);
                            } else {
                                ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Open", viewRefWithLocation);
                            }
                        }
                    }
                }
            });
            //long tap to floating window
            itemVH.mParentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //Report Click
                    ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Live", viewRefWithLocation);
                    String info = StreamInfoParser.encodeStreamInfo(userRecItem);
                    // The long press starts the same action with force_go_floating=true and extra
                    // springboard flags. Returning true consumes the event, so the ordinary tap
                    // handler does not also fire.
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, getResultAction(info, userRecItem.sCoverUrl,true),true,true,userRecItem.sCoverUrl);
                    return true;
                }
            });
        }

        // Unused cards become INVISIBLE rather than GONE, so they keep their slot and a lone card
        // stays at half width on the left.
        for (int i = realSize; i < holder.mLiveSingleItemViewHolders.size(); i++) {
            holder.mLiveSingleItemViewHolders.get(i).mParentLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The lock icon shows only when the action is non-empty and its bIsRoomSecret query value
     * equals 1; in every other case it is GONE.
     */
    private void bindLockImage(ImageView imageView, String action) {
        if (FP.empty(action)) {
            imageView.setVisibility(View.GONE);
        } else {
            Uri uri = Uri.parse(action);
            int isLockImageGoneBitmarks = UriHelper.getInt(uri, "bIsRoomSecret");
            if (isLockImageGoneBitmarks == 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends screenshot and force_go_floating to the encoded info with "&", so info must already
     * end in a query part. The screenshot URL is percent-encoded.
     */
    private String getResultAction(String info, String screenshot, boolean toFloating) {
        // For example, toFloating=false ends the result with "&force_go_floating=false".
        return info + "&screenshot=" + Uri.encode(screenshot) + "&force_go_floating=" + toFloating;
    }

    /**
     * A parcelable holder for the card items. writeToParcel and the Parcel constructor must stay
     * symmetric: one typed list written, then read back through UserRecItem.CREATOR.
     */
    public static class ViewObject implements Parcelable {

        public ViewObject(List<UserRecItem> userRecItems) {
            mUserRecItems = userRecItems;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mUserRecItems);
        }

        public ViewObject(Parcel in) {
            mUserRecItems = in.createTypedArrayList(UserRecItem.CREATOR);
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Read by bindViewHolderInner, which handles an empty list but expects a non-null first
         * element.
         */
        public List<UserRecItem> mUserRecItems;


    }

    @ComponentViewHolder
    public static class SubscribeListViewHolder extends ListViewHolder {
        public LinearLayout mParentView;

        /**
         * Keys 0 and 1, filled by the constructor in left-to-right order; binding indexes this
         * array by card position.
         */
        public SparseArray<SubscribeListLineItemViewHolder> mLiveSingleItemViewHolders = new SparseArray<>();

        public SubscribeListViewHolder(View itemView) {
            super(itemView);
            mParentView = itemView.findViewById(2131300052);
            // A weight sum of 2 matches the two cards added below, although each card's width is
            // also set explicitly.
            mParentView.setWeightSum(2.0F);

            // Two cards plus one large margin fill the short side. For example, a short side of
            // 1080 and a margin of 30 give (1080−30)/2 = 525 px per card.
            int singleItemWidth = (ArkValue.gShortSide - ImageConfigConstants.marginLarge) / 2;

            for (int i = 0; i < 2; i++) {
                View singleItemView = SubscribeListLineItemViewHolder.inflateView();
                SubscribeListLineItemViewHolder singleItemViewHolder = new SubscribeListLineItemViewHolder(singleItemView, i, ASPECT_RADIO);
                mLiveSingleItemViewHolders.put(i, singleItemViewHolder);

                // This must come before the cast below. The card is inflated without a parent and
                // only receives LinearLayout.LayoutParams when it is added to this LinearLayout.
                mParentView.addView(singleItemViewHolder.mParentLayout);

                //adjust width and margin
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)singleItemViewHolder.mParentLayout.getLayoutParams();
                layoutParams.width = singleItemWidth;
                // The second card is offset by marginLarge+1, the extra pixel beyond the margin
                // already subtracted when computing the width.
                layoutParams.leftMargin = i == 0 ? 0 : ImageConfigConstants.marginLarge + 1;
                layoutParams.topMargin = DensityUtil.dip2px(BaseApp.gContext, 0f);
                layoutParams.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, 15f);

            }

        }

        /**
         * Passed to each card's cover as its aspect ratio, making the cover about 1.77 times as
         * wide as it is tall.
         */
        public static float ASPECT_RADIO = 177f / 100f;

    }

    public static class SubscribeListLineItemViewHolder extends ViewHolder {
        /**
         * Looks up every card view once; the cover's aspect ratio is set here and never changed
         * during binding.
         */
        public SubscribeListLineItemViewHolder(View itemView, int position, float aspectRatio) {
            super(itemView);

            this.position = position;
            this.mParentLayout = (FrameLayout) itemView.findViewById(2131302763);
            this.mInnerLayout = itemView.findViewById(2131302139);
            this.mCover = (AutoAdjustImageView) itemView.findViewById(R.id.image);
            this.mCardShadow = itemView.findViewById(2131297211);
            this.mLockImage = (ImageView) itemView.findViewById(2131299272);
            this.mAvatar = (CircleImageView) itemView.findViewById(2131299488);
            this.mName = (TextView) itemView.findViewById(2131303621);
            this.mTitle = (TextView) itemView.findViewById(2131303915);
            this.mCover.setAspectRatio(aspectRatio);

            this.mLeftCover = (CornerMarkView) itemView.findViewById(2131303529);
            this.mRightCover = (CornerMarkView) itemView.findViewById(2131303760);
            this.mBottomLeftCover = (CornerMarkView) itemView.findViewById(2131303263);
            this.mBottomRightCover = (CornerMarkView) itemView.findViewById(2131303264);

        }

        public static View inflateView() {
            // Inflated with a null root, so the view has no layout params until a parent adds it.
            return LayoutInflater.from(BaseApp.gContext).inflate(2131495452, null);
        }

        public float aspectRatio;

        public FrameLayout mParentLayout;
        public View mInnerLayout;
        public AutoAdjustImageView mCover;
        public View mCardShadow;
        public ImageView mLockImage;
        public CircleImageView mAvatar;
        public TextView mName;
        public TextView mTitle;
        public CornerMarkView mLeftCover;
        public CornerMarkView mRightCover;
        public CornerMarkView mBottomLeftCover;
        public CornerMarkView mBottomRightCover;
        public int position;    //start from 0
    }
}
