/*
 * Holds a single optional name string for a popup button and moves it through the JCE tagged
 * streams at tag 0, with Parcel support built on the same writeTo/readFrom pair.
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

public class DirectorPopupButton extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.DirectorPopupButton";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DirectorPopupButton";
    }

    @Nullable
    public String sName = "";

    public DirectorPopupButton() {
    }

    /**
     * Accepts null, which makes writeTo emit nothing at all.
     */
    public DirectorPopupButton(String sName) {
        this.sName = sName;
    }

    /**
     * Writes tag 0 only when sName is not null, so a button with a null name serialises to no
     * fields.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sName, "sName");
    }

    /**
     * Yields null instead of throwing when CloneNotSupportedException occurs.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison: a subclass instance is never equal to this one.
        if (obj != null && DirectorPopupButton.class == obj.getClass()) {
            DirectorPopupButton directorPopupButton = (DirectorPopupButton) obj;
            if (JceUtil.equals(this.sName, directorPopupButton.sName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sName)});
    }

    /**
     * Must use the same tag 0 as writeTo; false is passed as the second argument.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<DirectorPopupButton> CREATOR = new Parcelable.Creator<DirectorPopupButton>() {
        @Override
        public DirectorPopupButton createFromParcel(Parcel parcel) {
            // Reads back the one byte array from writeToParcel and fills a new instance through
            // readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DirectorPopupButton _obj = new DirectorPopupButton();
            _obj.readFrom(_is);
            return _obj;
        }
        
        @Override
        public DirectorPopupButton[] newArray(int size) {
            return new DirectorPopupButton[size];
        }
    };
}
