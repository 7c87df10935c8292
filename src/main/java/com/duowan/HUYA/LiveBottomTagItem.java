/*
 * Holds a tag item of three fields (a name string, an icon string and an int type) and converts it
 * between two encodings: JCE tagged binary through writeTo and readFrom, and an Android Parcel,
 * where writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them into a new
 * instance. The tag numbers 0, 1 and 2 used by writeTo must match those read by readFrom, or a
 * parcelled copy comes back with fields missing or in the wrong slots. equals, hashCode and
 * display cover the same three fields in the same order.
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

public class LiveBottomTagItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Only reads bytes produced by writeToParcel of this same class: the parcel must hold exactly
     * one byte array, which is wrapped in a JCE stream and decoded by tag number into a
     * default-constructed item.
     */
    public static final Parcelable.Creator<LiveBottomTagItem> CREATOR = new Parcelable.Creator<LiveBottomTagItem>() {
        @Override
        public LiveBottomTagItem createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buf);
            LiveBottomTagItem res = new LiveBottomTagItem();
            res.readFrom(inputStream);
            return res;
        }

        @Override
        public LiveBottomTagItem[] newArray(int size) {
            return new LiveBottomTagItem[size];
        }
    };

    public String sName = "";

    public String sIcon = "";

    public int iType = 0;

    /**
     * Object.clone copies the fields one by one, so the copy shares the same String objects; the
     * catch only comes into play if the class stops implementing Cloneable, and then null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is not used; the parcel gets the whole JCE encoding as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Passing each field back through its setter changes nothing, so a new item keeps its initial
     * values: empty name and icon, type 0.
     */
    public LiveBottomTagItem() {
        this.setSName(this.sName);
        this.setSIcon(this.sIcon);
        this.setIType(this.iType);
    }

    public LiveBottomTagItem(String sName, String sIcon, int iType) {
        this.setSName(sName);
        this.setSIcon(sIcon);
        this.setIType(iType);
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iType, "iType");
    }

    /**
     * Needs the exact same runtime class, so a subclass instance is never equal to a plain one,
     * then compares all three fields through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveBottomTagItem.class != o.getClass()) {
            return false;
        }
        LiveBottomTagItem t = (LiveBottomTagItem) o;
        return (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.sIcon, t.sIcon))
                && (JceUtil.equals(this.iType, t.iType));
    }

    /**
     * Arrays.hashCode folds the three field hashes as 31*(31*(31+a)+b)+c, using the same fields as
     * equals so equal items hash alike.
     */
    public int hashCode() {
        int[] values = new int[] {
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iType)
        };
        return Arrays.hashCode(values);
    }

    public void readFrom(JceInputStream _is) {
        this.setSName(_is.readString(0, false));
        this.setSIcon(_is.readString(1, false));
        // The current iType is passed as the default for tag 2, so a stream without that tag
        // leaves the type already set in place.
        this.setIType(_is.read(this.iType, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are left out of the stream, while iType is always written; for example a
        // null sName with type 5 encodes only tags 1 and 2.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }
        _os.write(this.iType, 2);
    }

    public String className() {
        return "HUYA.LiveBottomTagItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBottomTagItem";
    }
}
