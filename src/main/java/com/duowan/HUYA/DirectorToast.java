/*
 * Holds one optional content string for a toast and moves it through the JCE tagged streams at tag
 * 0, with Parcel support built on the same writeTo/readFrom pair.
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

public class DirectorToast extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.DirectorToast";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DirectorToast";
    }

    @Nullable
    public String sContent = "";

    public DirectorToast() {
    }

    /**
     * Takes the content as given; a null value makes writeTo write nothing.
     */
    public DirectorToast(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Writes tag 0 only when sContent is not null, so a toast with null content serialises to an
     * empty field set.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sContent, "sContent");
    }

    /**
     * Returns null instead of throwing if CloneNotSupportedException is raised.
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
        // Needs the exact same class, so subclass instances never match.
        if (obj != null && DirectorToast.class == obj.getClass()) {
            DirectorToast directorToast = (DirectorToast) obj;
            if (JceUtil.equals(this.sContent, directorToast.sContent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sContent)});
    }

    /**
     * Reads tag 0 to match writeTo, passing false as the second argument.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sContent = jceInputStream.readString(0, false);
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
    
    public static final Parcelable.Creator<DirectorToast> CREATOR = new Parcelable.Creator<DirectorToast>() {
        @Override
        public DirectorToast createFromParcel(Parcel parcel) {
            // Decodes the same one byte array that writeToParcel wrote, using readFrom on a new
            // instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DirectorToast _obj = new DirectorToast();
            _obj.readFrom(_is);
            return _obj;
        }
        
        @Override
        public DirectorToast[] newArray(int size) {
            return new DirectorToast[size];
        }
    };
}
