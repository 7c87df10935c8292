/*
 * Describes one item made of four strings and two ints, encoded as JCE tags 0 to 5 in field order.
 * readFrom and writeTo must keep that tag order in step, and the Parcelable methods pass the
 * struct through the same encoding as a single byte array. The four strings are written only when
 * non-null, while the two ints are written every time.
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

public class MMyTabItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String iId;

    @Nullable
    public String sTitle;

    @Nullable
    public String sIcon;

    @Nullable
    public String sActionUrl;

    /**
     * Int at tag 4, written every time; when tag 4 is absent, readFrom keeps the value this field
     * already holds.
     */
    public int iIsNew;

    public int iIsCheckLogin;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Strings start empty and ints at 0, so a default instance encodes all six tags.
     */
    public MMyTabItem() {
        this.iId = "";
        this.sTitle = "";
        this.sIcon = "";
        this.sActionUrl = "";
        this.iIsNew = 0;
        this.iIsCheckLogin = 0;
    }

    /**
     * Arguments follow tag order 0 to 5; any string passed as null drops its tag from writeTo.
     */
    public MMyTabItem(String iId, String sTitle, String sIcon, String sActionUrl, int iIsNew, int iIsCheckLogin) {
        this.iId = "";
        this.sTitle = "";
        this.sIcon = "";
        this.sActionUrl = "";
        this.iIsNew = 0;
        this.iIsCheckLogin = 0;
        this.iId = iId;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.sActionUrl = sActionUrl;
        this.iIsNew = iIsNew;
        this.iIsCheckLogin = iIsCheckLogin;
    }

    public String className() {
        return "HUYA.MMyTabItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MMyTabItem";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.iIsNew, "iIsNew");
        jceDisplayer.display(this.iIsCheckLogin, "iIsCheckLogin");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MMyTabItem.class != obj.getClass()) {
            return false;
        }
        MMyTabItem mMyTabItem = (MMyTabItem) obj;
        // Compares the six fields in tag order and returns false at the first one that differs.
        if (!JceUtil.equals(this.iId, mMyTabItem.iId) || !JceUtil.equals(this.sTitle, mMyTabItem.sTitle) || !JceUtil.equals(this.sIcon, mMyTabItem.sIcon) || !JceUtil.equals(this.sActionUrl, mMyTabItem.sActionUrl) || !JceUtil.equals(this.iIsNew, mMyTabItem.iIsNew) || !JceUtil.equals(this.iIsCheckLogin, mMyTabItem.iIsCheckLogin)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Reduces the same six fields that equals compares to ints through JceUtil, then combines
        // them with Arrays.hashCode, where the position of each entry affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iIsNew), JceUtil.hashCode(this.iIsCheckLogin)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iId = jceInputStream.readString(0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sActionUrl = jceInputStream.readString(3, false);
        // Ints pass their current value as the fallback, so a stream lacking tag 4 or 5 leaves
        // iIsNew or iIsCheckLogin as the constructor set it, which is 0 for a default instance.
        this.iIsNew = jceInputStream.read(this.iIsNew, 4, false);
        this.iIsCheckLogin = jceInputStream.read(this.iIsCheckLogin, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is null-checked; for example, with sIcon null the output carries tags 0, 1,
        // 3, 4 and 5.
        if (this.iId != null) {
            jceOutputStream.write(this.iId, 0);
        }
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 2);
        }
        if (this.sActionUrl != null) {
            jceOutputStream.write(this.sActionUrl, 3);
        }
        jceOutputStream.write(this.iIsNew, 4);
        jceOutputStream.write(this.iIsCheckLogin, 5);
    }

    public static final Creator<MMyTabItem> CREATOR = new Creator<MMyTabItem>() {
        // Rebuilds the item from the byte array written by writeToParcel, starting from a default
        // instance.
        public MMyTabItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MMyTabItem mMyTabItem = new MMyTabItem();
            mMyTabItem.readFrom(jceInputStream);
            return mMyTabItem;
        }

        public MMyTabItem[] newArray(int size) {
            return new MMyTabItem[size];
        }
    };

    /**
     * flags does not change the output; writeTo fills a fresh stream, and its bytes go into the
     * Parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
