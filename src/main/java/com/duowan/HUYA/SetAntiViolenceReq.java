/*
 * Request struct holding tId at Jce tag 0 and an int iSwitch at tag 1, with getters and setters
 * for both. The constructors and readFrom assign fields through those setters, while writeTo reads
 * the fields directly. Parceling wraps the Jce bytes: writeToParcel stores the writeTo output as
 * one array, and CREATOR rebuilds a new instance from it through readFrom. A static cache_tId is
 * shared by every instance and used as the stream argument when tag 0 is read.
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

public class SetAntiViolenceReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created by the first readFrom and then shared by later reads on any instance, since
     * it is static.
     */
    public static UserId cache_tId;
    public static final Creator<SetAntiViolenceReq> CREATOR = new Creator<SetAntiViolenceReq>() {
        @Override
        public SetAntiViolenceReq[] newArray(int size) {
            return new SetAntiViolenceReq[size];
        }

        @Override
        public SetAntiViolenceReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAntiViolenceReq setAntiViolenceReq = new SetAntiViolenceReq();
            setAntiViolenceReq.readFrom(jceInputStream);
            return setAntiViolenceReq;
        }
    };
    /**
     * Null unless set; a null tId makes writeTo leave out tag 0.
     */
    public UserId tId = null;
    public int iSwitch = 0;

    public SetAntiViolenceReq() {
        // Each setter receives the field's own initial value, so after construction tId is still
        // null and iSwitch is still 0.
        setTId(this.tId);
        setISwitch(this.iSwitch);
    }

    public SetAntiViolenceReq(UserId userId, int iSwitch) {
        setTId(userId);
        setISwitch(iSwitch);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null rather than throwing when the superclass refuses to clone, so callers
            // need a null check.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSwitch, "iSwitch");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison keeps subclass instances from ever being equal to this one.
        if (obj == null || SetAntiViolenceReq.class != obj.getClass()) {
            return false;
        }
        SetAntiViolenceReq setAntiViolenceReq = (SetAntiViolenceReq) obj;
        return JceUtil.equals(this.tId, setAntiViolenceReq.tId) && JceUtil.equals(this.iSwitch, setAntiViolenceReq.iSwitch);
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Hashes the same two fields that equals checks, in the order tId then iSwitch.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSwitch)});
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public String className() {
        return "HUYA.SetAntiViolenceReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAntiViolenceReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Runs before the tag 0 read because that read takes cache_tId as its argument.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current iSwitch is passed as the read's default argument, which is 0 on an instance
        // made by CREATOR.
        setISwitch(jceInputStream.read(this.iSwitch, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Written unconditionally, so tag 1 is present even when iSwitch is 0 or tId is null.
        jceOutputStream.write(this.iSwitch, 1);
    }
}
