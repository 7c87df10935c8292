/*
 * Holds three nullable strings, sIcon, sText and sAction, and converts them between Jce tagged
 * binary form at tags 0 to 2 and Android Parcels. The fields are public and read and written
 * directly; the class has no getters or setters. writeToParcel stores the Jce bytes as one array,
 * and CREATOR decodes them back into a new instance through readFrom. equals and hashCode compare
 * the same three fields.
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

public class TemplateLiveEntry extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sText = "";
    @Nullable
    public String sAction = "";


    /**
     * Leaves the field initializers in place, so all three strings start empty rather than null.
     */
    public TemplateLiveEntry()  {
    }

    public TemplateLiveEntry(String sIcon, String sText, String sAction)  {
        this.sIcon = sIcon;
        this.sText = sText;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.TemplateLiveEntry";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TemplateLiveEntry";
    }

    /**
     * Shallow copy that shares the same String objects; returns null if cloning throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sIcon, "sIcon");
        _os.display(sText, "sText");
        _os.display(sAction, "sAction");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || TemplateLiveEntry.class != o.getClass()) {
            return false;
        }

        TemplateLiveEntry t = (TemplateLiveEntry) o;
        return (JceUtil.equals(sIcon, t.sIcon) && JceUtil.equals(sText, t.sText) && JceUtil.equals(sAction, t.sAction));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sIcon), JceUtil.hashCode(sText), JceUtil.hashCode(sAction)});
    }

    /**
     * All three tags are optional and are read in the order writeTo emits them. The results are
     * assigned straight to the fields.
     */
    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
        this.sText = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
    }

    /**
     * Only non-null strings are written, so a null field drops its tag from the stream while an
     * empty string still appears.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
        }
        if (this.sText != null) {
            _os.write(this.sText, 1);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array stored by writeToParcel: warp attaches it to the input stream, and
     * readFrom fills a new instance.
     */
    public static final Creator<TemplateLiveEntry> CREATOR = new Creator<TemplateLiveEntry>() {
        @Override
        public TemplateLiveEntry createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TemplateLiveEntry templateLiveEntry = new TemplateLiveEntry();
            templateLiveEntry.readFrom(jceInputStream);
            return templateLiveEntry;
        }

        @Override
        public TemplateLiveEntry[] newArray(int size) {
            return new TemplateLiveEntry[size];
        }
    };

}
