/*
 * Carries one comment target between screens: its ids, author, nickname, hint, text, flags and
 * report data. A Builder collects the values, either one by one or copied from a CommentInfo, and
 * build() copies them into final fields. The target constants 0, 1 and 2 tag what kind of entry
 * the object stands for. The object crosses screens as an Android Parcel, where writeToParcel and
 * the Parcel constructor must handle the same fields in the same fixed order. Only mReportInfoData
 * can change after construction.
 */
package com.duowan.kiwi.base.moment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;

public class CommentVO implements Parcelable {

    /**
     * Values for mTarget, passed to the Builder constructor; create() uses 0 (IS_FEED).
     */
    public static final int IS_SUB_COMMENT = 2;
    public static final int IS_TOP_COMMENT = 1;
    public static final int IS_FEED = 0;

    public final long mParentId;
    public final long mMomId;
    public final long mMomUid;
    public final long mCommentId;
    public final long mCommentUid;
    public final String mCommentNick;
    public final String mHint;
    public final String mComment;
    public final boolean mIsLike;
    public final boolean mIsCurSetTop;
    public final boolean mForceHideSetTop;
    public final String mTraceId;
    public final int mTarget;

    /**
     * Null when the builder was filled without fromCommentInfo.
     */
    @Nullable
    public final CommentInfo mCommentInfo;
    /**
     * The one non-final field, so callers can attach or replace report data after build.
     */
    public ReportInfoData mReportInfoData;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a read without
     * the matching write shifts every later value. Booleans come back as bytes, where any non-zero
     * byte means true.
     */
    public CommentVO(Parcel in) {
        mParentId = in.readLong();
        mMomId = in.readLong();
        mMomUid = in.readLong();
        mCommentId = in.readLong();
        mCommentUid = in.readLong();
        mCommentNick = in.readString();
        mHint = in.readString();
        mComment = in.readString();
        mTarget = in.readInt();
        mIsLike = in.readByte() != 0;
        mIsCurSetTop = in.readByte() != 0;
        mCommentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        mForceHideSetTop = in.readByte() != 0;
        mTraceId = in.readString();
        mReportInfoData = in.readParcelable(ReportInfoData.class.getClassLoader());
    }

    public static final Creator<CommentVO> CREATOR = new Creator<CommentVO>() {
        @Override
        public CommentVO createFromParcel(Parcel in) {
            return new CommentVO(in);
        }

        @Override
        public CommentVO[] newArray(int size) {
            return new CommentVO[size];
        }
    };

    /**
     * Shortcut for a feed-level entry: target 0 and the moment id used as both parent id and
     * moment id, e.g. create(42, 7) gives mParentId 42, mMomId 42, mMomUid 7 and mCommentId 0.
     */
    public static CommentVO create(long momId, long momUid) {
        return new Builder(0).setParentId(momId).setMomId(momId).setMomUid(momUid).build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format read back by the Parcel constructor; mCommentInfo is
     * written with flags 0, while mReportInfoData gets the caller's flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mParentId);
        dest.writeLong(mMomId);
        dest.writeLong(mMomUid);
        dest.writeLong(mCommentId);
        dest.writeLong(mCommentUid);
        dest.writeString(mCommentNick);
        dest.writeString(mHint);
        dest.writeString(mComment);
        dest.writeInt(mTarget);
        dest.writeByte((byte) (mIsLike ? 1 : 0));
        dest.writeByte((byte) (mIsCurSetTop ? 1 : 0));
        dest.writeParcelable(mCommentInfo, 0);
        dest.writeByte((byte) (mForceHideSetTop ? 1 : 0));
        dest.writeString(mTraceId);
        dest.writeParcelable(mReportInfoData, flags);
    }

    public CommentVO(Builder builder) {
        mParentId = builder.parentId;
        mMomId = builder.momId;
        mMomUid = builder.momUid;
        mCommentUid = builder.commentUid;
        mCommentId = builder.commentId;
        mCommentNick = builder.commentNick;
        mHint = builder.hint;
        mComment = builder.comment;
        mTarget = builder.target;
        mIsLike = builder.isLike;
        mIsCurSetTop = builder.isCurSetTop;
        mCommentInfo = builder.commentInfo;
        mForceHideSetTop = builder.forceHideSetTop;
        mTraceId = builder.traceId;
        mReportInfoData = builder.reportInfoData;
    }

    public static class Builder {
        public long parentId;
        public long momId;
        /**
         * Stays -1 unless setMomUid is called; fromCommentInfo does not set it.
         */
        public long momUid = -1;
        public long commentId;
        public long commentUid;
        public String commentNick;
        public boolean isLike;
        public boolean isCurSetTop;
        /**
         * Empty rather than null by default, so an unset hint or text does not reach the value
         * object as null.
         */
        public String hint = "";
        public String comment = "";
        @Nullable
        public CommentInfo commentInfo;
        public final int target;
        /**
         * Defaults to true and no builder method changes it, so only direct field assignment turns
         * it off.
         */
        public boolean forceHideSetTop = true;
        public String traceId;
        public ReportInfoData reportInfoData;

        public Builder(int target) {
            this.target = target;
        }

        public CommentVO build() {
            return new CommentVO(this);
        }

        /**
         * Copies ids, nickname and text from the server record and maps two numeric flags: iOpt ==
         * 1 means liked and iTopStatus == 1 means currently set on top, and any other value gives
         * false. The record itself is kept in commentInfo; momUid, hint, traceId and
         * forceHideSetTop keep their earlier values. The argument must not be null.
         */
        public Builder fromCommentInfo(CommentInfo commentInfo) {
            this.parentId = commentInfo.lParentId;
            this.momId = commentInfo.lMomId;
            this.commentId = commentInfo.lComId;
            this.commentUid = commentInfo.lUid;
            this.commentNick = commentInfo.sNickName;
            this.comment = commentInfo.sContent;
            this.isLike = commentInfo.iOpt == 1;
            this.isCurSetTop = commentInfo.iTopStatus == 1;
            this.commentInfo = commentInfo;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setMomId(long momId) {
            this.momId = momId;
            return this;
        }

        public Builder setMomUid(long momUid) {
            // The value is logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug("CommentVO", "setMomUid:" + momUid);
            }
            this.momUid = momUid;
            return this;
        }

        public Builder setParentId(long parentId) {
            this.parentId = parentId;
            return this;
        }
    }
}
