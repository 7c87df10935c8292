package com.duowan.kiwi.base.moment;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.base.moment.api.IMomentFactory;
import com.duowan.kiwi.base.moment.data.FeedBubbleItemClickListener;
import com.duowan.kiwi.base.moment.data.FeedBubbleParams;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.AbstractBaseComponent;
import app.core.BlankLineItemFactory;
import app.core.EmptyBase;
import app.core.ItemClickCallback;

/**
 * 动态列表条目的构造: 每条动态一行 MomentSinglePictureComponent（按组件名向组件表取行类型），
 * 最后一页末尾加一行空白。
 */
public class MomentFactory implements IMomentFactory {

    /**
     * 动态卡片组件的类名，行类型由组件表按名字给出
     */
    private static final String SINGLE_PIC_COMPONENT = "com.duowan.kiwi.base.moment.viewcomponent.MomentSinglePictureComponent";

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> build(MomentBuilderParams params, BaseMomentEventDelegate delegate, AbstractBaseComponent component) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = new ArrayList<>();
        for (MomentInfo info : params.momentInfoList) {
            LineItem<MomentSinglePicViewObject, AbstractBaseComponent> item = parseSinglePic(params.mCurrentUid, info, component);
            item.getLineItem().mSrcType = delegate.getSrcType();
            items.add(item);
        }
        if (params.isLastPage && params.addBlank) {
            items.add(BlankLineItemFactory.parse());
        }
        return items;
    }

    @Override
    public LineItem<MomentSinglePicViewObject, AbstractBaseComponent> parseSinglePic(long uid, @NonNull MomentInfo momentInfo, AbstractBaseComponent component) {
        MomentSinglePicViewObject vo = buildMomentSinglePicViewObject(momentInfo);
        vo.pageUid = uid;
        int type = IViewComponentContext.getInstance().getTypeFromName(SINGLE_PIC_COMPONENT);
        return new LineItem<>(type, vo, component);
    }

    @Override
    public MomentSinglePicViewObject buildMomentSinglePicViewObject(MomentInfo info) {
        MomentSinglePicViewObject vo = new MomentSinglePicViewObject();
        vo.mMomentInfo = info;
        vo.momentId = info.lMomId;
        vo.momentUid = info.lUid;
        vo.publisherUid = info.lUid;
        vo.momStatus = info.iStatus;
        vo.publisherName = info.sNickName;
        vo.portraitUrl = info.sIconUrl;
        vo.title = info.sTitle;
        vo.mainBody = info.sContent;
        vo.commentCount = info.iCommentCount;
        vo.likeCount = info.iFavorCount;
        vo.shareCount = info.iShareCount;
        vo.iHasDraw = info.iHasDraw;
        vo.momType = info.iType;
        vo.vKeyWord = info.vKeyWord;
        vo.videoInfo = info.tVideoInfo;
        return vo;
    }

    @Override
    public void showFeedBubble(Activity activity, View rootView, FeedBubbleParams params, ReportInfoData reportInfoData, FeedBubbleItemClickListener listener) {
    }

    @Override
    public ItemClickCallback buildBaseMomentLineEvent(BaseMomentEventDelegate delegate) {
        return null;
    }

    @Override
    public boolean isContainsMoment(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items) {
        return false;
    }

    @Override
    public BaseListLineComponent createMomentSinglePicComponent(LineItem<? extends Parcelable, ? extends ItemClickCallback> e, int position) {
        return null;
    }

    @Override
    public ListViewHolder createMomentSinglePicViewHolder(View view) {
        return null;
    }

    @Override
    public BaseListLineComponent createMomentMultiPicComponent(Activity activity, MomentInfo momentInfo, BaseMomentEventDelegate delegate, long mCurrentUid) {
        return null;
    }

    @Override
    public BaseListLineComponent createMomentMultiPicComponent(Activity activity, MomentInfo momentInfo, BaseMomentEventDelegate delegate, long mCurrentUid, @Nullable ReportInfoData trackingReportInfoData) {
        return null;
    }

    @Override
    public ListViewHolder createMomentMultiPicViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isMomentSinglePicItem(LineItem object) {
        return false;
    }

    @Override
    public boolean isListVideoComponentType(LineItem e) {
        return false;
    }

    @Override
    public ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildMomentListPlayItems(GetVideoTabByGameRsp rsp, String gameID, String pageName, String pageType, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, EmptyBase e) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> buildDraft(Activity activity, MomentDraft draft, BaseMomentEventDelegate delegate, String sourceName, String url) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> buildDraft(Activity activity, MomentDraft draft, BaseMomentEventDelegate delegate, String sourceName, String url, @Nullable ReportInfoData trackingReportInfoData) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseMultiPic(Activity activity, MomentInfo info, BaseMomentEventDelegate delegate, long uid) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseMultiPicAndSimplify(Activity activity, MomentInfo info, BaseMomentEventDelegate delegate, long uid) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseFromHotVideo(long uid, @NonNull MomentInfo info, @Nullable CornerMark cornerMark, boolean isLive, @NonNull AbstractBaseComponent component) {
        return null;
    }

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseFromPresenterInfo(MomentInfo info, AbstractBaseComponent component) {
        return null;
    }
}
