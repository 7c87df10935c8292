/*
 * Carries one optional UserId value, tId, and converts it between object form, JCE tagged bytes
 * and Android Parcels. writeTo emits tId under tag 0 only when it is non-null. readFrom reads tag
 * 0 back as optional, so an absent value is accepted on decode. writeToParcel wraps the JCE bytes
 * in a single byte array and CREATOR rebuilds an instance from that array, so both paths depend on
 * writeTo and readFrom agreeing on tag 0.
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

public class GetMsgBubbleResourceListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype created lazily by the first readFrom and then shared by every instance and every
     * later decode; it only tells the stream which struct type tag 0 decodes into.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetMsgBubbleResourceListReq() {
        setTId(null);
    }

    public GetMsgBubbleResourceListReq(UserId userId) {
        setTId(userId);
    }

    public String className() {
        return "HUYA.GetMsgBubbleResourceListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgBubbleResourceListReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing when cloning is refused, so callers must handle a
            // null copy.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals this one, even with
        // an equal tId.
        if (obj == null || GetMsgBubbleResourceListReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetMsgBubbleResourceListReq) obj).tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks tag 0 as optional, and whatever the read returns replaces tId.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMsgBubbleResourceListReq> CREATOR = new Creator<GetMsgBubbleResourceListReq>() {

        @Override
        public GetMsgBubbleResourceListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMsgBubbleResourceListReq getMsgBubbleResourceListReq = new GetMsgBubbleResourceListReq();
            getMsgBubbleResourceListReq.readFrom(jceInputStream);
            return getMsgBubbleResourceListReq;
        }

        @Override
        public GetMsgBubbleResourceListReq[] newArray(int size) {
            return new GetMsgBubbleResourceListReq[size];
        }
    };
}
