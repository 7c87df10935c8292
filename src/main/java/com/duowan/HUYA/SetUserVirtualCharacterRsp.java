/*
 * Models the reply to a virtual character update as a Jce struct with one optional message string
 * at tag 0. writeTo emits the string only when it is not null, and readFrom assigns it through the
 * setter. The same bytes travel inside a Parcel as a single byte array. equals and hashCode depend
 * only on the message.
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

/**
 * 设置用户虚拟形象回包
 */
public class SetUserVirtualCharacterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sets the message to an empty string, matching the field initializer, so a default reply
     * still writes tag 0.
     */
    public SetUserVirtualCharacterRsp() {
        setSMsg("");
    }

    /**
     * super.clone copies the object shallowly; the String reference itself is shared.
     */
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // An exact class match is required, so subclasses never compare equal.
        if (SetUserVirtualCharacterRsp.class != o.getClass()) {
            return false;
        }
        SetUserVirtualCharacterRsp t = (SetUserVirtualCharacterRsp) o;
        return JceUtil.equals(sMsg, t.sMsg);
    }

    public String getSMsg() {
        return sMsg;
    }

    /**
     * The single field is wrapped in a one-slot array, which keeps the same pattern as the
     * multi-field structs.
     */
    public int hashCode() {
        final int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(sMsg);
        return Arrays.hashCode(arr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, and the result reaches the field through setSMsg.
        setSMsg(_is.readString(0, false));
    }

    public void setSMsg(final String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is left out of the output, while an empty string is still written.
        if (null != sMsg) {
            _os.write(sMsg, 0);
        }
    }

    /**
     * Accepts null, which then makes writeTo emit nothing at all.
     */
    public SetUserVirtualCharacterRsp(final String sMsg) {
        setSMsg(sMsg);
    }

    @SuppressWarnings("all")
    public String sMsg = "";    // 消息

    public String className() {
        return "HUYA.SetUserVirtualCharacterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserVirtualCharacterRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetUserVirtualCharacterRsp> CREATOR =
            new Creator<SetUserVirtualCharacterRsp>() {

                @Override
                public SetUserVirtualCharacterRsp createFromParcel(final Parcel in) {
                    // Decodes the byte array that writeToParcel stored, starting from a default
                    // instance.
                    final byte[] data = in.createByteArray();
                    final JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(data);
                    final SetUserVirtualCharacterRsp result = new SetUserVirtualCharacterRsp();
                    result.readFrom(inputStream);
                    return result;
                }

                @Override
                public SetUserVirtualCharacterRsp[] newArray(final int size) {
                    return new SetUserVirtualCharacterRsp[size];
                }
            };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Encodes through writeTo, so the parcel carries the same bytes as the Jce wire form.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
