/*
 * Wraps a single UserId for a request, reachable through the public tId field or through getTId
 * and setTId. Both constructors and readFrom assign through setTId, so anything added to the
 * setter runs on creation and on decode. Direct writes to tId skip the setter. writeTo encodes the
 * user under tag 0 when it is set, readFrom reads tag 0 back, and the Parcelable methods carry
 * those bytes in a Parcel.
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

public class GetSecOrderPunishReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSecOrderPunishReq> CREATOR = new Creator<GetSecOrderPunishReq>() {

        @Override
        public GetSecOrderPunishReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSecOrderPunishReq ret = new GetSecOrderPunishReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSecOrderPunishReq[] newArray(int size) {
            return new GetSecOrderPunishReq[size];
        }
    };
    /**
     * 用户信息
     */
    public UserId tId = null;

    public GetSecOrderPunishReq() {
        // The no-argument constructor still goes through setTId with null. tId stays null, so
        // writeTo emits nothing until a user is set.
        this.setTId((UserId) null);
    }

    public GetSecOrderPunishReq(UserId tId) {
        this.setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;

        try {
            // Returns null if super.clone throws CloneNotSupportedException.
            o = (GetSecOrderPunishReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSecOrderPunishReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSecOrderPunishReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSecOrderPunishReq.class == o.getClass()) {

            // Exact class match, then the single UserId field is compared through JceUtil.
            return JceUtil.equals(this.tId, ((GetSecOrderPunishReq) o).tId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A one-element array, so the result is Arrays.hashCode of just the tId hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        // cache_tId is the static UserId sample declared at the end of the class. It is created on
        // the first decode and shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

    }

    /**
     * Static, so one sample UserId serves every decode of this class; it is only ever assigned
     * inside readFrom.
     */
    public static UserId cache_tId;
}
