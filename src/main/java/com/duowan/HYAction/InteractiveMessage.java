/*
 * Holds two string parameters and converts them between JCE bytes and Android Parcels. writeTo
 * writes the non-null fields under tags 0 and 1, readFrom reads them back, and writeToParcel and
 * CREATOR move the encoded bytes as a single byte array. equals and hashCode use both fields.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InteractiveMessage extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<InteractiveMessage> CREATOR = new Creator<InteractiveMessage>() {
        public InteractiveMessage createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            InteractiveMessage obj = new InteractiveMessage();
            obj.readFrom(is);
            return obj;
        }

        public InteractiveMessage[] newArray(int size) {
            return new InteractiveMessage[size];
        }
    };
    /**
     * Default action is "interactivemessage"; key_suid defaults to the string "key_suid".
     */
    @Nullable
    public String action = "interactivemessage";
    @Nullable
    public String key_suid = "key_suid";

    public InteractiveMessage() {
    }

    /**
     * Stores both arguments unchecked. A null makes writeTo leave that tag out.
     */
    public InteractiveMessage(String action, String key_suid) {
        this.action = action;
        this.key_suid = key_suid;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.key_suid, "key_suid");
    }

    public String className() {
        return "HYAction.InteractiveMessage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.InteractiveMessage";
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; both fields must then match under
        // JceUtil.equals.
        if (o == null || InteractiveMessage.class != o.getClass()) {
            return false;
        }
        InteractiveMessage that = (InteractiveMessage) o;
        if (JceUtil.equals(this.action, that.action)) {
            if (JceUtil.equals(this.key_suid, that.key_suid)) {
                ret = true;
                return ret;
            }
        }
        ret = false;
        return ret;
    }

    /**
     * Arrays.hashCode over two values a and b gives 31 * (31 * 1 + a) + b, that is 961 + 31a + b.
     * For example, a = 1 and b = 2 yield 994, while swapping them yields 1024.
     */
    public int hashCode() {
        int[] fieldHashes = new int[2];
        fieldHashes[0] = JceUtil.hashCode(this.action);
        fieldHashes[1] = JceUtil.hashCode(this.key_suid);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Reads tag 0 into action and tag 1 into key_suid, overwriting both. The tags must match
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.key_suid = _is.readString(1, false);
    }

    /**
     * Writes only non-null fields, so a null value is absent from the bytes rather than encoded.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.key_suid != null) {
            _os.write(this.key_suid, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
