/*
 * Holds one row of nine fields and converts it to and from the JCE tagged binary format, with each
 * field on a fixed tag from 0 to 8. writeTo and readFrom use the same tag for each field, so bytes
 * written by one can be read back by the other. writeToParcel and CREATOR carry those bytes
 * through an Android Parcel as a single byte array. equals, hashCode and display walk the same
 * nine fields, so a new field has to be added to each of them, to both tag methods and to the
 * constructors.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MyPageEntryRow extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and built on the first readFrom call; its single default element
     * only tells the stream what element type to decode for tag 8.
     */
    public static ArrayList<EntryScrollItem> cache_vScrollItem;
    public String sId;
    public String sName;
    public String sIconUrl;
    public String sActionUrl;
    /**
     * Always written under tag 4, even when zero, unlike the string fields, which are skipped when
     * null.
     */
    public long lRedTime;
    public String sRedContent;
    public String sNoRedContent;
    /**
     * Always written under tag 7, even when zero.
     */
    public int iRedNum;
    /**
     * May be null; writeTo then leaves tag 8 out of the bytes.
     */
    public ArrayList<EntryScrollItem> vScrollItem;

    /**
     * Strings start empty and numbers start at zero. The setter calls below reassign those same
     * values, so the result matches the field assignments alone.
     */
    public MyPageEntryRow() {
        this.sId = "";
        this.sName = "";
        this.sIconUrl = "";
        this.sActionUrl = "";
        this.lRedTime = 0L;
        this.sRedContent = "";
        this.sNoRedContent = "";
        this.iRedNum = 0;
        this.vScrollItem = null;
        setSId(sId);
        setSName(sName);
        setSIconUrl(sIconUrl);
        setSActionUrl(sActionUrl);
        setLRedTime(lRedTime);
        setSRedContent(sRedContent);
        setSNoRedContent(sNoRedContent);
        setIRedNum(iRedNum);
        setVScrollItem(vScrollItem);
    }

    /**
     * Each argument goes through its setter unchecked. A null string or list stays null, and
     * writeTo then omits that tag. The list reference is stored as given, so the caller and this
     * row share it.
     */
    public MyPageEntryRow(String sId, String sName, String sIconUrl, String sActionUrl, long lRedTime, String sRedContent, String sNoRedContent, int iRedNum, ArrayList<EntryScrollItem> vScrollItem) {
        this.sId = "";
        this.sName = "";
        this.sIconUrl = "";
        this.sActionUrl = "";
        this.lRedTime = 0L;
        this.sRedContent = "";
        this.sNoRedContent = "";
        this.iRedNum = 0;
        this.vScrollItem = null;
        setSId(sId);
        setSName(sName);
        setSIconUrl(sIconUrl);
        setSActionUrl(sActionUrl);
        setLRedTime(lRedTime);
        setSRedContent(sRedContent);
        setSNoRedContent(sNoRedContent);
        setIRedNum(iRedNum);
        setVScrollItem(vScrollItem);
    }

    /**
     * Shallow copy through Object.clone, so the copy shares this row's vScrollItem list. The
     * exception is swallowed, so the result is null if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its name in tag order; level is passed through to JceDisplayer as
     * the indentation level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sId, "sId");
        displayer.display(this.sName, "sName");
        displayer.display(this.sIconUrl, "sIconUrl");
        displayer.display(this.sActionUrl, "sActionUrl");
        displayer.display(this.lRedTime, "lRedTime");
        displayer.display(this.sRedContent, "sRedContent");
        displayer.display(this.sNoRedContent, "sNoRedContent");
        displayer.display(this.iRedNum, "iRedNum");
        displayer.display(this.vScrollItem, "vScrollItem");
    }

    /**
     * Requires exactly this class, so an instance of a subclass never compares equal. Otherwise it
     * compares the nine fields in tag order and stops at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MyPageEntryRow.class != o.getClass()) {
            return false;
        } else {
            MyPageEntryRow row = (MyPageEntryRow) o;
            return !JceUtil.equals(this.sId, row.sId) ? false : (!JceUtil.equals(this.sName, row.sName) ? false : (!JceUtil.equals(this.sIconUrl, row.sIconUrl) ? false : (!JceUtil.equals(this.sActionUrl, row.sActionUrl) ? false : (!JceUtil.equals(this.lRedTime, row.lRedTime) ? false : (!JceUtil.equals(this.sRedContent, row.sRedContent) ? false : (!JceUtil.equals(this.sNoRedContent, row.sNoRedContent) ? false : (!JceUtil.equals(this.iRedNum, row.iRedNum) ? false : JceUtil.equals(this.vScrollItem, row.vScrollItem))))))));
        }
    }

    /**
     * Same JCE type name as className, but with the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.MyPageEntryRow";
    }

    public String className() {
        return "HUYA.MyPageEntryRow";
    }

    public int getIRedNum() {
        return this.iRedNum;
    }

    public long getLRedTime() {
        return this.lRedTime;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public String getSId() {
        return this.sId;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSNoRedContent() {
        return this.sNoRedContent;
    }

    public String getSRedContent() {
        return this.sRedContent;
    }

    public ArrayList<EntryScrollItem> getVScrollItem() {
        return this.vScrollItem;
    }

    /**
     * Hashes the same nine fields that equals compares, so equal rows get equal hash codes.
     * Arrays.hashCode folds the per-field values in tag order.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.lRedTime), JceUtil.hashCode(this.sRedContent), JceUtil.hashCode(this.sNoRedContent), JceUtil.hashCode(this.iRedNum), JceUtil.hashCode(this.vScrollItem)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 8 in order, and none is required. For the two numbers the current value is
     * passed as the default, so a missing tag 4 or 7 leaves lRedTime or iRedNum unchanged; on a
     * fresh row from CREATOR that value is zero.
     */
    public void readFrom(JceInputStream stream) {
        this.setSId(stream.readString(0, false));
        this.setSName(stream.readString(1, false));
        this.setSIconUrl(stream.readString(2, false));
        this.setSActionUrl(stream.readString(3, false));
        this.setLRedTime(stream.read(this.lRedTime, 4, false));
        this.setSRedContent(stream.readString(5, false));
        this.setSNoRedContent(stream.readString(6, false));
        this.setIRedNum(stream.read(this.iRedNum, 7, false));
        // The template is built once, then reused by every later readFrom on any instance.
        if (cache_vScrollItem == null) {
            cache_vScrollItem = new ArrayList();
            EntryScrollItem item = new EntryScrollItem();
            cache_vScrollItem.add(item);
        }

        this.setVScrollItem((ArrayList) stream.read(cache_vScrollItem, 8, false));
    }

    public void setIRedNum(int iRedNum) {
        this.iRedNum = iRedNum;
    }

    public void setLRedTime(long lRedTime) {
        this.lRedTime = lRedTime;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSNoRedContent(String sNoRedContent) {
        this.sNoRedContent = sNoRedContent;
    }

    public void setSRedContent(String sRedContent) {
        this.sRedContent = sRedContent;
    }

    public void setVScrollItem(ArrayList<EntryScrollItem> vScrollItem) {
        this.vScrollItem = vScrollItem;
    }

    /**
     * Writes in the tag order readFrom expects. Null strings and a null list are skipped, while
     * tags 4 and 7 are always present.
     */
    public void writeTo(JceOutputStream stream) {
        String value = this.sId;
        if (value != null) {
            stream.write(value, 0);
        }

        value = this.sName;
        if (value != null) {
            stream.write(value, 1);
        }

        value = this.sIconUrl;
        if (value != null) {
            stream.write(value, 2);
        }

        value = this.sActionUrl;
        if (value != null) {
            stream.write(value, 3);
        }

        stream.write(this.lRedTime, 4);
        value = this.sRedContent;
        if (value != null) {
            stream.write(value, 5);
        }

        value = this.sNoRedContent;
        if (value != null) {
            stream.write(value, 6);
        }

        stream.write(this.iRedNum, 7);
        ArrayList items = this.vScrollItem;
        if (items != null) {
            stream.write(items, 8);
        }

    }

    /**
     * Serialises through writeTo into one byte array. createFromParcel reads that array back with
     * createByteArray, so the two sides must stay in step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and runs readFrom on a fresh default row.
     */
    public static final Creator<MyPageEntryRow> CREATOR = new Creator<MyPageEntryRow>() {
        public MyPageEntryRow createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MyPageEntryRow row = new MyPageEntryRow();
            row.readFrom(stream);
            return row;
        }

        public MyPageEntryRow[] newArray(int size) {
            return new MyPageEntryRow[size];
        }
    };
}
