/*
 * Carries what a single-picture moment card shows: the moment, its author, text, counts, video,
 * comments, attachments and report data, all as public fields filled by whoever builds it. It is
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order with matching types, because a Parcel is read strictly in sequence. getStringVid gives the
 * card's video id as text, or an empty string when the object or its video is missing.
 */
package com.duowan.kiwi.base.moment.listline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentSectionInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.BaseViewObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 单图说说
 */
public class MomentSinglePicViewObject extends BaseViewObject implements Parcelable {

    public static final int REPLAY_JUMP = 0;
    public static final int REPLAY_MOST_REPLY = 1;
    public static final int REPLAY_ALWAYS_REPLY = 2;

    public int mSrcType;
    public MomentInfo mMomentInfo;
    /**
     * 是否来自频道页
     */
    @Deprecated
    public boolean isFromChannelPage;
    /**
     * Both check flags start false and are parcelled as single bytes.
     */
    public boolean needCheckPageId = false;
    public boolean needCheckKeywordCheck = false;
    public long pageUid;
    public long momentId;
    public long momentUid;
    public int momStatus;
    public long publisherUid;
    public String keyword;
    public String publisherName;
    public String portraitUrl;
    public String title;
    public String mainBody;
    public String timeText;

    public boolean newTag;

    public int shareCount;

    public int iHasDraw;

    /**
     * 评论数
     */
    public int commentCount;

    /**
     * 点赞数
     */
    public int likeCount;

    public int momType;
    @Nullable
    public CornerMark topRankCornerMark = null;
    /**
     * vKeyWord and vMomentAttachment start null. writeStringList and writeTypedList record a null
     * list, and createStringArrayList and createTypedArrayList return null for it, so null
     * survives a round trip.
     */
    public ArrayList<String> vKeyWord = null;

    /**
     * 取值见 REPLAY_* 常量，默认 REPLAY_MOST_REPLY
     */
    public int commentReplyType = 1;

    public VideoInfo videoInfo;
    /**
     * The comment lists start empty rather than null; after a Parcel round trip they are null only
     * if null was written.
     */
    public List<CommentInfo> commentInfoList = new ArrayList<>();
    public List<CommentInfo> subCommentInfoList = new ArrayList<>();

    public int opt;
    public ArrayList<MomentAttachment> vMomentAttachment = null;

    //是否只展示评论
    public boolean showOnlyComment;

    public boolean isDiscovery;

    public String traceId;

    public MomentSectionInfo momentSectionInfo;

    /**
     * 举报信息
     */
    public ReportInfoData mMomentReportInfo;

    public MomentSinglePicViewObject() {
    }

    @NonNull
    public static String getStringVid(MomentSinglePicViewObject o) {
        // For example, lVid 12345 gives "12345", while a null object or a null videoInfo gives "",
        // never null.
        return o != null && o.videoInfo != null ? String.valueOf(o.videoInfo.lVid) : "";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the Parcel constructor calls super(in) first, which
        // keeps the base fields ahead of these.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mMomentInfo, flags);
        // Booleans here go out as bytes, except newTag, which goes out as an int; each read in the
        // constructor must use the same width as its write.
        dest.writeByte((byte) (isFromChannelPage ? 1 : 0));
        dest.writeByte((byte) (needCheckPageId ? 1 : 0));
        dest.writeByte((byte) (needCheckKeywordCheck ? 1 : 0));
        dest.writeLong(pageUid);
        dest.writeLong(momentId);
        dest.writeLong(momentUid);
        dest.writeInt(momStatus);
        dest.writeLong(publisherUid);
        dest.writeString(keyword);
        dest.writeString(publisherName);
        dest.writeString(portraitUrl);
        dest.writeString(title);
        dest.writeString(mainBody);
        dest.writeString(timeText);
        dest.writeInt(newTag ? 1 : 0);
        dest.writeInt(shareCount);
        dest.writeInt(iHasDraw);
        dest.writeInt(commentCount);
        dest.writeInt(likeCount);
        dest.writeInt(momType);
        // writeParcelable records a null marker for a null value, and readParcelable then returns
        // null.
        dest.writeParcelable(topRankCornerMark, flags);
        dest.writeStringList(vKeyWord);
        dest.writeInt(commentReplyType);
        dest.writeParcelable(videoInfo, flags);
        dest.writeTypedList(commentInfoList);
        dest.writeTypedList(subCommentInfoList);
        dest.writeInt(opt);
        dest.writeTypedList(vMomentAttachment);
        dest.writeInt(mSrcType);
        dest.writeByte((byte) (showOnlyComment ? 1 : 0));
        dest.writeByte((byte) (isDiscovery ? 1 : 0));
        dest.writeString(traceId);
        dest.writeParcelable(momentSectionInfo, flags);
        // A new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeParcelable(mMomentReportInfo, flags);
    }

    public MomentSinglePicViewObject(Parcel in) {
        super(in);
        // Each read passes the field class's loader so readParcelable can find the concrete class.
        mMomentInfo = in.readParcelable(MomentInfo.class.getClassLoader());
        isFromChannelPage = in.readByte() != 0;
        needCheckPageId = in.readByte() != 0;
        needCheckKeywordCheck = in.readByte() != 0;
        pageUid = in.readLong();
        momentId = in.readLong();
        momentUid = in.readLong();
        momStatus = in.readInt();
        publisherUid = in.readLong();
        keyword = in.readString();
        publisherName = in.readString();
        portraitUrl = in.readString();
        title = in.readString();
        mainBody = in.readString();
        timeText = in.readString();
        newTag = in.readInt() != 0;
        shareCount = in.readInt();
        iHasDraw = in.readInt();
        commentCount = in.readInt();
        likeCount = in.readInt();
        momType = in.readInt();
        topRankCornerMark = in.readParcelable(CornerMark.class.getClassLoader());
        vKeyWord = in.createStringArrayList();
        commentReplyType = in.readInt();
        videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        // CommentInfo.CREATOR builds each element, matching the typed lists that writeTypedList
        // wrote.
        commentInfoList = in.createTypedArrayList(CommentInfo.CREATOR);
        subCommentInfoList = in.createTypedArrayList(CommentInfo.CREATOR);
        opt = in.readInt();
        vMomentAttachment = in.createTypedArrayList(MomentAttachment.CREATOR);
        mSrcType = in.readInt();
        showOnlyComment = in.readByte() != 0;
        isDiscovery = in.readInt() != 0;
        traceId = in.readString();
        momentSectionInfo = in.readParcelable(MomentSectionInfo.class.getClassLoader());
        mMomentReportInfo = in.readParcelable(ReportInfoData.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<MomentSinglePicViewObject> CREATOR = new Creator<MomentSinglePicViewObject>() {
        @Override
        public MomentSinglePicViewObject createFromParcel(Parcel source) {
            return new MomentSinglePicViewObject(source);
        }

        @Override
        public MomentSinglePicViewObject[] newArray(int size) {
            return new MomentSinglePicViewObject[size];
        }
    };
}
