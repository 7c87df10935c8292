/*
 * Carries a request made of a UserId and a presenter uid, and converts it to and from the JCE
 * tagged binary format with tag 0 for the id and tag 1 for the uid. writeToParcel wraps the JCE
 * bytes in a Parcel byte array and CREATOR decodes them again through readFrom, so Parcel
 * transport depends entirely on writeTo and readFrom staying in step. Decoding the nested id goes
 * through a lazily created static template, cache_tId.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomBannerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Skipped by writeTo when null, so a request built without an id carries only tag 1.
     */
    public UserId tId = null;
    /**
     * Always written as tag 1, even when it is 0.
     */
    public long lPresenterUid = 0L;

    public GetRoomBannerReq() {
    }

    public GetRoomBannerReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Returns super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRoomBannerReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends tId and lPresenterUid under their names through JceDisplayer at the given indent
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        UserId userId = this.tId;
        jceDisplayer.display(userId, "tId");
        long lPresenterUid = this.lPresenterUid;
        jceDisplayer.display(lPresenterUid, "lPresenterUid");
    }

    /**
     * Only an object of exactly this class with equal tId and lPresenterUid, compared through
     * JceUtil.equals, counts as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomBannerReq.class != obj.getClass()) {
            return false;
        }
        GetRoomBannerReq getRoomBannerReq = (GetRoomBannerReq) obj;
        if (JceUtil.equals(this.tId, getRoomBannerReq.tId) && JceUtil.equals(this.lPresenterUid, getRoomBannerReq.lPresenterUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomBannerReq";
    }

    /**
     * Uses the same two fields as equals so that equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    /**
     * Reads tag 0 and then tag 1, each optional, mirroring the order in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The static template is built once and then shared; it tells the stream which struct type
        // to decode for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        UserId userId = jceInputStream.read(cache_tId, 0, false);
        this.tId = userId;
        // The current uid is passed in as the value for the reader to fall back on when tag 1 is
        // absent.
        long read = jceInputStream.read(this.lPresenterUid, 1, false);
        this.lPresenterUid = read;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null id is omitted instead of written, so tag 0 is simply missing from the stream.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        long lPresenterUid = this.lPresenterUid;
        jceOutputStream.write(lPresenterUid, 1);
    }

    /**
     * Inverse of writeToParcel: reads one byte array, wraps it in a JceInputStream and decodes it
     * into a new request.
     */
    public static final Creator<GetRoomBannerReq> CREATOR = new Creator<GetRoomBannerReq>() {
        @Override
        public GetRoomBannerReq createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetRoomBannerReq getRoomBannerReq = new GetRoomBannerReq();
            getRoomBannerReq.readFrom(jceInputStream);
            return getRoomBannerReq;
        }

        @Override
        public GetRoomBannerReq[] newArray(int size) {
            return new GetRoomBannerReq[size];
        }
    };

    /**
     * Encodes through writeTo and writes the bytes as one Parcel byte array; flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Public static state shared by all instances; here it acts only as the read template for tag
     * 0.
     */
    public static UserId cache_tId;
}
