/*
 * Holds a single message string and converts it to and from the JCE tagged format and Android
 * parcels. readFrom takes the string from tag 0, and writeTo emits it under tag 0 only when it is
 * non-null. writeToParcel and CREATOR carry that encoding as one byte array.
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

public class AddMakeFriendsPKDurationRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    /**
     * Leaves sMessage as the empty string. The other constructor stores whatever it is given, null
     * included.
     */
    public AddMakeFriendsPKDurationRsp() {
    }

    // Cloneable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (AddMakeFriendsPKDurationRsp.class != obj.getClass()) return false;
        AddMakeFriendsPKDurationRsp other = (AddMakeFriendsPKDurationRsp) obj;
        // Equality rests on sMessage alone, after the exact class check, so an instance of a
        // subclass never compares equal.
        return (JceUtil.equals(this.sMessage, other.sMessage));
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of
        // sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = (_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, so the encoded struct is then empty.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    public static final Creator<AddMakeFriendsPKDurationRsp> CREATOR = new Creator<AddMakeFriendsPKDurationRsp>() {
        @Override
        public AddMakeFriendsPKDurationRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddMakeFriendsPKDurationRsp jceStruct = new AddMakeFriendsPKDurationRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddMakeFriendsPKDurationRsp[] newArray(int size) {
            return new AddMakeFriendsPKDurationRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddMakeFriendsPKDurationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddMakeFriendsPKDurationRsp";
    }

    public AddMakeFriendsPKDurationRsp(String sMessage) {
        this.sMessage = sMessage;
    }

}
