/*
 * Wraps a single UserId as tag 0 of a JCE request and lets it cross process boundaries as a
 * parcel. writeToParcel encodes through writeTo into one byte array, and CREATOR reverses this
 * with readFrom on a new instance. Field access goes through getTId and setTId, which readFrom and
 * both constructors also use, so a change to the setter affects every path that assigns tId. The
 * static cache_tId is created on the first readFrom and reused as the decoding template
 * afterwards.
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

public class GetACUserChargeOptionReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public GetACUserChargeOptionReq() {
        // Routes the null default through the setter, leaving tId null until a caller or readFrom
        // assigns it.
        this.setTId(null);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACUserChargeOptionReq.class != obj.getClass()) {
            flag = false;
        } else {
            GetACUserChargeOptionReq getACUserChargeOptionReq = (GetACUserChargeOptionReq) obj;
            // Equality reduces to JceUtil.equals on tId alone, since it is the only field.
            flag = JceUtil.equals(this.tId, getACUserChargeOptionReq.tId);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACUserChargeOptionReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACUserChargeOptionReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // A one-element array gives 31 + h, where h is the UserId hash; an h of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Created once and shared by every instance as the sample object the stream decodes tag 0
        // against.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(jceinputstream.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // When tId is null nothing is written, so the encoded payload is empty.
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

    public static final Creator<GetACUserChargeOptionReq> CREATOR = new Creator<GetACUserChargeOptionReq>() {
        public GetACUserChargeOptionReq createFromParcel(Parcel parcel) {
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            // The decoded bytes feed readFrom on a fresh instance, the reverse of writeToParcel.
            jceinputstream.warp(abyte0);
            GetACUserChargeOptionReq getACUserChargeOptionReq = new GetACUserChargeOptionReq();
            getACUserChargeOptionReq.readFrom(jceinputstream);
            return getACUserChargeOptionReq;
        }

        public GetACUserChargeOptionReq[] newArray(int size) {
            return new GetACUserChargeOptionReq[size];
        }
    };
    /**
     * Static, so one template serves all instances of this class.
     */
    public static UserId cache_tId;

    public GetACUserChargeOptionReq(UserId tId) {
        this.setTId(tId);
    }
}
