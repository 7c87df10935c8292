/*
 * Holds the parameters of one search content-flow request: a user id, a keyword, a page number,
 * two integer flags (iFreeFlag and iSortType) and device information. It converts them to and from
 * the JCE tagged binary format. writeTo and readFrom must use the same tag numbers, 0 through 5,
 * because each field is matched by its tag and not by its position. Parcel support sits on top of
 * this: writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * back through readFrom.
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

public class GetMobileSearchContentFlowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instances shared by every object of this class. They are created on the first
     * readFrom and handed to the reader as the expected struct type for tags 5 and 0.
     */
    public static MobilSearchDeviceInfo cache_tDeviceInfo;
    public static UserId cache_tId;

    /**
     * Stores the given references as they are, without copying or checking them.
     */
    public GetMobileSearchContentFlowReq(UserId tId2, String sKeyword2, int iPage2, int iFreeFlag2, int iSortType2, MobilSearchDeviceInfo tDeviceInfo2) {
        this.tId = tId2;
        this.sKeyword = sKeyword2;
        this.iPage = iPage2;
        this.iFreeFlag = iFreeFlag2;
        this.iSortType = iSortType2;
        this.tDeviceInfo = tDeviceInfo2;
    }

    public GetMobileSearchContentFlowReq() {
    }

    /**
     * Encoded under tag 0 and left out of the output when null.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Starts as an empty string, so a new request still writes tag 1; setting it to null drops
     * that tag.
     */
    @Nullable
    public String sKeyword = "";
    /**
     * iPage, iFreeFlag and iSortType are written under tags 2, 3 and 4 on every writeTo, even when
     * they are zero.
     */
    public int iPage = 0;
    public int iFreeFlag = 0;
    public int iSortType = 0;
    /**
     * Encoded under tag 5 and omitted when null.
     */
    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;

    /**
     * Copies through super.clone and does not copy tId or tDeviceInfo itself. A
     * CloneNotSupportedException yields null instead of propagating, so callers must allow for a
     * null result.
     */
    public Object clone() {
        try {
            return (GetMobileSearchContentFlowReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.iSortType, "iSortType");
        jceDisplayer.display((JceStruct) this.tDeviceInfo, "tDeviceInfo");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal. It then compares
     * all six fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileSearchContentFlowReq.class != obj.getClass()) {
            return false;
        }
        GetMobileSearchContentFlowReq getMobileSearchContentFlowReq = (GetMobileSearchContentFlowReq) obj;
        if (JceUtil.equals((Object) this.tId, (Object) getMobileSearchContentFlowReq.tId) && JceUtil.equals((Object) this.sKeyword, (Object) getMobileSearchContentFlowReq.sKeyword) && JceUtil.equals(this.iPage, getMobileSearchContentFlowReq.iPage) && JceUtil.equals(this.iFreeFlag, getMobileSearchContentFlowReq.iFreeFlag) && JceUtil.equals(this.iSortType, getMobileSearchContentFlowReq.iSortType) && JceUtil.equals((Object) this.tDeviceInfo, (Object) getMobileSearchContentFlowReq.tDeviceInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iSortType), JceUtil.hashCode(this.tDeviceInfo)});
    }

    /**
     * Decodes tags 0 to 5 in order, and the false argument marks every tag as optional. Each
     * template is created just before the read that needs it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sKeyword = jceInputStream.readString(1, false);
        this.iPage = jceInputStream.read(this.iPage, 2, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 3, false);
        this.iSortType = jceInputStream.read(this.iSortType, 4, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 5, false);
    }

    /**
     * Writes fields in ascending tag order and skips null references. Example: with tId null,
     * sKeyword "abc" and tDeviceInfo null, only tags 1, 2, 3 and 4 are encoded.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sKeyword = this.sKeyword;
        if (sKeyword != null) {
            jceOutputStream.write(sKeyword, 1);
        }
        jceOutputStream.write(this.iPage, 2);
        jceOutputStream.write(this.iFreeFlag, 3);
        jceOutputStream.write(this.iSortType, 4);
        MobilSearchDeviceInfo mobilSearchDeviceInfo = this.tDeviceInfo;
        if (mobilSearchDeviceInfo != null) {
            jceOutputStream.write((JceStruct) mobilSearchDeviceInfo, 5);
        }
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. The whole struct travels as one JCE-encoded byte array, which CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new instance. The byte layout must match writeToParcel.
     */
    public static final Creator<GetMobileSearchContentFlowReq> CREATOR = new Creator<GetMobileSearchContentFlowReq>() {
        public GetMobileSearchContentFlowReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMobileSearchContentFlowReq getMobileSearchContentFlowReq = new GetMobileSearchContentFlowReq();
            getMobileSearchContentFlowReq.readFrom(jceInputStream);
            return getMobileSearchContentFlowReq;
        }

        public GetMobileSearchContentFlowReq[] newArray(int size) {
            return new GetMobileSearchContentFlowReq[size];
        }
    };

    /**
     * Short type name with the HUYA prefix.
     */
    public String className() {
        return "HUYA.GetMobileSearchContentFlowReq";
    }

    /**
     * Type name qualified with the Java package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSearchContentFlowReq";
    }
}
