/*
 * Carries two long pids, an int return code and an error message as a JCE struct under tags 0 to
 * 3, and sends it through an Android Parcel by wrapping the JCE bytes. No nested structs are
 * involved, so readFrom needs no cached templates. writeTo emits the three numbers unconditionally
 * and the string only when it is non-null.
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

public class KickMultiPKMemberRsp extends JceStruct implements Cloneable ,Parcelable{

    public long lKickerPid = 0L;
    public long lKickeePid = 0L;
    public int iRetCode = 0;
    /**
     * Starts as the empty string rather than null, so a default instance still writes tag 3. Only
     * an explicit null drops it from the stream.
     */
    @Nullable
    public String sErrMsg = "";

    public KickMultiPKMemberRsp() {
    }

    public KickMultiPKMemberRsp(long lKickerPid, long lKickeePid, int iRetCode, String sErrMsg) {
        this.lKickerPid = lKickerPid;
        this.lKickeePid = lKickeePid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone; returns null if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KickMultiPKMemberRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lKickerPid, "lKickerPid");
        jd.display(this.lKickeePid, "lKickeePid");
        jd.display(this.iRetCode, "iRetCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclass instances compare unequal.
        if (null == o || KickMultiPKMemberRsp.class != o.getClass()) {
            return false;
        }
        KickMultiPKMemberRsp t = (KickMultiPKMemberRsp) o;
        return (JceUtil.equals(this.lKickerPid, t.lKickerPid)) && (JceUtil.equals(this.lKickeePid, t.lKickeePid)) && (JceUtil.equals(this.iRetCode, t.iRetCode)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Combines the four per-field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.lKickerPid),
            JceUtil.hashCode(this.lKickeePid),
            JceUtil.hashCode(this.iRetCode),
            JceUtil.hashCode(this.sErrMsg),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read falls back to the field's current value, so a missing tag on a fresh
        // instance leaves 0.
        this.lKickerPid = _is.read(this.lKickerPid, 0, false);

        this.lKickeePid = _is.read(this.lKickeePid, 1, false);

        this.iRetCode = _is.read(this.iRetCode, 2, false);

        // Unlike the numeric reads, readString takes no default argument, so the value comes only
        // from the stream.
        this.sErrMsg = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tags must match readFrom: 0 and 1 for the pids, 2 for the code, 3 for the message.
        _os.write(this.lKickerPid, 0);

        _os.write(this.lKickeePid, 1);

        _os.write(this.iRetCode, 2);

        // For example, with sErrMsg null the output holds only tags 0, 1 and 2.
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 3);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into one byte array, which createFromParcel reads back in the
        // same form.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KickMultiPKMemberRsp> CREATOR = new Creator<KickMultiPKMemberRsp>() {
        @Override
        public KickMultiPKMemberRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Feeds the parcel bytes to the stream before readFrom fills a fresh instance.
            jceInputStream.warp(arr);
            KickMultiPKMemberRsp struct = new KickMultiPKMemberRsp();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KickMultiPKMemberRsp[] newArray(int size) {
            return new KickMultiPKMemberRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KickMultiPKMemberRsp";
    }
}
