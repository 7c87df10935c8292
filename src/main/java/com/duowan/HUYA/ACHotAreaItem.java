/*
 * Holds one entry made of two ints and six strings, and converts it between object form, the JCE
 * tagged binary stream and an Android Parcel. Each field has a fixed tag from 0 to 7 that writeTo
 * and readFrom must share; changing a tag on one side alone would misplace values when decoding.
 * The Parcel form is just the JCE bytes stored as one byte array, written by writeToParcel and
 * decoded by CREATOR. equals, hashCode and display walk the same eight fields in the same order.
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

public class ACHotAreaItem extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;

    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    /**
     * 描述
     */
    @Nullable
    public String sDesc = "";

    /**
     * 背景图
     */
    @Nullable
    public String sBgUrl = "";

    /**
     * 图标
     */
    @Nullable
    public String sIcon = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sTrace = "";

    public int iLogin = 0;

    /**
     * Leaves every field at its declared default: zero for both ints and an empty string for each
     * of the six strings.
     */
    public ACHotAreaItem() {

    }

    public ACHotAreaItem(int iType, String sTitle, String sDesc, String sBgUrl, String sIcon, String sAction, String sTrace, int iLogin) {
        this.iType = iType;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.sBgUrl = sBgUrl;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.sTrace = sTrace;
        this.iLogin = iLogin;
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone() gives, or null if that call throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACHotAreaItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACHotAreaItem";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.iType, "iType");
        ds.display(this.sTitle, "sTitle");
        ds.display(this.sDesc, "sDesc");
        ds.display(this.sBgUrl, "sBgUrl");
        ds.display(this.sIcon, "sIcon");
        ds.display(this.sAction, "sAction");
        ds.display(this.sTrace, "sTrace");
        ds.display(this.iLogin, "iLogin");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never compares equal even
        // when every field matches.
        if (null == o || ACHotAreaItem.class != o.getClass()) {
            return false;
        }

        ACHotAreaItem t = (ACHotAreaItem) o;
        return (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sDesc, t.sDesc)
                && JceUtil.equals(this.sBgUrl, t.sBgUrl) && JceUtil.equals(this.sIcon, t.sIcon) && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.sTrace, t.sTrace) && JceUtil.equals(this.iLogin, t.iLogin));
    }

    @Override
    public int hashCode() {
        // Field order matters here: swapping the values of sTitle and sDesc changes the hash even
        // though the same two strings are present.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.sBgUrl),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.sTrace),
                JceUtil.hashCode(this.iLogin)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 7 in the order writeTo emits them, and false marks each tag as not
        // required.
        this.iType = _is.read(this.iType, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sDesc = _is.readString(2, false);
        this.sBgUrl = _is.readString(3, false);
        this.sIcon = _is.readString(4, false);
        this.sAction = _is.readString(5, false);
        this.sTrace = _is.readString(6, false);
        this.iLogin = _is.read(this.iLogin, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // Each of the six strings is skipped when null, so a null sAction leaves tag 5 out of the
        // stream, while tags 0 and 7 are always written.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 2);
        }

        if (null != this.sBgUrl) {
            _os.write(this.sBgUrl, 3);
        }

        if (null != this.sIcon) {
            _os.write(this.sIcon, 4);
        }

        if (null != this.sAction) {
            _os.write(this.sAction, 5);
        }

        if (null != this.sTrace) {
            _os.write(this.sTrace, 6);
        }
        // Written last, after the optional strings, so tags leave in ascending order from 0 to 7.
        _os.write(this.iLogin, 7);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a fresh stream and stores the whole result as a single
        // byte array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACHotAreaItem> CREATOR = new Creator<ACHotAreaItem>() {
        @Override
        public ACHotAreaItem createFromParcel(Parcel in) {
            // Reads back the array stored by writeToParcel, wraps a stream around it and fills a
            // default instance through readFrom, so any tag missing from the bytes leaves that
            // field as readFrom sets it.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACHotAreaItem _result = new ACHotAreaItem();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ACHotAreaItem[] newArray(int size) {
            return new ACHotAreaItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework the contents hold no file descriptors or other special
        // objects.
        return 0;
    }
}
