/*
 * Holds a response with a single string message, and encodes it as Jce tag 0 for network transfer
 * or Android Parcel passing. writeTo writes the message only when it is non-null, and readFrom
 * reads tag 0 as optional. writeToParcel stores the encoded bytes as one byte array, and CREATOR
 * decodes that array with readFrom on a new instance.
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

public class GetSendMessagePrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public GetSendMessagePrivilegeRsp() {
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
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetSendMessagePrivilegeRsp.class != o.getClass()) {
            return false;
        }

        GetSendMessagePrivilegeRsp that = (GetSendMessagePrivilegeRsp) o;
        // The result depends on the message alone, and hashCode uses the same field, so the two
        // stay consistent.
        return JceUtil.equals(sMessage, that.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the primitive reads in this package's other structs, no current value is passed
        // here; the field takes exactly what readString returns for tag 0.
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String content = this.sMessage;
        // A null message is not written, so the encoded bytes then contain no tag 0.
        if (content != null) {
            _os.write(content, 0);
        }
    }

    public String className() {
        return "HUYA.GetSendMessagePrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSendMessagePrivilegeRsp";
    }

    public GetSendMessagePrivilegeRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public static final Creator<GetSendMessagePrivilegeRsp> CREATOR = new Creator<GetSendMessagePrivilegeRsp>() {
        @Override
        public GetSendMessagePrivilegeRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            // Built through the default constructor before readFrom, which then overwrites
            // sMessage with the decoded value.
            GetSendMessagePrivilegeRsp rsp = new GetSendMessagePrivilegeRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetSendMessagePrivilegeRsp[] newArray(int size) {
            return new GetSendMessagePrivilegeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes with the same writeTo used for network encoding, so the parcel bytes match
        // that wire form.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
