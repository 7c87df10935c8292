/*
 * Holds one ranked entry: a long, two strings, four ints and a nested PresenterChannelInfo,
 * encoded under JCE tags 0 through 7 in declaration order. writeTo and readFrom walk the fields in
 * the same tag order, and writeTo skips null references. readFrom decodes the nested struct
 * through a static PresenterChannelInfo template that is created lazily. writeToParcel and CREATOR
 * carry the JCE bytes inside an Android Parcel.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FaceRankPresenterInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sNickName = "";
    public int iScore = 0;
    public int iRank = 0;
    public int iScoreDistance = 0;
    public int iRankRange = 0;
    @Nullable
    public PresenterChannelInfo tChannelInfo = null;

    public FaceRankPresenterInfo() {
    }

    /**
     * The copy is shallow. The clone and the original share the same tChannelInfo object and the
     * same String references.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes each of the eight fields, labelled by name, into sb at the given indent level. It is
     * used for readable output, not for encoding.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.iScoreDistance, "iScoreDistance");
        jceDisplayer.display(this.iRankRange, "iRankRange");
        jceDisplayer.display(this.tChannelInfo, "tChannelInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FaceRankPresenterInfo.class != obj.getClass()) {
            return false;
        }
        FaceRankPresenterInfo faceRankPresenterInfo = (FaceRankPresenterInfo) obj;
        // Equality covers all eight fields, including the nested tChannelInfo. The exact-class
        // check above rejects subclasses.
        return JceUtil.equals(this.lUid, faceRankPresenterInfo.lUid) && JceUtil.equals(this.sAvatarUrl, faceRankPresenterInfo.sAvatarUrl) && JceUtil.equals(this.sNickName, faceRankPresenterInfo.sNickName) && JceUtil.equals(this.iScore, faceRankPresenterInfo.iScore) && JceUtil.equals(this.iRank, faceRankPresenterInfo.iRank) && JceUtil.equals(this.iScoreDistance, faceRankPresenterInfo.iScoreDistance) && JceUtil.equals(this.iRankRange, faceRankPresenterInfo.iRankRange) && JceUtil.equals(this.tChannelInfo, faceRankPresenterInfo.tChannelInfo);
    }

    public int hashCode() {
        // Uses the same eight fields in the same order as equals, so equal entries produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iScoreDistance), JceUtil.hashCode(this.iRankRange), JceUtil.hashCode(this.tChannelInfo)});
    }

    /**
     * Shared by all instances and passed to the stream only as a type template for the struct at
     * tag 7.
     */
    public static PresenterChannelInfo cache_tChannelInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the current value as the default. A tag that is absent therefore
        // leaves the field unchanged, which is 0 on a fresh object.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sAvatarUrl = jceInputStream.readString(1, false);
        this.sNickName = jceInputStream.readString(2, false);
        this.iScore = jceInputStream.read(this.iScore, 3, false);
        this.iRank = jceInputStream.read(this.iRank, 4, false);
        this.iScoreDistance = jceInputStream.read(this.iScoreDistance, 5, false);
        this.iRankRange = jceInputStream.read(this.iRankRange, 6, false);
        // Created on the first decode, and reused by every later decode.
        if (cache_tChannelInfo == null) {
            cache_tChannelInfo = new PresenterChannelInfo();
        }
        this.tChannelInfo = jceInputStream.read(cache_tChannelInfo, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The long and the four ints are always written, even when zero. The two strings and the
        // nested struct are written only when non-null, so a reader finds those tags missing.
        jceOutputStream.write(this.lUid, 0);
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 1);
        }
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
        jceOutputStream.write(this.iScore, 3);
        jceOutputStream.write(this.iRank, 4);
        jceOutputStream.write(this.iScoreDistance, 5);
        jceOutputStream.write(this.iRankRange, 6);
        PresenterChannelInfo presenterChannelInfo = this.tChannelInfo;
        if (presenterChannelInfo != null) {
            jceOutputStream.write(presenterChannelInfo, 7);
        }
    }

    /**
     * Stores all arguments as given. The tChannelInfo reference is kept as is, without a copy.
     */
    public FaceRankPresenterInfo(long lUid, String sAvatarUrl, String sNickName, int iScore, int iRank, int iScoreDistance, int iRankRange, PresenterChannelInfo tChannelInfo) {
        this.lUid = lUid;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.iScore = iScore;
        this.iRank = iRank;
        this.iScoreDistance = iScoreDistance;
        this.iRankRange = iRankRange;
        this.tChannelInfo = tChannelInfo;
    }

    public String className() {
        return "HUYA.FaceRankPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankPresenterInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as one byte array. This matches the
     * createByteArray call in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankPresenterInfo> CREATOR = new Parcelable.Creator<FaceRankPresenterInfo>() {
        public FaceRankPresenterInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh default instance receives the decoded fields. Any tag not in the bytes keeps
            // the initial value declared above.
            FaceRankPresenterInfo faceRankPresenterInfo = new FaceRankPresenterInfo();
            faceRankPresenterInfo.readFrom(jceInputStream);
            return faceRankPresenterInfo;
        }

        public FaceRankPresenterInfo[] newArray(int size) {
            return new FaceRankPresenterInfo[size];
        }
    };
}
