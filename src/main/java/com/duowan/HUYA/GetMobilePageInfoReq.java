/*
 * Carries the parameters of a mobile search page request and converts them to and from JCE binary
 * form and Android Parcels. Tags run 0 to 9 in the order the constructor takes its arguments: tId,
 * presenter page, live list page, sCacheKey, iUserType, article count, game list count, sKeyword,
 * iKeywordType, tDeviceInfo. readFrom and writeTo must keep the same tag numbers; writeTo skips
 * the four reference fields when they are null. readFrom hands the reader two static prototype
 * structs that are shared by every instance, and the Parcel path just wraps the JCE bytes in one
 * byte array.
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

public class GetMobilePageInfoReq extends JceStruct implements Cloneable, Parcelable {
    public int iArticleInfoNum = 0;
    public int iGameListNum = 0;
    public int iGameLiveListPageNum = 0;
    public int iKeywordType = 0;
    public int iPresenterPageNum = 0;
    public int iUserType = 0;
    @Nullable
    public String sCacheKey = "";
    @Nullable
    public String sKeyword = "";
    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;
    @Nullable
    public UserId tId = null;
    /**
     * Prototype struct passed to the JCE reader for tag 9; it is created on the first readFrom and
     * shared by every instance.
     */
    public static MobilSearchDeviceInfo cache_tDeviceInfo;
    public static UserId cache_tId;

    public GetMobilePageInfoReq() {
    }

    /**
     * Parameter order is tag order 0 to 9, which differs from the field declaration order: the
     * first int argument is iPresenterPageNum and the fourth is iArticleInfoNum, even though
     * iArticleInfoNum is declared first.
     */
    public GetMobilePageInfoReq(UserId tId, int iPresenterPageNum, int iGameLiveListPageNum, String sCacheKey, int iUserType, int iArticleInfoNum, int iGameListNum, String sKeyword, int iKeywordType, MobilSearchDeviceInfo tDeviceInfo) {
        this.tId = tId;
        this.iPresenterPageNum = iPresenterPageNum;
        this.iGameLiveListPageNum = iGameLiveListPageNum;
        this.sCacheKey = sCacheKey;
        this.iUserType = iUserType;
        this.iArticleInfoNum = iArticleInfoNum;
        this.iGameListNum = iGameListNum;
        this.sKeyword = sKeyword;
        this.iKeywordType = iKeywordType;
        this.tDeviceInfo = tDeviceInfo;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same tId and
            // tDeviceInfo objects.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are printed in tag order so the output lines up with the wire layout.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPresenterPageNum, "iPresenterPageNum");
        jceDisplayer.display(this.iGameLiveListPageNum, "iGameLiveListPageNum");
        jceDisplayer.display(this.sCacheKey, "sCacheKey");
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.iArticleInfoNum, "iArticleInfoNum");
        jceDisplayer.display(this.iGameListNum, "iGameListNum");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iKeywordType, "iKeywordType");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobilePageInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMobilePageInfoReq getMobilePageInfoReq = (GetMobilePageInfoReq) obj;
        // All ten fields are compared in tag order; a subclass instance never matches because of
        // the getClass check.
        return JceUtil.equals(this.tId, getMobilePageInfoReq.tId) && JceUtil.equals(this.iPresenterPageNum, getMobilePageInfoReq.iPresenterPageNum) && JceUtil.equals(this.iGameLiveListPageNum, getMobilePageInfoReq.iGameLiveListPageNum) && JceUtil.equals(this.sCacheKey, getMobilePageInfoReq.sCacheKey) && JceUtil.equals(this.iUserType, getMobilePageInfoReq.iUserType) && JceUtil.equals(this.iArticleInfoNum, getMobilePageInfoReq.iArticleInfoNum) && JceUtil.equals(this.iGameListNum, getMobilePageInfoReq.iGameListNum) && JceUtil.equals(this.sKeyword, getMobilePageInfoReq.sKeyword) && JceUtil.equals(this.iKeywordType, getMobilePageInfoReq.iKeywordType) && JceUtil.equals(this.tDeviceInfo, getMobilePageInfoReq.tDeviceInfo);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePageInfoReq";
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields in the same order equals uses, keeping equal objects on equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPresenterPageNum), JceUtil.hashCode(this.iGameLiveListPageNum), JceUtil.hashCode(this.sCacheKey), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iArticleInfoNum), JceUtil.hashCode(this.iGameListNum), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iKeywordType), JceUtil.hashCode(this.tDeviceInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and then reused, this prototype tells the reader which struct type tag 0
        // holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each int read passes the current field value as its default, so a missing tag keeps
        // whatever the field held before.
        this.iPresenterPageNum = jceInputStream.read(this.iPresenterPageNum, 1, false);
        this.iGameLiveListPageNum = jceInputStream.read(this.iGameLiveListPageNum, 2, false);
        this.sCacheKey = jceInputStream.readString(3, false);
        this.iUserType = jceInputStream.read(this.iUserType, 4, false);
        this.iArticleInfoNum = jceInputStream.read(this.iArticleInfoNum, 5, false);
        this.iGameListNum = jceInputStream.read(this.iGameListNum, 6, false);
        this.sKeyword = jceInputStream.readString(7, false);
        this.iKeywordType = jceInputStream.read(this.iKeywordType, 8, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null reference fields are left out, so their tags do not appear in the output; the six
        // ints are written every time.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iPresenterPageNum, 1);
        jceOutputStream.write(this.iGameLiveListPageNum, 2);
        if (this.sCacheKey != null) {
            jceOutputStream.write(this.sCacheKey, 3);
        }
        jceOutputStream.write(this.iUserType, 4);
        jceOutputStream.write(this.iArticleInfoNum, 5);
        jceOutputStream.write(this.iGameListNum, 6);
        if (this.sKeyword != null) {
            jceOutputStream.write(this.sKeyword, 7);
        }
        jceOutputStream.write(this.iKeywordType, 8);
        if (this.tDeviceInfo != null) {
            jceOutputStream.write(this.tDeviceInfo, 9);
        }
    }

    public final static Creator<GetMobilePageInfoReq> CREATOR = new Creator<GetMobilePageInfoReq>() {
        @Override
        public GetMobilePageInfoReq createFromParcel(Parcel source) {
            // Must consume the one byte array that writeToParcel wrote, then decode it through
            // readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMobilePageInfoReq jceStruct = new GetMobilePageInfoReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetMobilePageInfoReq[] newArray(int size) {
            return new GetMobilePageInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a byte array goes into the Parcel and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        // Short name without the Java package prefix, unlike fullClassName.
        return "HUYA.GetMobilePageInfoReq";
    }
}
