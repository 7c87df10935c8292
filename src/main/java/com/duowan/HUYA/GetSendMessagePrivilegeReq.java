/*
 * Holds a request made of a user struct and a receiver id, and converts it between Jce tagged
 * bytes and an Android Parcel. writeTo writes tId under tag 0 only when it is non-null and always
 * writes the id under tag 1; readFrom reads the same tags as optional. Parceling passes writeTo's
 * bytes as one byte array, and CREATOR rebuilds the object through readFrom.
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

public class GetSendMessagePrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public long lRcvrUid = 0;

    /**
     * Leaves tId null and lRcvrUid 0.
     */
    public GetSendMessagePrivilegeReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRcvrUid, "lRcvrUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetSendMessagePrivilegeReq.class != o.getClass()) {
            return false;
        }

        GetSendMessagePrivilegeReq that = (GetSendMessagePrivilegeReq) o;
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(lRcvrUid, that.lRcvrUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lRcvrUid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            // Created once on the first read and shared across all instances as the object handed
            // to the stream for tag 0.
            cache_tId = new UserId();
        }
        // Tag 0 is optional; the field takes whatever the stream returns for it.
        this.tId = _is.read(cache_tId, 0, false);

        // The current lRcvrUid is passed along with tag 1, so a freshly constructed object passes
        // 0.
        this.lRcvrUid = _is.read(this.lRcvrUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }

        // The id is written unconditionally, so even a 0 receiver id appears on the wire, unlike a
        // null tId.
        _os.write(this.lRcvrUid, 1);
    }

    public String className() {
        return "HUYA.GetSendMessagePrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSendMessagePrivilegeReq";
    }

    public GetSendMessagePrivilegeReq(UserId tId, long lRcvrUid) {
        // Stores the UserId reference as given, without copying it.
        this.tId = tId;
        this.lRcvrUid = lRcvrUid;
    }

    public static final Creator<GetSendMessagePrivilegeReq> CREATOR = new Creator<GetSendMessagePrivilegeReq>() {
        @Override
        public GetSendMessagePrivilegeReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetSendMessagePrivilegeReq req = new GetSendMessagePrivilegeReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public GetSendMessagePrivilegeReq[] newArray(int size) {
            return new GetSendMessagePrivilegeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static UserId cache_tId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
