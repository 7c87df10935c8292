/*
 * Shows a recommendation module on the subscription tab as one list line: a title bar over a
 * horizontal list of recommended live-room cards. bindViewHolderInner styles the title from the
 * ViewObject's SubscribeRecModule according to its insert flag. It then gives the RecyclerView a
 * new SubscribeHotLiveAdapter over the ViewObject's UserRecItem list, one ItemDecoration for
 * spacing, and a MoreClickListener on the action button. Each card binds text, images, corner
 * marks and a lock icon, marks the streamer's uid as exposed, and reports an exposure. A tap opens
 * the room through getResultAction, a long press opens it with floating forced, and the avatar
 * opens the streamer's home page.
 */
package com.duowan.biz.subscribe.impl.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.SubscribeRecModule;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.util.StreamInfoParser;
import com.duowan.kiwi.list.api.IListUI;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.ReportContentBuilder;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;
import app.core.UriHelper;

/**
 * The view holder and view object types are the nested classes below. Binding is done in
 * bindViewHolderInner, and the card list reuses SubscribeListComponent's card holder.
 */
@ViewComponent(94)
public class SubscribeHotLiveComponent extends BaseListLineComponent<SubscribeHotLiveComponent.ViewHolder, SubscribeHotLiveComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_hot_live;

    public SubscribeHotLiveComponent(LineItem data, int viewType) {
        super(data, viewType);
    }

    /**
     * Title styling runs only when the module is non-null. The card list and action button are
     * bound either way, so a null module leaves the title views as an earlier bind set them.
     */
    @Override
    public void bindViewHolderInner(final @NonNull Activity activity, final @NonNull ViewHolder viewHolder, final @NonNull ViewObject object, final @NonNull ListLineCallback param) {
        if (object.mSubscribeRecModule != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.mLayoutTitle.getLayoutParams();
            int height, edgeSpace;
            // An inserted line gets a compact title: margin_cell_35 height, margin_cell_40 left
            // padding, no icon or background, and 14sp normal text. Otherwise the title gets
            // margin_cell_58 height, margin_cell_20 padding, both images, and 16sp bold text.
            if (object.isInsert) {
                height = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_cell_35);
                edgeSpace = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_cell_40);
                viewHolder.mBgView.setVisibility(View.GONE);
                viewHolder.mTitleIcon.setVisibility(View.GONE);
                viewHolder.mTitleView.setTextSize(14);
                viewHolder.mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                height = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_cell_58);
                edgeSpace = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_cell_20);
                viewHolder.mBgView.setVisibility(View.VISIBLE);
                viewHolder.mTitleIcon.setVisibility(View.VISIBLE);
                viewHolder.mTitleView.setTextSize(16);
                viewHolder.mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Each image loads only when its URL is non-empty; an empty URL leaves the view
                // with whatever image it already had. The background URL first goes through
                // ThemeUtils.getThemeUrl.
                if (!FP.empty(object.mSubscribeRecModule.sIcon)) {
                    ImageLoader.getInstance().displayImage(object.mSubscribeRecModule.sIcon, viewHolder.mTitleIcon);
                }
                if (!FP.empty(object.mSubscribeRecModule.sBack)) {
                    String bgUrl = ThemeUtils.getThemeUrl(object.mSubscribeRecModule.sBack);
                    ImageLoader.getInstance().displayImage(bgUrl, viewHolder.mBgView);
                }
            }

            if (!FP.empty(object.mSubscribeRecModule.sTitle)) {
                viewHolder.mTitleView.setText(object.mSubscribeRecModule.sTitle);
            } else {
                // Falls back to the subscribe_hot_title string when the module's title is empty.
                viewHolder.mTitleView.setText(BaseApp.gContext.getText(R.string.subscribe_hot_title));
            }
            // The cast above assumes the title layout's params are MarginLayoutParams. The height
            // is applied only when params exist, while the padding below is always applied.
            if (layoutParams != null) {
                layoutParams.height = height;
                viewHolder.mLayoutTitle.setLayoutParams(layoutParams);
            }
            viewHolder.mLayoutTitle.setPadding(edgeSpace, 0, 0, 0);
            viewHolder.itemView.setBackgroundResource(object.isInsert ? R.drawable.home_sub_recommendcard_bg_alpha : R.drawable.home_sub_recommendcard_bg);
        }

        // A fresh adapter is built on every bind, so the cards always reflect the current
        // ViewObject. mCompactListParams is cast to ListLineParams and supplies the entry and
        // section names used for reports and ref paths.
        SubscribeHotLiveAdapter mAdapter = new SubscribeHotLiveAdapter(object, activity, (ListLineParams) mCompactListParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.mRecyclerView.setLayoutManager(layoutManager);
        viewHolder.mRecyclerView.setAdapter(mAdapter);
        // The RecyclerView lives as long as the holder, so without this check every rebind would
        // add another decoration and the offsets would add up. Any decoration already present
        // blocks adding this one.
        if (viewHolder.mRecyclerView.getItemDecorationCount() <= 0) {
            viewHolder.mRecyclerView.addItemDecoration(new ItemDecoration());
        }
        // A new listener per bind ties the button to this component, activity and holder, which
        // MoreClickListener and BubbleItemClickListener read later.
        viewHolder.mActionBtn.setOnClickListener(new MoreClickListener(this, activity, viewHolder));
    }

    /**
     * Sets horizontal card gaps. The first card gets edgeSpacing on the left, middle cards get
     * itemSpacing on the left, and the last card gets itemSpacing on the left plus edgeSpacing on
     * the right. Top and bottom are never set.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Both values are read once, when the class is first used, from BaseApp.gContext
         * resources.
         */
        public final static int edgeSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.margin_cell_40);
        public final static int itemSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.margin_cell_44);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemCount;
            if (parent.getAdapter() != null) {
                itemCount = parent.getAdapter().getItemCount();
            } else {
                itemCount = 0;
            }
            // itemCount now holds the last position. With five items it is 4: position 4 gets
            // itemSpacing left and edgeSpacing right, position 0 gets edgeSpacing left, and
            // positions 1 to 3 get itemSpacing left.
            itemCount = itemCount - 1;
            // The last-card test comes first, so a lone card at position 0 gets itemSpacing on the
            // left and edgeSpacing on the right, not edgeSpacing on the left.
            if (parent.getChildAdapterPosition(view) == itemCount) {
                outRect.left = itemSpacing;
                outRect.right = edgeSpacing;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = edgeSpacing;
            } else {
                outRect.left = itemSpacing;
            }
        }
    }

    /**
     * Shows one card per UserRecItem of the ViewObject, looked up by position at bind time.
     * Because it reads the ViewObject's list each time, changes to that list show on the next
     * bind.
     */
    public static class SubscribeHotLiveAdapter extends RecyclerView.Adapter<SubscribeListComponent.SubscribeListLineItemViewHolder> {

        /**
         * Passed as the aspect ratio to every card holder built in onCreateViewHolder. It is
         * static and not final, so one assignment affects holders created afterwards in every
         * adapter.
         */
        public static float ASPECT_RADIO = 1.77f;

        public ViewObject mViewObject;

        public Activity activity;

        public ListLineParams listLineParams;

        public SubscribeHotLiveAdapter(ViewObject object, Activity activity, ListLineParams listLineParams) {
            mViewObject = object;
            this.activity = activity;
            this.listLineParams = listLineParams;
        }

        /**
         * Inflated without a parent, so layout attributes on the layout's root are dropped and the
         * RecyclerView's layout manager supplies default layout params.
         */
        private View inflateView() {
            return LayoutInflater.from(BaseApp.gContext).inflate(R.layout.wup_subscribe_hot_live_item_item, null);
        }

        @Override
        public int getItemCount() {
            // A null ViewObject or a null list counts as zero cards.
            if (mViewObject != null && mViewObject.mUserRecItems != null) {
                return mViewObject.mUserRecItems.size();
            } else {
                return 0;
            }
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(@NonNull SubscribeListComponent.SubscribeListLineItemViewHolder holder, final int position) {
            final List<UserRecItem> items = mViewObject.mUserRecItems;
            // An empty list or a missing item returns before any view is touched, so a recycled
            // holder keeps showing its previous card. ListUtils.get with a null default covers an
            // out-of-range position.
            if (FP.empty(items) || ListUtils.get(items, position, null) == null) {
                return;
            }

            holder.mParentLayout.setVisibility(View.VISIBLE);
            final UserRecItem liveRoomInfo = ListUtils.get(items, position, null);
            if (liveRoomInfo == null) {
                return;
            }

            // Called on every bind, so a card scrolled back into view records its uid again.
            ServiceCenter2.getService(ISubscribeBaseModule.class).addRecommendExposedUid(liveRoomInfo.lUid);
            holder.mTitle.setText(liveRoomInfo.sTitle);
            holder.mName.setText(liveRoomInfo.sNickName);
            bindLockImage(holder.mLockImage, liveRoomInfo.sAction);
            ImageLoader.getInstance().displayImage(liveRoomInfo.sAvatar, holder.mAvatar, ImageConfigConstants.DisplayConfigs.smallCacheConfig);
            // The card shadow is hidden when loading starts and shown only on completion, so a
            // failed or cancelled load leaves it hidden.
            ImageLoader.getInstance().displayImage(liveRoomInfo.sCoverUrl,
                    holder.mCover,
                    ImageConfigConstants.DisplayConfigs.centerCropFadeConfig,
                    new IImageLoaderStrategy.ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String uri, WeakReference<View> weakReferenceView, boolean isLocalFile) {
                            holder.mCardShadow.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String uri, WeakReference<View> weakReferenceView, boolean isLocalFile) {
                            holder.mCardShadow.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String uri, WeakReference<View> weakReferenceView, Throwable failCause, boolean isLocalFile) {

                        }

                        @Override
                        public void onLoadingCancelled(String uri, WeakReference<View> weakReferenceView) {

                        }
                    });

            ServiceCenter2.getService(IListUI.class).getBaseCornerMarkHelper()
                    .setCorners(liveRoomInfo.vCornerMarks, holder.mLeftCover,
                            holder.mRightCover, null,
                            holder.mBottomRightCover, null, null, false);

            // The ref path joins the section name, a fixed label and the position; section "hot"
            // at position 2 gives "hot/暂未开播/index2". The resulting refInfo is captured by the tap
            // and long-press handlers below.
            final String path = listLineParams.getSectionName() + "/" + "暂未开播" + "/index" + position;
            final RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(holder.itemView, path);
            // report exposure
            ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportCardClick(listLineParams.getEntryName(), listLineParams.getSectionName(), "订阅tab推荐",
                    0, position, liveRoomInfo);

            // A tap runs in this order: it sends the ref event and opens the room with
            // force_go_floating=false and the cover as screenshot. It then sets the click ref to
            // entry/section/label/position, records the live route from that ref, and reports the
            // click. For sourcetype 10 it sends one more event.
            holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Live", refInfo);
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, getResultAction(StreamInfoParser.encodeStreamInfo(liveRoomInfo), liveRoomInfo.sCoverUrl, false));


                    // report click
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(String.format("%s/%s/%s/%d", listLineParams.getEntryName(), listLineParams.getSectionName(), "订阅tab推荐", position));

                    // Reads back the cRef just set, so the live route uses the same value.
                    String imageCRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef();
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateLiveRoutes(imageCRef, "直播间");

                    // oneSid stays 0 unless sAction parses to a hierarchical URI whose liveuid is
                    // numeric: "...?liveuid=123" gives 123, while "...?liveuid=abc" gives 0. The
                    // isOpaque check matters because Uri.getQueryParameter throws on opaque URIs.
                    long oneSid = 0;
                    if (liveRoomInfo.sAction != null) {
                        Uri uri = Uri.parse(liveRoomInfo.sAction);
                        if (uri != null && !uri.isOpaque()) {
                            String sOneSid = uri.getQueryParameter("liveuid");
                            if (ReportContentBuilder.isNumeric(sOneSid)) {
                                oneSid = DecimalUtils.safelyParseLong(Uri.parse(liveRoomInfo.sAction).getQueryParameter("liveuid"), 0);
                            }
                        }
                    }
                    // The game id is -1 when there is no action; otherwise it is UriHelper.getInt
                    // of the gameid parameter.
                    ServiceCenter2.getService(IHuyaClickReportUtilModule.class)
                            .reportClickCardWithLabel(listLineParams.getEntryName(), listLineParams.getSectionName(), "订阅tab推荐",
                                    0, position, "Subscribe/Live", liveRoomInfo.sAction == null ? -1 : UriHelper.getInt(Uri.parse(liveRoomInfo.sAction), "gameid"),
                                    oneSid, liveRoomInfo.sTraceId);

                    Uri uri = liveRoomInfo.sAction == null ? null : Uri.parse(liveRoomInfo.sAction);
                    // Only actions with sourcetype 10 send the extra event. A bIsRoomSecret of 1
                    // picks the Secret event, and any other value picks the Open event.
                    if (uri != null && UriHelper.getInt(uri, "sourcetype") == 10) {
                        if (UriHelper.getInt(uri, "bIsRoomSecret") == 1) {
                            ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Secret", refInfo);
                        } else {
                            ServiceCenter2.getService(IRefReportHelper.class).event("Click/SubBut/OnLive/Makefriends/Open", refInfo);
                        }
                    }
                }
            });

            // Sends the same ref event as a tap, but the room opens with force_go_floating=true
            // and the cover passed again. Returning true consumes the long press, so no tap
            // follows.
            holder.mParentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Live", refInfo);
                    ServiceCenter2.getService(ISpringBoard.class).iStart(activity, getResultAction(StreamInfoParser.encodeStreamInfo(liveRoomInfo), liveRoomInfo.sCoverUrl, true), true, true, liveRoomInfo.sCoverUrl);
                    return true;
                }
            });

            holder.mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ref is set to a fixed value before the personal home opens with the
                    // streamer's uid, nickname and avatar.
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef("订阅");
                    RouterHelper.goPersonalHome(activity, liveRoomInfo.lUid, liveRoomInfo.sNickName, liveRoomInfo.sAvatar);
                }
            });
        }

        @NonNull
        @Override
        public SubscribeListComponent.SubscribeListLineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflateView();
            // Every holder gets 0 and ASPECT_RADIO. viewType is not read, since all cards use one
            // layout.
            return new SubscribeListComponent.SubscribeListLineItemViewHolder(view, 0, ASPECT_RADIO);
        }
    }

    /**
     * Appends query parameters with "&", so the action must already carry a query string. Example:
     * "a?x=1" with "c", true gives "a?x=1&screenshot=c&force_go_floating=true". The screenshot is
     * percent-encoded.
     */
    public static String getResultAction(String action, String screenshot, boolean forceFloating) {
        return action + "&screenshot=" + Uri.encode(screenshot) + "&force_go_floating=" + forceFloating;
    }

    /**
     * Shows the lock icon only when the action's bIsRoomSecret parameter reads as 1; an empty
     * action or any other value hides it. For example, "...?bIsRoomSecret=1" shows it and
     * "...?bIsRoomSecret=0" hides it.
     */
    public static void bindLockImage(ImageView mImageView, String action) {
        if (FP.empty(action)) {
            mImageView.setVisibility(View.GONE);
            return;
        }
        Uri uri = Uri.parse(action);
        int isLock = UriHelper.getInt(uri, "bIsRoomSecret");
        if (isLock == 1) {
            //上锁房间
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Carries one line's data. listLineParams is neither written to nor read from the parcel, so
     * it is null in an unparceled copy.
     */
    public static class ViewObject implements Parcelable {
        public ListLineParams listLineParams;

        public SubscribeRecModule mSubscribeRecModule;

        public List<UserRecItem> mUserRecItems;

        /**
         * False by default; setIsInsert switches on the compact inserted styling chosen in
         * bindViewHolderInner.
         */
        public boolean isInsert = false;

        public ViewObject(List<UserRecItem> list, SubscribeRecModule subscribeRecModule) {
            this.mUserRecItems = list;
            this.mSubscribeRecModule = subscribeRecModule;
        }

        /**
         * Reads in the order writeToParcel writes: the item list, the module, then one byte for
         * isInsert. The two methods must change together.
         */
        public ViewObject(Parcel in) {
            this.mUserRecItems = in.createTypedArrayList(UserRecItem.CREATOR);
            this.mSubscribeRecModule = in.readParcelable(SubscribeRecModule.class.getClassLoader());
            isInsert = in.readByte() != 0;
        }

        public void setIsInsert(boolean isInsert) {
            this.isInsert = isInsert;
        }

        /**
         * This creator builds instances of this class.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.mUserRecItems);
            dest.writeParcelable(this.mSubscribeRecModule, flags);
            dest.writeByte(isInsert ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * Finds each view by id once when the holder is made, so every bind reuses the same
     * references.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public View mLayoutTitle;
        public View mActionBtn;
        public RecyclerView mRecyclerView;
        public TextView mTagView;
        public SimpleDraweeView mTitleIcon;
        public SimpleDraweeView mBgView;
        public TextView mTitleView;

        public ViewHolder(View item) {
            super(item);
            this.mLayoutTitle = item.findViewById(R.id.subscribe_hot_title_layout);
            this.mActionBtn = item.findViewById(R.id.subscribe_hot_action_btn);
            this.mRecyclerView = item.findViewById(R.id.subscribe_hot_recycler);
            this.mTagView = item.findViewById(R.id.subscribe_hot_tag);
            this.mTitleIcon = item.findViewById(R.id.subscribe_hot_title_icon);
            this.mBgView = item.findViewById(R.id.subscribe_hot_title_bg);
            this.mTitleView = item.findViewById(R.id.subscribe_hot_title);
        }
    }
}
