/*
 * Holds a single string result message as a JCE struct under tag 0, and converts it to and from
 * JCE bytes or an Android Parcel. writeToParcel wraps the JCE encoding from writeTo in a byte
 * array. CREATOR unwraps the same array, feeds it to readFrom and returns the rebuilt object.
 * equals and hashCode both rest on sMessage alone.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushTokenBindingRsp extends JceStruct  implements Cloneable, Parcelable {

    public static final Parcelable.Creator<DelPushTokenBindingRsp> CREATOR = new Parcelable.Creator<DelPushTokenBindingRsp>() {
        @Override
        public DelPushTokenBindingRsp createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            DelPushTokenBindingRsp r = new DelPushTokenBindingRsp();
            r.readFrom(temp);
            return r;
        }

        @Override
        public DelPushTokenBindingRsp[] newArray(int size) {
            return new DelPushTokenBindingRsp[size];
        }
    };
    /**
     * Starts with an empty message rather than null, so writeTo emits tag 0 even for a new
     * instance.
     */
    public DelPushTokenBindingRsp() {
        setSMessage("");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        // The byte array written here is exactly what createFromParcel expects to read back with
        // createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public String sMessage = "";

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public DelPushTokenBindingRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenBindingRsp";
    }

    public String className() {
        return "HYMP.DelPushTokenBindingRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // A null message, which setSMessage accepts, is left out of the stream entirely.
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional on read, so no exception is raised when it is absent.
        setSMessage(_is.readString(0, false));
    }

    public Object clone() {
        Object o = null;
        // Returns null when super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Only the exact class matches, so subclass instances are never equal.
        if (DelPushTokenBindingRsp.class != o.getClass ())
            return false;
        DelPushTokenBindingRsp obj = (DelPushTokenBindingRsp) o;
        if (!JceUtil.equals(this.sMessage, obj.sMessage))
            return false;
        return true;
    }

    public int hashCode() {
        // With one field the result is 31 plus the message hash; for example, a field hash of 5
        // gives 36.
        int[] hash = new int[1];
        hash[0] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(hash);
    }
}
