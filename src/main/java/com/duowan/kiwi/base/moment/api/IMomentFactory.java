/*
 * Declares a factory that turns MomentInfo data into list line items, list components and view
 * holders for moment feeds. MomentBuilderParams carries the inputs of build.
 * BaseMomentEventDelegate supplies a page's source type and report URLs to the methods that build
 * clickable moment items. Other methods test whether items are moments or list-video components,
 * build draft items and play items from a video tab response, and show a feed bubble.
 */
package com.duowan.kiwi.base.moment.api;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.base.moment.data.FeedBubbleItemClickListener;
import com.duowan.kiwi.base.moment.data.FeedBubbleParams;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.AbstractBaseComponent;
import app.core.EmptyBase;
import app.core.ItemClickCallback;

public interface IMomentFactory {

    /**
     * Mutable inputs for build. The defaults are uid 0, an empty moment list, isLastPage false,
     * addBlank true, and ReportInfoData.INVALID_I_SCENE as the scene.
     */
    class MomentBuilderParams {
        public Activity activity;
        public long mCurrentUid = 0;
        public List<MomentInfo> momentInfoList = new ArrayList<>();
        public boolean isLastPage = false;
        public boolean addBlank = true;
        public int scene = ReportInfoData.INVALID_I_SCENE;
    }

    /**
     * 这里的方法需要用到某些页面的埋点地址
     */
    class BaseMomentEventDelegate {

        /**
         * Every getter returns 0 or an empty string unless a subclass overrides it, so pages
         * without tracking can use the base class directly.
         */
        public int getSrcType() {
            return 0;
        }

        public String getReportDeleteUrl() {
            return "";
        }

        public String getReportEditUrl() {
            return "";
        }

        public String getReportTipOffUrl() {
            return "";
        }

        public String getReportShareClickUrl() {
            return "";
        }
    }

    /**
     * Shows a feed bubble over rootView using params, with clicks sent to listener and reporting
     * based on reportInfoData.
     */
    public void showFeedBubble(Activity activity, View rootView, FeedBubbleParams params, ReportInfoData reportInfoData,
                               FeedBubbleItemClickListener listener);

    /**
     * Wraps the delegate into the click callback used by moment line items.
     */
    ItemClickCallback buildBaseMomentLineEvent(BaseMomentEventDelegate delegate);

    /**
     * Reports whether any of the given line items is a moment item.
     */
    boolean isContainsMoment(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items);

    BaseListLineComponent createMomentSinglePicComponent(LineItem<? extends Parcelable, ? extends ItemClickCallback> e, int position);

    ListViewHolder createMomentSinglePicViewHolder(View view);

    BaseListLineComponent createMomentMultiPicComponent(Activity activity, MomentInfo momentInfo, BaseMomentEventDelegate delegate, long mCurrentUid );

    /**
     * Same as the four-argument overload but also takes tracking report data, which may be null.
     */
    BaseListLineComponent createMomentMultiPicComponent(Activity activity, MomentInfo momentInfo, BaseMomentEventDelegate delegate, long mCurrentUid,
                                                        @Nullable ReportInfoData trackingReportInfoData);

    MomentSinglePicViewObject buildMomentSinglePicViewObject(MomentInfo info);

    ListViewHolder createMomentMultiPicViewHolder(ViewGroup parent);

    boolean isMomentSinglePicItem(LineItem object);

    boolean isListVideoComponentType(LineItem e);

    /**
     * Builds play items from a video tab response for the given game, page name and page type. It
     * receives the list's current data and an EmptyBase component alongside.
     */
    ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildMomentListPlayItems(GetVideoTabByGameRsp rsp, String gameID, String pageName, String pageType,  List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, EmptyBase e);

    /**
     * 构建新增草稿
     */
    LineItem<? extends Parcelable, ? extends ItemClickCallback> buildDraft(Activity activity, MomentDraft draft, BaseMomentEventDelegate delegate,String sourceName,String url);

    /**
     * Draft overload that adds tracking report data, which may be null.
     */
    LineItem<? extends Parcelable, ? extends ItemClickCallback> buildDraft(Activity activity, MomentDraft draft, BaseMomentEventDelegate delegate, String sourceName,String url, @Nullable ReportInfoData trackingReportInfoData);

    LineItem<? extends Parcelable, ? extends ItemClickCallback> parseMultiPic(Activity activity, MomentInfo info, BaseMomentEventDelegate delegate, long uid);

    LineItem<? extends Parcelable, ? extends ItemClickCallback> parseMultiPicAndSimplify(Activity activity, MomentInfo info, BaseMomentEventDelegate delegate, long uid);

    /**
     * 数据构造函数
     */
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseSinglePic(long uid, @NonNull MomentInfo momentInfo,AbstractBaseComponent component);

    /**
     * Builds an item from a hot video moment. cornerMark may be null, and isLive marks a live
     * entry.
     */
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseFromHotVideo(long uid, @NonNull MomentInfo info, @Nullable CornerMark cornerMark, boolean isLive, @NonNull AbstractBaseComponent component);

    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseFromPresenterInfo(MomentInfo info,AbstractBaseComponent component);


    /**
     * Builds the whole item list from the params, using the delegate for page-specific report
     * values and the given component.
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> build(MomentBuilderParams params, BaseMomentEventDelegate delegate, AbstractBaseComponent component);

}
