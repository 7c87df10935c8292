/*
 * Request body for starting a live broadcast. It holds six fields that writeTo encodes under JCE
 * tags 0 to 5 and readFrom decodes from the same tags. Android parceling reuses that pair:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds a fresh instance
 * from that array. The two static cache objects are shared by all instances and are created on the
 * first decode.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartLiveReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the single byte array written by writeToParcel, so both sides must keep that
     * one-array layout, then decodes it into a new default instance through readFrom.
     */
    public static final Creator<StartLiveReq> CREATOR = new Creator<StartLiveReq>() {
        public StartLiveReq createFromParcel(final Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            StartLiveReq startLiveReq = new StartLiveReq();
            startLiveReq.readFrom(jceInputStream);
            return startLiveReq;
        }

        public StartLiveReq[] newArray(int size) {
            return new StartLiveReq[size];
        }
    };

    /**
     * Type templates shared by every StartLiveReq; readFrom creates each one once and hands it to
     * the stream to say which struct type a tag holds.
     */
    public static UserId cache_tId;

    public static UserLocation cache_tLocation;

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * 用户地理位置
     */
    @Nullable
    public UserLocation tLocation = null;

    /**
     * 直播标题
     */
    @Nullable
    public String sContent = "";

    /**
     * 直播 ID
     */
    public long lLiveId = 0;

    /**
     * 屏幕类型
     */
    public int iScreenType = 0;

    /**
     * 标签
     */
    @Nullable
    public String sTag = "";

    public StartLiveReq() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone; Object.clone throws CloneNotSupportedException only for classes
     * that do not implement Cloneable, and this class does implement it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Fixed type names for the JCE layer; className drops the leading package segments that
     * fullClassName keeps.
     */
    public String fullClassName() {
        return "com.duowan.MLIVE.StartLiveReq";
    }

    public String className() {
        return "MLIVE.StartLiveReq";
    }

    /**
     * Null object fields are omitted rather than written, while lLiveId and iScreenType are always
     * written. Each tag number here must match the one in readFrom, for example sContent is tag 2
     * on both sides, or fields decode into the wrong slots.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        UserLocation userLocation = this.tLocation;
        if (userLocation != null) {
            jceOutputStream.write(userLocation, 1);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 2);
        }
        jceOutputStream.write(this.lLiveId, 3);
        jceOutputStream.write(this.iScreenType, 4);
        String tag = this.sTag;
        if (tag != null) {
            jceOutputStream.write(tag, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared template lazily before its first use. Every read below passes false,
        // so the tag is optional and a missing one does not fail the decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        this.tLocation = jceInputStream.read(cache_tLocation, 1, false);
        this.sContent = jceInputStream.readString(2, false);
        // The field's current value is passed in as the fallback for the optional tag; on an
        // instance built by CREATOR that value is 0.
        this.lLiveId = jceInputStream.read(this.lLiveId, 3, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 4, false);
        this.sTag = jceInputStream.readString(5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tLocation, "tLocation");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.sTag, "sTag");
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a StartLiveReq. It then
     * compares all six fields in declaration order through JceUtil and returns false on the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartLiveReq.class != obj.getClass()) {
            return false;
        }
        StartLiveReq startLiveReq = (StartLiveReq) obj;
        if (!JceUtil.equals(this.tId, startLiveReq.tId) || !JceUtil.equals(this.tLocation, startLiveReq.tLocation) || !JceUtil.equals(this.sContent, startLiveReq.sContent) || !JceUtil.equals(this.lLiveId, startLiveReq.lLiveId) || !JceUtil.equals(this.iScreenType, startLiveReq.iScreenType)) {
            return false;
        }
        if (JceUtil.equals(this.sTag, startLiveReq.sTag)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the hashes of the same six fields that equals compares, so equal requests produce
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tLocation), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sTag)});
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the result as one byte array; flags is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo( jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, without checks; a null object field is later skipped by
     * writeTo.
     */
    public StartLiveReq(UserId tId, UserLocation tLocation, String sContent, long lLiveId, int iScreenType, String sTag) {
        this.tId = tId;
        this.tLocation = tLocation;
        this.sContent = sContent;
        this.lLiveId = lLiveId;
        this.iScreenType = iScreenType;
        this.sTag = sTag;
    }
}
