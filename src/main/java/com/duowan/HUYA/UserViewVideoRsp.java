/*
 * Holds a three-field reply (a nested VDCommRsp, a view id string and an integer heartbeat value)
 * and converts it to and from JCE tagged bytes. readFrom and writeTo use tags 0, 1 and 2 in the
 * same order. writeToParcel wraps the writeTo bytes in a Parcel, and CREATOR decodes them back
 * through readFrom on a new instance. The static cache_tRsp prototype is shared by every instance
 * and is created on the first decode.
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

public class UserViewVideoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the input stream so it knows which struct type to decode at tag 0;
     * readFrom creates it once and every later read reuses it.
     */
    public static VDCommRsp cache_tRsp;
    public VDCommRsp tRsp = null;
    public String sViewId = "";
    public int iHeartbeatFre = 0;

    /**
     * Passes each field its own initial value through the setters, so a new object holds null, an
     * empty string and 0.
     */
    public UserViewVideoRsp() {
        setTRsp(this.tRsp);
        setSViewId(this.sViewId);
        setIHeartbeatFre(this.iHeartbeatFre);
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same VDCommRsp instance; the
     * catch branch returns null instead of throwing.
     */
    public Object clone() {
        try {
            return (UserViewVideoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserViewVideoRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRsp, "tRsp");
        jceDisplayer.display(this.sViewId, "sViewId");
        jceDisplayer.display(this.iHeartbeatFre, "iHeartbeatFre");
    }

    /**
     * Compares the same three fields that hashCode mixes, keeping the two consistent; the exact
     * class check means a subclass instance never compares equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserViewVideoRsp.class != obj.getClass()) {
            return false;
        }
        UserViewVideoRsp userViewVideoRsp = (UserViewVideoRsp) obj;
        return JceUtil.equals(this.tRsp, userViewVideoRsp.tRsp) && JceUtil.equals(this.sViewId, userViewVideoRsp.sViewId) && JceUtil.equals(this.iHeartbeatFre, userViewVideoRsp.iHeartbeatFre);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserViewVideoRsp";
    }

    public int getIHeartbeatFre() {
        return this.iHeartbeatFre;
    }

    public String getSViewId() {
        return this.sViewId;
    }

    public VDCommRsp getTRsp() {
        return this.tRsp;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp), JceUtil.hashCode(this.sViewId), JceUtil.hashCode(this.iHeartbeatFre)});
    }

    /**
     * All three tags are optional, so a missing tag does not fail the read; the numeric read
     * passes the current iHeartbeatFre as the value to keep when tag 2 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRsp == null) {
            cache_tRsp = new VDCommRsp();
        }
        setTRsp(jceInputStream.read(cache_tRsp, 0, false));
        setSViewId(jceInputStream.readString(1, false));
        setIHeartbeatFre(jceInputStream.read(this.iHeartbeatFre, 2, false));
    }

    public void setIHeartbeatFre(int iHeartbeatFre) {
        this.iHeartbeatFre = iHeartbeatFre;
    }

    public void setSViewId(String sViewId) {
        this.sViewId = sViewId;
    }

    public void setTRsp(VDCommRsp tRsp) {
        this.tRsp = tRsp;
    }

    /**
     * Null references are skipped, so their tags are absent from the output, while tag 2 is always
     * written; a response with only sViewId set emits tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        VDCommRsp vDCommRsp = this.tRsp;
        if (vDCommRsp != null) {
            jceOutputStream.write(vDCommRsp, 0);
        }
        String viewId = this.sViewId;
        if (viewId != null) {
            jceOutputStream.write(viewId, 1);
        }
        jceOutputStream.write(this.iHeartbeatFre, 2);
    }

    public UserViewVideoRsp(VDCommRsp tRsp, String sViewId, int iHeartbeatFre) {
        setTRsp(tRsp);
        setSViewId(sViewId);
        setIHeartbeatFre(iHeartbeatFre);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo output as one byte array, so the Parcel form is the JCE form and CREATOR
     * must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserViewVideoRsp> CREATOR = new Creator<UserViewVideoRsp>() {
        public UserViewVideoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserViewVideoRsp userViewVideoRsp = new UserViewVideoRsp();
            userViewVideoRsp.readFrom(jceInputStream);
            return userViewVideoRsp;
        }

        public UserViewVideoRsp[] newArray(int size) {
            return new UserViewVideoRsp[size];
        }
    };
}
