/*
 * Response carrying a message string and an int switch value, encoded in JCE tagged form with
 * sMessage at tag 0 and iSwitch at tag 1. writeTo and readFrom must stay in step on those tags.
 * The Parcelable path is only writeTo's bytes stored in a parcel and handed back to readFrom. No
 * static template is needed, because both fields are read directly as a string and an int.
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

public class GetRecvMFLoveNoteSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRecvMFLoveNoteSwitchRsp> CREATOR = new Creator<GetRecvMFLoveNoteSwitchRsp>() {
        @Override
        public GetRecvMFLoveNoteSwitchRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRecvMFLoveNoteSwitchRsp t = new GetRecvMFLoveNoteSwitchRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRecvMFLoveNoteSwitchRsp[] newArray(int size) {
            return new GetRecvMFLoveNoteSwitchRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";
    public int iSwitch = 0;

    public GetRecvMFLoveNoteSwitchRsp() {
    }

    public GetRecvMFLoveNoteSwitchRsp(String sMessage, int iSwitch) {
        this.sMessage = sMessage;
        this.iSwitch = iSwitch;
    }

    public String className() {
        return "HUYA.GetRecvMFLoveNoteSwitchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecvMFLoveNoteSwitchRsp";
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.iSwitch, "iSwitch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRecvMFLoveNoteSwitchRsp.class != o.getClass()) {
            return false;
        } else {
            GetRecvMFLoveNoteSwitchRsp other = (GetRecvMFLoveNoteSwitchRsp) o;
            // Compares both fields through JceUtil, in the same order that hashCode uses.
            return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.iSwitch, other.iSwitch);
        }
    }

    public int hashCode() {
        int[] value = new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iSwitch)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // Replaces sMessage with whatever readString returns for tag 0. Unlike iSwitch on the next
        // line, no current value is passed as a default.
        this.sMessage = _jis.readString(0, false);
        this.iSwitch = _jis.read(this.iSwitch, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null message leaves tag 0 out, while iSwitch at tag 1 is always written.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

        _os.write(this.iSwitch, 1);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is dropped, and null is returned instead.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
