/*
 * A request with a nested UserId at tag 0 and three numbers, lPid, lMasterUid and iState, at tags
 * 1 to 3. writeTo serializes them in that tag order, and readFrom reads them back in the same
 * order. The static cache_tId template is shared by all instances and created on the first decode.
 * Parcel support wraps the Jce encoding in one byte array, and equals, hashCode and display each
 * cover all four fields.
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

public class SetOrderInvitationMasterStateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A reused decode template for tId. After the first readFrom it is never null again.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lMasterUid = 0;
    public int iState = 0;
    public static final Parcelable.Creator<SetOrderInvitationMasterStateReq> CREATOR = new Parcelable.Creator<SetOrderInvitationMasterStateReq>() {
        @Override
        public SetOrderInvitationMasterStateReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetOrderInvitationMasterStateReq setOrderInvitationMasterStateReq = new SetOrderInvitationMasterStateReq();
            setOrderInvitationMasterStateReq.readFrom(jceInputStream);
            return setOrderInvitationMasterStateReq;
        }

        @Override
        public SetOrderInvitationMasterStateReq[] newArray(int size) {
            return new SetOrderInvitationMasterStateReq[size];
        }
    };

    public SetOrderInvitationMasterStateReq() {
    }

    public SetOrderInvitationMasterStateReq(UserId tId, long lPid, long lMasterUid, int iState) {
        this.tId = tId;
        this.lPid = lPid;
        this.lMasterUid = lMasterUid;
        this.iState = iState;
    }

    public String className() {
        return "HUYA.SetOrderInvitationMasterStateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetOrderInvitationMasterStateReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId may be skipped. The two longs and the int are primitives and are always
        // written, so bytes from this method always contain tags 1, 2 and 3.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lMasterUid, 2);
        jceOutputStream.write(this.iState, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lMasterUid, "lMasterUid");
        jceDisplayer.display(this.iState, "iState");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetOrderInvitationMasterStateReq.class != obj.getClass()) {
            return false;
        }
        SetOrderInvitationMasterStateReq setOrderInvitationMasterStateReq = (SetOrderInvitationMasterStateReq) obj;
        return JceUtil.equals(this.tId, setOrderInvitationMasterStateReq.tId) && JceUtil.equals(this.lPid, setOrderInvitationMasterStateReq.lPid) && JceUtil.equals(this.lMasterUid, setOrderInvitationMasterStateReq.lMasterUid) && JceUtil.equals(this.iState, setOrderInvitationMasterStateReq.iState);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the four field hashes gives 923521 + 29791*h(tId) + 961*h(lPid) +
        // 31*h(lMasterUid) + h(iState). It is computed in int arithmetic, so overflow wraps
        // around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.iState)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created lazily, and the stream receives this shared instance as the
        // shape to decode tag 0 into.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read receives the field's current value, which is 0 on a fresh instance
        // from CREATOR.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lMasterUid = jceInputStream.read(this.lMasterUid, 2, false);
        this.iState = jceInputStream.read(this.iState, 3, false);
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy: the clone and the original share one tId object, while the
            // three numbers are copied.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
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
}
