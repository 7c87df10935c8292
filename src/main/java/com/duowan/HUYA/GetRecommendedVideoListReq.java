/*
 * Carries a paged list request with eight fields under tags 0 through 7, and converts it to and
 * from the JCE tagged binary form. readFrom and writeTo walk the fields in ascending tag order,
 * and the Parcelable methods wrap those same bytes. equals, hashCode and display each cover all
 * eight fields, and a static UserId template is shared by all instances during decoding.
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

public class GetRecommendedVideoListReq extends JceStruct implements Cloneable, Parcelable {
    public int iFreeFlag = 0;
    public int iNumberPerPage = 0;
    public int iPageNumber = 0;
    public int iVideoListType = 0;
    @Nullable
    public String sCategory = "";
    @Nullable
    public String sKeyWord = "";
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public GetRecommendedVideoListReq() {
    }

    /**
     * The parameters follow tag order (tId 0, iNumberPerPage 1, iPageNumber 2, iVideoListType 3,
     * sCategory 4, lUid 5, sKeyWord 6, iFreeFlag 7), not the field declaration order above, so
     * positional arguments must match this signature.
     */
    public GetRecommendedVideoListReq(UserId tId, int iNumberPerPage, int iPageNumber, int iVideoListType, String sCategory, long lUid, String sKeyWord, int iFreeFlag) {
        this.tId = tId;
        this.iNumberPerPage = iNumberPerPage;
        this.iPageNumber = iPageNumber;
        this.iVideoListType = iVideoListType;
        this.sCategory = sCategory;
        this.lUid = lUid;
        this.sKeyWord = sKeyWord;
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * The copy is shallow: the primitives and strings are copied as values or shared immutable
     * references, but tId is the same UserId object in both copies.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iNumberPerPage, "iNumberPerPage");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.iVideoListType, "iVideoListType");
        jceDisplayer.display(this.sCategory, "sCategory");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sKeyWord, "sKeyWord");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRecommendedVideoListReq.class != obj.getClass()) {
            return false;
        }
        GetRecommendedVideoListReq getRecommendedVideoListReq = (GetRecommendedVideoListReq) obj;
        // All eight fields must match; for example, two requests that differ only in sKeyWord ("a"
        // versus "b") are unequal.
        return JceUtil.equals(this.tId, getRecommendedVideoListReq.tId) && JceUtil.equals(this.iNumberPerPage, getRecommendedVideoListReq.iNumberPerPage) && JceUtil.equals(this.iPageNumber, getRecommendedVideoListReq.iPageNumber) && JceUtil.equals(this.iVideoListType, getRecommendedVideoListReq.iVideoListType) && JceUtil.equals(this.sCategory, getRecommendedVideoListReq.sCategory) && JceUtil.equals(this.lUid, getRecommendedVideoListReq.lUid) && JceUtil.equals(this.sKeyWord, getRecommendedVideoListReq.sKeyWord) && JceUtil.equals(this.iFreeFlag, getRecommendedVideoListReq.iFreeFlag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedVideoListReq";
    }

    public int hashCode() {
        // The hash is built from the same eight fields that equals checks, so equal requests
        // always produce equal hashes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNumberPerPage), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iVideoListType), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sKeyWord), JceUtil.hashCode(this.iFreeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created on the first decode and shared by every instance; it tells the
        // reader to decode tag 0 as a UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each numeric read passes in the current value as the fallback, so any tag missing from
        // the stream leaves that field unchanged, for example 0 on a fresh instance.
        this.iNumberPerPage = jceInputStream.read(this.iNumberPerPage, 1, false);
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 2, false);
        this.iVideoListType = jceInputStream.read(this.iVideoListType, 3, false);
        // Strings are read as optional tags, like every other field here, so a missing tag 4 or 6
        // raises no decode error.
        this.sCategory = jceInputStream.readString(4, false);
        this.lUid = jceInputStream.read(this.lUid, 5, false);
        this.sKeyWord = jceInputStream.readString(6, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 7, false);
    }

    /**
     * Fields are written in ascending tag order; with tId set, sCategory null and sKeyWord set,
     * the output holds tags 0, 1, 2, 3, 5, 6 and 7.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.iNumberPerPage, 1);
        jceOutputStream.write(this.iPageNumber, 2);
        jceOutputStream.write(this.iVideoListType, 3);
        String sCategory = this.sCategory;
        if (sCategory != null) {
            jceOutputStream.write(sCategory, 4);
        }
        // lUid is written as a long under tag 5 even when it is 0.
        jceOutputStream.write(this.lUid, 5);
        String sKeyWord = this.sKeyWord;
        if (sKeyWord != null) {
            jceOutputStream.write(sKeyWord, 6);
        }
        // The int flags are always written, so tags 1, 2, 3 and 7 appear in every encoding.
        jceOutputStream.write(this.iFreeFlag, 7);
    }

    public String className() {
        return "HUYA.GetRecommendedVideoListReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole request goes into the Parcel as one encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetRecommendedVideoListReq> CREATOR = new Creator<GetRecommendedVideoListReq>() {
        // Decoding relies on readFrom using the same tag numbers that writeTo used to fill the
        // array.
        public GetRecommendedVideoListReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendedVideoListReq getRecommendedVideoListReq = new GetRecommendedVideoListReq();
            getRecommendedVideoListReq.readFrom(jceInputStream);
            return getRecommendedVideoListReq;
        }

        public GetRecommendedVideoListReq[] newArray(int size) {
            return new GetRecommendedVideoListReq[size];
        }
    };
}
