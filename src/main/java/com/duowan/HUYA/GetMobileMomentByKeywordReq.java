/*
 * Builds a request for moments that match a keyword, holding a user id, page number, keyword, a
 * free flag, a sort type and device info, and converts it between the JCE tagged binary form and
 * Android Parcels. writeTo emits the fields under tags 0 to 5 and readFrom reads them back from
 * the same tags. The Parcel path wraps that encoding in one byte array, and CREATOR decodes it
 * through readFrom. Static sample structs, shared by every instance, give the stream the types to
 * decode for the two struct fields.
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

public class GetMobileMomentByKeywordReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMobileMomentByKeywordReq> CREATOR = new Parcelable.Creator<GetMobileMomentByKeywordReq>() {
        // Reverses writeToParcel: the stored byte array is wrapped in a stream with warp and
        // decoded by readFrom into a fresh instance.
        public GetMobileMomentByKeywordReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetMobileMomentByKeywordReq getMobileMomentByKeywordReq = new GetMobileMomentByKeywordReq();
            getMobileMomentByKeywordReq.readFrom(jceInputStream);
            return getMobileMomentByKeywordReq;
        }

        public GetMobileMomentByKeywordReq[] newArray(int size) {
            return new GetMobileMomentByKeywordReq[size];
        }
    };
    /**
     * Sample structs are shared by all instances, built on the first readFrom and passed to the
     * stream as the type to decode for tags 0 and 5.
     */
    public static MobilSearchDeviceInfo cache_tDeviceInfo;
    public static UserId cache_tId;
    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;
    @Nullable
    public UserId tId = null;
    /**
     * The int fields are always written, even at 0, while the object fields are written only when
     * non-null.
     */
    public int iPageNumber = 0;
    /**
     * Starts as an empty string; if it is set to null, tag 2 is left out of the encoding.
     */
    @Nullable
    public String sKeyword = "";
    public int iFreeFlag = 0;
    public int iSortType = 0;

    public GetMobileMomentByKeywordReq() {
    }

    /**
     * Arguments follow tag order 0 to 5 and are stored by reference; the two structs are not
     * copied.
     */
    public GetMobileMomentByKeywordReq(UserId userId, int pageNumber, String keyword, int freeFlag, int sortType, MobilSearchDeviceInfo mobilSearchDeviceInfo) {
        this.tId = userId;
        this.iPageNumber = pageNumber;
        this.sKeyword = keyword;
        this.iFreeFlag = freeFlag;
        this.iSortType = sortType;
        this.tDeviceInfo = mobilSearchDeviceInfo;
    }

    /**
     * Object.clone gives a shallow copy that shares tId, tDeviceInfo and sKeyword with the
     * original; null is returned only if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public String className() {
        return "HUYA.GetMobileMomentByKeywordReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.iSortType, "iSortType");
        jceDisplayer.display((JceStruct) this.tDeviceInfo, "tDeviceInfo");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj == null || GetMobileMomentByKeywordReq.class != obj.getClass()) {
            return false;
        }
        GetMobileMomentByKeywordReq getMobileMomentByKeywordReq = (GetMobileMomentByKeywordReq) obj;
        // All six fields go through JceUtil.equals, the ints included, in tag order.
        return JceUtil.equals(this.tId, getMobileMomentByKeywordReq.tId) && JceUtil.equals(this.iPageNumber, getMobileMomentByKeywordReq.iPageNumber) && JceUtil.equals(this.sKeyword, getMobileMomentByKeywordReq.sKeyword) && JceUtil.equals(this.iFreeFlag, getMobileMomentByKeywordReq.iFreeFlag) && JceUtil.equals(this.iSortType, getMobileMomentByKeywordReq.iSortType) && JceUtil.equals(this.tDeviceInfo, getMobileMomentByKeywordReq.tDeviceInfo);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileMomentByKeywordReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iSortType), JceUtil.hashCode(this.tDeviceInfo)});
    }

    /**
     * Tags must match writeTo: 0 tId, 1 page, 2 keyword, 3 free flag, 4 sort type, 5 device info;
     * false marks each one optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The field's current value is passed in as the default to use when tag 1 is absent.
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 1, false);
        this.sKeyword = jceInputStream.readString(2, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 3, false);
        this.iSortType = jceInputStream.read(this.iSortType, 4, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        this.tDeviceInfo = (MobilSearchDeviceInfo) jceInputStream.read((JceStruct) cache_tDeviceInfo, 5, false);
    }

    /**
     * With tId and tDeviceInfo null and sKeyword "abc", this writes tags 1, 2, 3 and 4 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iPageNumber, 1);
        if (this.sKeyword != null) {
            jceOutputStream.write(this.sKeyword, 2);
        }
        jceOutputStream.write(this.iFreeFlag, 3);
        jceOutputStream.write(this.iSortType, 4);
        if (this.tDeviceInfo != null) {
            jceOutputStream.write((JceStruct) this.tDeviceInfo, 5);
        }
    }

    /**
     * Stores the full JCE encoding as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
