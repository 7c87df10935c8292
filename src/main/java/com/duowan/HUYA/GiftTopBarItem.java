/*
 * Holds one gift top bar entry (an integer id and two strings) and moves it through the Jce tagged
 * binary format. writeTo encodes iId under tag 0, sIcon under tag 1 and sUrl under tag 2, and
 * readFrom decodes the same tags, so the two methods must change together. The Parcelable path
 * reuses that encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR rebuilds
 * a fresh instance from them through readFrom. equals, hashCode and display all walk the same
 * three fields.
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

public class GiftTopBarItem extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;

    @Nullable
    public String sIcon = "";

    @Nullable
    public String sUrl = "";

    public GiftTopBarItem() {
    }

    /**
     * Object.clone copies field by field, so the copy shares the same String references; the catch
     * returns null instead of throwing.
     */
    public Object clone() {
        try {
            return (GiftTopBarItem)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    /**
     * Equal only to an object of exactly this class, not a subclass, whose three fields all match
     * under JceUtil.equals; result stays false unless the innermost check is reached.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GiftTopBarItem.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GiftTopBarItem)object;
                result = mismatch;
                if (JceUtil.equals(this.iId, ((GiftTopBarItem)object).iId)) {
                    result = mismatch;
                    if (JceUtil.equals(this.sIcon, ((GiftTopBarItem)object).sIcon)) {
                        result = mismatch;
                        if (JceUtil.equals(this.sUrl, ((GiftTopBarItem)object).sUrl)) {
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GiftTopBarItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftTopBarItem";
    }

    /**
     * Feeds the per-field JceUtil hashes to Arrays.hashCode over the same fields equals compares,
     * so equal items hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iId)), Integer.valueOf(JceUtil.hashCode((Object)this.sIcon)), Integer.valueOf(JceUtil.hashCode((Object)this.sUrl))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // No tag is required, and the current iId is passed in as the value to fall back on when
        // tag 0 is absent.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sIcon = jceInputStream.readString(1, false);
        this.sUrl = jceInputStream.readString(2, false);
    }

    /**
     * iId is always written, but a null string is left out, so new GiftTopBarItem(7, null, "a")
     * emits only tags 0 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        String value = this.sIcon;
        if (value != null) {
            jceOutputStream.write(value, 1);
        }
        if ((value = this.sUrl) != null) {
            jceOutputStream.write(value, 2);
        }
    }

    public GiftTopBarItem(int iId, String sIcon, String sUrl) {
        this.iId = iId;
        this.sIcon = sIcon;
        this.sUrl = sUrl;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the parcel carries only the Jce bytes, and describeContents reports no
     * special contents.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GiftTopBarItem> CREATOR = new Parcelable.Creator<GiftTopBarItem>(){

        public GiftTopBarItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GiftTopBarItem giftTopBarItem = new GiftTopBarItem();
            giftTopBarItem.readFrom(jceInputStream);
            return giftTopBarItem;
        }

        public GiftTopBarItem[] newArray(int size) {
            return new GiftTopBarItem[size];
        }
    };

}
