/*
 * Holds two strings as a JCE struct: an action with a fixed default under tag 0, and a needback
 * value under tag 1. Constructors and readFrom set both fields through their setters. writeTo
 * skips either string when it is null. Parceling wraps the JCE bytes in a byte array, and CREATOR
 * decodes them into a new instance.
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

public class OpenVirtualRoomSuperWordPanel extends JceStruct implements Cloneable, Parcelable {
    public String action = "openvirtualroomsuperwordpanel";
    /**
     * Uses tag 1. Its initializer runs before the constructor body, which then reads it.
     */
    public String needback = "needback";
    public OpenVirtualRoomSuperWordPanel() {
        setAction("openvirtualroomsuperwordpanel");
        // Passes the field's own initialized value back to its setter, so needback keeps the value
        // from its initializer.
        setNeedback(needback);
    }

    /**
     * Either argument may be null; writeTo then leaves out that tag.
     */
    public OpenVirtualRoomSuperWordPanel(String action,String needback) {
        setAction(action);
        setNeedback(needback);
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
        return "HYAction.OpenVirtualRoomSuperWordPanel";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.action, "action");
        _os.display(this.needback, "needback");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || OpenVirtualRoomSuperWordPanel.class != o.getClass()) return false;

        OpenVirtualRoomSuperWordPanel that = (OpenVirtualRoomSuperWordPanel) o;

        // Compares both fields. Two instances with the same action but different needback values
        // are not equal.
        return JceUtil.equals(this.action, that.action) &&
                JceUtil.equals(this.needback, that.needback);
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenVirtualRoomSuperWordPanel";
    }

    public String getAction() {
        return this.action;
    }

    public String getNeedback() {
        return this.needback;
    }

    @Override
    public int hashCode() {
        // Hashes action and then needback, in the same order equals compares them.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.action)
                                        , JceUtil.hashCode(this.needback)});
    }

    public void readFrom(JceInputStream _is) {
        // Reads tags 0 and 1 in the same order writeTo writes them. Each result goes through its
        // setter, replacing the constructor defaults.
        this.setAction(_is.readString(0, false));
        this.setNeedback(_is.readString(1, false));
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setNeedback(String needback) {
        this.needback = needback;
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is not null. With action null and needback set, only
        // tag 1 is written.
        if (null != this.action)
            _os.write(this.action, 0);
        if (null != this.needback)
            _os.write(this.needback, 1);
    }

    public static final Creator<OpenVirtualRoomSuperWordPanel> CREATOR = new Creator<OpenVirtualRoomSuperWordPanel>() {
        public OpenVirtualRoomSuperWordPanel createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // The default constructor fills both fields first, and readFrom then replaces them
            // with the decoded values.
            OpenVirtualRoomSuperWordPanel temp = new OpenVirtualRoomSuperWordPanel();
            temp.readFrom(_is);
            return temp;
        }

        public OpenVirtualRoomSuperWordPanel[] newArray(int size) {
            return new OpenVirtualRoomSuperWordPanel[size];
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
        // The whole struct crosses the Parcel as a single byte array.
        dest.writeByteArray(_os.toByteArray());
    }
}
