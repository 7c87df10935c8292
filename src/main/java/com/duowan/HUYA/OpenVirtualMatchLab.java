/*
 * Holds one action string as a JCE struct, with a fixed default, stored under tag 0. Both
 * constructors and readFrom set the field through setAction. writeToParcel and CREATOR carry the
 * same JCE bytes inside a Parcel byte array.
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

public class OpenVirtualMatchLab extends JceStruct implements Cloneable, Parcelable {
    public String action = "openvirtualmatchlab";
    public OpenVirtualMatchLab() {
        // The field initializer already holds this value. Calling the setter sends construction
        // through the same path that readFrom uses.
        setAction("openvirtualmatchlab");
    }

    /**
     * A null argument is accepted; writeTo then writes nothing.
     */
    public OpenVirtualMatchLab(String action) {
        setAction(action);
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

    public String className() {
        return "HYAction.OpenVirtualMatchLab";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.action, "action");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || OpenVirtualMatchLab.class != o.getClass()) return false;

        OpenVirtualMatchLab that = (OpenVirtualMatchLab) o;

        // The only field, so two instances are equal exactly when their action strings are equal,
        // including when both are null.
        return JceUtil.equals(this.action, that.action);
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenVirtualMatchLab";
    }

    public String getAction() {
        return this.action;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream _is) {
        // Replaces the constructor's default with the value that readString returns for tag 0.
        this.setAction(_is.readString(0, false));
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void writeTo(JceOutputStream _os) {
        // With a null action this method writes nothing, because action is the only field.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public static final Creator<OpenVirtualMatchLab> CREATOR = new Creator<OpenVirtualMatchLab>() {
        public OpenVirtualMatchLab createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // The no-argument constructor sets the default action first, and readFrom then
            // replaces it.
            OpenVirtualMatchLab temp = new OpenVirtualMatchLab();
            temp.readFrom(_is);
            return temp;
        }

        public OpenVirtualMatchLab[] newArray(int size) {
            return new OpenVirtualMatchLab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The JCE bytes go into the Parcel as one array, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }
}
