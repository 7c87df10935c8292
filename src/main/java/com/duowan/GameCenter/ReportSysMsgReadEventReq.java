/*
 * Carries a request that pairs a UserId with a list of long message ids, encoded as JCE tagged
 * fields and passed between Android components as a Parcel. writeTo and readFrom must use the same
 * tag numbers, 0 for tId and 1 for vUserMsgId, because the Parcel path depends on them.
 * writeToParcel encodes through writeTo into one byte array, and CREATOR wraps that array and
 * decodes it with readFrom into a fresh instance. equals and hashCode cover both fields, so two
 * requests match only when both the user and the id list match.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportSysMsgReadEventReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public ArrayList<Long> vUserMsgId = null;

    /**
     * Static templates shared by every instance and created on the first readFrom; they give the
     * reader the expected types and are separate from the decoded values.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUserMsgId;

    public ReportSysMsgReadEventReq() {
    }

    public ReportSysMsgReadEventReq(UserId tId, ArrayList<Long> vUserMsgId) {
        this.tId = tId;
        this.vUserMsgId = vUserMsgId;
    }

    public String className() {
        return "GameCenter.ReportSysMsgReadEventReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so a clone shares the same UserId and ArrayList objects
            // with the original.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the stream and readFrom, which reads
        // it as not required, still proceeds.
        if(null != tId) {
            _os.write(tId, 0);
        }
        if(null != vUserMsgId) {
            _os.write(vUserMsgId, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vUserMsgId, "vUserMsgId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else {
            Class<?> otherClass = o.getClass();
            // Requires the exact class, so an instance of a subclass never equals this one.
            if(ReportSysMsgReadEventReq.class != otherClass) {
                return false;
            } else {
                ReportSysMsgReadEventReq other = (ReportSysMsgReadEventReq)o;
                return !JceUtil.equals(this.tId, other.tId)?false:JceUtil.equals(this.vUserMsgId, other.vUserMsgId);
            }
        }
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.vUserMsgId);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        if(null == cache_vUserMsgId) {
            // The template list holds one Long only so the reader knows the element type; its
            // value 0 is not a decoded id.
            cache_vUserMsgId = new ArrayList();
            Long msgId = Long.valueOf(0L);
            cache_vUserMsgId.add(msgId);
        }

        this.vUserMsgId = ((ArrayList)_is.read(cache_vUserMsgId, 1, false));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReportSysMsgReadEventReq> CREATOR = new Parcelable.Creator<ReportSysMsgReadEventReq>() {
        public ReportSysMsgReadEventReq createFromParcel(Parcel in) {
            // Mirrors writeToParcel: a single byte array, with no other Parcel fields before or
            // after it.
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ReportSysMsgReadEventReq result = new ReportSysMsgReadEventReq();
            result.readFrom(_is);
            return result;
        }

        public ReportSysMsgReadEventReq[] newArray(int size) {
            return new ReportSysMsgReadEventReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ReportSysMsgReadEventReq";
    }
}
