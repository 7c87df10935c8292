/*
 * Request struct with ten fields at JCE tags 0 to 9, written by writeTo and parsed back by
 * readFrom in that tag order. Reference fields (the UserId and four strings) are omitted from the
 * output when null. The int and long fields are always written. The Parcelable methods wrap the
 * same JCE bytes in a Parcel byte array. A static UserId template shared by all instances lets
 * readFrom decode tag 0, and equals and hashCode both cover all ten fields.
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

public class GetRecHotVideoListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template passed to the stream for tag 0. It is shared by all instances and created on the
     * first readFrom.
     */
    public static UserId cache_tId;

    /**
     * CREATOR uses this empty constructor before readFrom fills it.
     */
    public GetRecHotVideoListReq() {
    }
    
    /**
     * Arguments follow tag order 0 to 9. The UserId and strings are stored by reference.
     */
    public GetRecHotVideoListReq(UserId tId, int iNumberPerPage, int iPageNumber, String sCategory, long lUid, int iRecommendVideoType, String sChannelId, String sTagName, String sDate, int iFreeFlag) {
        this.tId = tId;
        this.iNumberPerPage = iNumberPerPage;
        this.iPageNumber = iPageNumber;
        this.sCategory = sCategory;
        this.lUid = lUid;
        this.iRecommendVideoType = iRecommendVideoType;
        this.sChannelId = sChannelId;
        this.sTagName = sTagName;
        this.sDate = sDate;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetRecHotVideoListReq";
    }

    @Nullable
    public UserId tId = null;

    public int iNumberPerPage = 0;

    public int iPageNumber = 0;

    /**
     * The string fields start as empty strings but may be set to null, in which case writeTo omits
     * their tag.
     */
    @Nullable
    public String sCategory = "";

    public long lUid = 0L;

    public int iRecommendVideoType = 0;

    @Nullable
    public String sChannelId = "";

    @Nullable
    public String sTagName = "";

    @Nullable
    public String sDate = "";

    public int iFreeFlag = 0;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the tag 0 read, since the stream is given an instance of
        // the expected struct type.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Int and long reads pass the current value as fallback, so an absent tag keeps it, e.g. 0
        // on a new object.
        this.iNumberPerPage = jceInputStream.read(this.iNumberPerPage, 1, false);
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 2, false);
        // readString takes no fallback argument, unlike the int and long reads, so the
        // empty-string default above is not offered to the stream.
        this.sCategory = jceInputStream.readString(3, false);
        this.lUid = jceInputStream.read(this.lUid, 4, false);
        this.iRecommendVideoType = jceInputStream.read(this.iRecommendVideoType, 5, false);
        this.sChannelId = jceInputStream.readString(6, false);
        this.sTagName = jceInputStream.readString(7, false);
        this.sDate = jceInputStream.readString(8, false);
        // Every read passes false, so any of the ten tags may be missing from the input.
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so the encoding then starts at tag 1.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iNumberPerPage, 1);
        jceOutputStream.write(this.iPageNumber, 2);
        // With sDate null and every other field set, tags 0 to 7 and 9 are written and tag 8 is
        // skipped. readFrom tolerates the gap because all its reads are optional.
        if (this.sCategory != null) {
            jceOutputStream.write(this.sCategory, 3);
        }
        jceOutputStream.write(this.lUid, 4);
        jceOutputStream.write(this.iRecommendVideoType, 5);
        if (this.sChannelId != null) {
            jceOutputStream.write(this.sChannelId, 6);
        }
        if (this.sTagName != null) {
            jceOutputStream.write(this.sTagName, 7);
        }
        if (this.sDate != null) {
            jceOutputStream.write(this.sDate, 8);
        }
        // The last tag is written even when zero, as with every primitive field here.
        jceOutputStream.write(this.iFreeFlag, 9);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Shows every field in tag order under its own name, at the indent given by level.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iNumberPerPage, "iNumberPerPage");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.sCategory, "sCategory");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iRecommendVideoType, "iRecommendVideoType");
        jceDisplayer.display(this.sChannelId, "sChannelId");
        jceDisplayer.display(this.sTagName, "sTagName");
        jceDisplayer.display(this.sDate, "sDate");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals this one.
        if (o == null || GetRecHotVideoListReq.class != o.getClass()) {
            return false;
        }
        GetRecHotVideoListReq other = (GetRecHotVideoListReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iNumberPerPage, other.iNumberPerPage) && JceUtil.equals(this.iPageNumber, other.iPageNumber) && JceUtil.equals(this.sCategory, other.sCategory) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iRecommendVideoType, other.iRecommendVideoType) && JceUtil.equals(this.sChannelId, other.sChannelId) && JceUtil.equals(this.sTagName, other.sTagName) && JceUtil.equals(this.sDate, other.sDate) && JceUtil.equals(this.iFreeFlag, other.iFreeFlag);
    }

    public int hashCode() {
        // Packs the ten field hashes into an int array in the same order equals compares them, so
        // every field affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNumberPerPage), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRecommendVideoType), JceUtil.hashCode(this.sChannelId), JceUtil.hashCode(this.sTagName), JceUtil.hashCode(this.sDate), JceUtil.hashCode(this.iFreeFlag)});
    }

    /**
     * Decodes the byte array from writeToParcel with readFrom, so parcel contents follow the JCE
     * tags 0 to 9.
     */
    public static final Creator<GetRecHotVideoListReq> CREATOR = new Creator<GetRecHotVideoListReq>() {
        @Override
        public GetRecHotVideoListReq createFromParcel(Parcel in) {
            byte[] bis = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bis);
            GetRecHotVideoListReq req = new GetRecHotVideoListReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public GetRecHotVideoListReq[] newArray(int size) {
            return new GetRecHotVideoListReq[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The whole struct becomes one JCE byte array in the parcel, and createFromParcel reads it
        // back in the same way.
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecHotVideoListReq";
    }
}
