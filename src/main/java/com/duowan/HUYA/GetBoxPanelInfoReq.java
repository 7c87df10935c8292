/*
 * Pairs a UserId (tUserId) with a numeric lPid in a JCE struct that is also an Android Parcelable.
 * writeTo and readFrom share tag 0 for tUserId and tag 1 for lPid, and the Parcelable path wraps
 * that same encoding in one byte array that CREATOR decodes through readFrom. equals, hashCode and
 * display use both fields.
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

public class GetBoxPanelInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetBoxPanelInfoReq> CREATOR = new Parcelable.Creator<GetBoxPanelInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetBoxPanelInfoReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetBoxPanelInfoReq ret = new GetBoxPanelInfoReq();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public GetBoxPanelInfoReq[] newArray(int size) {
            return new GetBoxPanelInfoReq[size];
        }
    };
    /**
     * Prototype handed to the stream so it knows to decode tag 0 as a UserId. readFrom creates it
     * lazily, and every instance then shares it.
     */
    public static UserId cache_tUserId;
    public long lPid = 0L;

    @Nullable
    public UserId tUserId = null;

    public GetBoxPanelInfoReq() {
    }

    public GetBoxPanelInfoReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetBoxPanelInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBoxPanelInfoReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (GetBoxPanelInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same class matches, so subclasses are never equal to this type.
        if (obj == null || GetBoxPanelInfoReq.class != obj.getClass()) {
            return false;
        }
        GetBoxPanelInfoReq other = (GetBoxPanelInfoReq) obj;
        return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPid, other.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int lay) {
        JceDisplayer _ds = new JceDisplayer(sb, lay);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // tUserId is written only when non-null, but lPid always is. For example, with tUserId
        // null and lPid 42, the output holds tag 1 alone.
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The prototype has to exist before the read call, because the stream uses it to decide
        // what to decode at tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The current lPid is passed in as the value the stream returns when tag 1 is absent, so a
        // missing tag leaves it unchanged.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel pos, int flags) {
        // Parceling is the JCE encoding from writeTo stored as one byte array, and flags is not
        // consulted.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        pos.writeByteArray(os.toByteArray());
    }
}
