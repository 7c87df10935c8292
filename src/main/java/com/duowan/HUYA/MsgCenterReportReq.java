/*
 * Holds a nested UserId struct, a numeric lReportedUid, a content string and a list of Long
 * values, encoded in the JCE tagged form under tags 0 to 3. writeTo leaves out any null field.
 * readFrom fills the fields back using two static prototype objects, which are created on the
 * first decode and then shared by every instance. Parceling goes through the same encoding as a
 * single byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MsgCenterReportReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across all instances, and created lazily in readFrom. These serve as type
     * templates handed to the reader, not as per-object state.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vMsgId;
    public static final Creator<MsgCenterReportReq> CREATOR = new Creator<MsgCenterReportReq>() {
        @Override
        public MsgCenterReportReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            MsgCenterReportReq res = new MsgCenterReportReq();
            res.readFrom(input);
            return res;
        }

        @Override
        public MsgCenterReportReq[] newArray(int size) {
            return new MsgCenterReportReq[size];
        }
    };
    /**
     * tId and vMsgId start as null, so a default instance writes only tags 1 and 2.
     */
    @Nullable
    public UserId tId = null;
    public long lReportedUid = 0L;
    @Nullable
    public String sContent = "";
    @Nullable
    public ArrayList<Long> vMsgId = null;

    public MsgCenterReportReq() {
    }

    public MsgCenterReportReq(UserId tId, long lReportedUid, String sContent, ArrayList<Long> vMsgId) {
        this.tId = tId;
        this.lReportedUid = lReportedUid;
        this.sContent = sContent;
        this.vMsgId = vMsgId;
    }

    /**
     * Shallow copy: tId and vMsgId are shared with the original, so changing the list through one
     * object shows in the other.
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
        return "HUYA.MsgCenterReportReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCenterReportReq";
    }

    /**
     * The nested struct, the string and the list are each written only when non-null; lReportedUid
     * at tag 1 is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lReportedUid, 1);
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        if (null != this.vMsgId) {
            _os.write(this.vMsgId, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lReportedUid, "lReportedUid");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.vMsgId, "vMsgId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (MsgCenterReportReq.class != o.getClass()) {
            return false;
        }

        MsgCenterReportReq t = (MsgCenterReportReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lReportedUid, t.lReportedUid))
                && (JceUtil.equals(this.sContent, t.sContent))
                && (JceUtil.equals(this.vMsgId, t.vMsgId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lReportedUid),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.vMsgId)
        });
    }

    public void readFrom(JceInputStream _is) {
        // The template is created once and then reused by every later readFrom call on any
        // instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lReportedUid = _is.read(this.lReportedUid, 1, false);
        this.sContent = _is.readString(2, false);
        // The list template holds one 0L element so the reader has a sample of the element type
        // for tag 3. The decoded result is then cast to a raw ArrayList.
        if (cache_vMsgId == null) {
            cache_vMsgId = new ArrayList<>();
            cache_vMsgId.add(0L);
        }
        this.vMsgId = (ArrayList) _is.read(cache_vMsgId, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array, which CREATOR unwraps and decodes with
     * readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
