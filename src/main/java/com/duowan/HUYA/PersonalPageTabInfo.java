/*
 * Holds one tab's settings: a title, selected and unselected images, an icon, an action string, an
 * icon style, icon sizes for both states, a tab id and a group. It converts them to and from the
 * Jce tagged binary format and Android parcels. writeTo and readFrom pair each field with a fixed
 * tag from 0 to 12. writeToParcel and CREATOR reuse that same encoding by wrapping it in one byte
 * array. equals, hashCode and display all cover the same thirteen fields, so a new field has to be
 * added to each of them and to the all-argument constructor.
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

/**
 * Strings start as empty strings and ints as 0, so a default instance has every field set; the
 * strings are marked nullable because the all-argument constructor stores whatever it is given.
 */
public class PersonalPageTabInfo extends JceStruct implements Cloneable, Parcelable {


    /**
     * Tag名称
     */
    @Nullable
    public String sTitle = "";

    /**
     * Tag选中态
     */
    @Nullable
    public String sTabSelected = "";

    /**
     * Tag未选中态
     */
    @Nullable
    public String sTabUnSelected = "";

    /**
     * Tag Icon
     */
    @Nullable
    public String sTabIcon = "";

    /**
     * 默认Tab
     */
    public int iDefaultTab = 0;

    /**
     * 点击事件配置信息
     */
    @Nullable
    public String sAction = "";

    /**
     * Icon样式
     */
    public int iTabType = 0;

    /**
     * Icon大小配置选中态宽度
     */
    public int iSelectedWidth = 0;

    /**
     * Icon大小配置选中态高度
     */
    public int iSelectedHeight = 0;

    /**
     * Icon大小配置未选中态宽度
     */
    public int iUnSelectedWidth = 0;

    /**
     * Icon大小配置未选中态高度
     */
    public int iUnSelectedHeight = 0;

    /**
     * TAB在后台配置的ID
     */
    public int iTabId = 0;

    /**
     * TAB分组
     */
    public int iGid = 0;

    /**
     * Leaves every field at its declared default; createFromParcel starts from this state before
     * readFrom overwrites fields.
     */
    public PersonalPageTabInfo() {

    }

    /**
     * Object.clone makes a field-by-field copy, so the copy shares the original's string
     * references, which cannot change. If CloneNotSupportedException is caught the method returns
     * null, so callers that cast the result must allow for that.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field's value and name at the given nesting level, in tag order, for debug
     * output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sTitle, "sTitle");
        _ds.display(sTabSelected, "sTabSelected");
        _ds.display(sTabUnSelected, "sTabUnSelected");
        _ds.display(sTabIcon, "sTabIcon");
        _ds.display(iDefaultTab, "iDefaultTab");
        _ds.display(sAction, "sAction");
        _ds.display(iTabType, "iTabType");
        _ds.display(iSelectedWidth, "iSelectedWidth");
        _ds.display(iSelectedHeight, "iSelectedHeight");
        _ds.display(iUnSelectedWidth, "iUnSelectedWidth");
        _ds.display(iUnSelectedHeight, "iUnSelectedHeight");
        _ds.display(iTabId, "iTabId");
        _ds.display(iGid, "iGid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals a PersonalPageTabInfo.
        if (_o == null || PersonalPageTabInfo.class != _o.getClass()) return false;

        PersonalPageTabInfo _t = (PersonalPageTabInfo) _o;
        // All thirteen fields must match; for example, two tabs that differ only in iGid are
        // unequal.
        return (JceUtil.equals(sTitle, _t.sTitle)) && (JceUtil.equals(sTabSelected, _t.sTabSelected)) && (JceUtil.equals(sTabUnSelected, _t.sTabUnSelected)) && (JceUtil.equals(sTabIcon, _t.sTabIcon)) && (JceUtil.equals(iDefaultTab, _t.iDefaultTab)) && (JceUtil.equals(sAction, _t.sAction)) && (JceUtil.equals(iTabType, _t.iTabType)) && (JceUtil.equals(iSelectedWidth, _t.iSelectedWidth)) && (JceUtil.equals(iSelectedHeight, _t.iSelectedHeight)) && (JceUtil.equals(iUnSelectedWidth, _t.iUnSelectedWidth)) && (JceUtil.equals(iUnSelectedHeight, _t.iUnSelectedHeight)) && (JceUtil.equals(iTabId, _t.iTabId)) && (JceUtil.equals(iGid, _t.iGid));
    }

    @Override
    public int hashCode() {
        // Takes one JceUtil hash per field and combines them with Arrays.hashCode, over the same
        // fields equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sTabSelected),
                JceUtil.hashCode(sTabUnSelected),
                JceUtil.hashCode(sTabIcon),
                JceUtil.hashCode(iDefaultTab),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(iTabType),
                JceUtil.hashCode(iSelectedWidth),
                JceUtil.hashCode(iSelectedHeight),
                JceUtil.hashCode(iUnSelectedWidth),
                JceUtil.hashCode(iUnSelectedHeight),
                JceUtil.hashCode(iTabId),
                JceUtil.hashCode(iGid),
                });
    }

    /**
     * Fields are looked up by tag rather than by position, and every read passes false as the
     * required flag, so a missing tag is not treated as an error.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(0, false);
        this.sTabSelected = _is.readString(1, false);
        this.sTabUnSelected = _is.readString(2, false);
        this.sTabIcon = _is.readString(3, false);
        // The current value goes in as the fallback, so if tag 4 is absent iDefaultTab keeps its
        // value (0 on a fresh object).
        this.iDefaultTab = _is.read(this.iDefaultTab, 4, false);
        this.sAction = _is.readString(5, false);
        this.iTabType = _is.read(this.iTabType, 6, false);
        this.iSelectedWidth = _is.read(this.iSelectedWidth, 7, false);
        this.iSelectedHeight = _is.read(this.iSelectedHeight, 8, false);
        this.iUnSelectedWidth = _is.read(this.iUnSelectedWidth, 9, false);
        this.iUnSelectedHeight = _is.read(this.iUnSelectedHeight, 10, false);
        this.iTabId = _is.read(this.iTabId, 11, false);
        this.iGid = _is.read(this.iGid, 12, false);
    }

    /**
     * Each tag here must match the one readFrom uses for the same field; changing a number breaks
     * exchange with data encoded under the old one.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so its tag is missing from the output instead of being written
        // as an empty value.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sTabSelected) {
            _os.write(this.sTabSelected, 1);
        }
        if (null != this.sTabUnSelected) {
            _os.write(this.sTabUnSelected, 2);
        }
        if (null != this.sTabIcon) {
            _os.write(this.sTabIcon, 3);
        }
        // Int fields are written unconditionally, so a 0 is sent explicitly.
        _os.write(this.iDefaultTab, 4);
        if (null != this.sAction) {
            _os.write(this.sAction, 5);
        }
        _os.write(this.iTabType, 6);
        _os.write(this.iSelectedWidth, 7);
        _os.write(this.iSelectedHeight, 8);
        _os.write(this.iUnSelectedWidth, 9);
        _os.write(this.iUnSelectedHeight, 10);
        _os.write(this.iTabId, 11);
        _os.write(this.iGid, 12);
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is simply writeTo's Jce bytes in one array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        parcel.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<PersonalPageTabInfo> CREATOR = new Parcelable.Creator<PersonalPageTabInfo>()
    {
        public PersonalPageTabInfo createFromParcel(Parcel parcel)
        {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // so these two calls must stay paired.
            byte[] buf = parcel.createByteArray();
            JceInputStream bufferReader = new JceInputStream();
            // warp points the stream at the bytes before readFrom consumes them.
            bufferReader.warp(buf);
            PersonalPageTabInfo jceObj = new PersonalPageTabInfo();
            jceObj.readFrom(bufferReader);
            return jceObj;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public PersonalPageTabInfo[] newArray(int size) {
            return new PersonalPageTabInfo[size];
        }
    };

    /**
     * Stores every argument as given, including null strings, which writeTo then leaves out of the
     * encoding.
     */
    public PersonalPageTabInfo(String sTitle, String sTabSelected, String sTabUnSelected, String sTabIcon, int iDefaultTab, String sAction, int iTabType, int iSelectedWidth, int iSelectedHeight, int iUnSelectedWidth, int iUnSelectedHeight, int iTabId, int iGid) {
        this.sTitle = sTitle;
        this.sTabSelected = sTabSelected;
        this.sTabUnSelected = sTabUnSelected;
        this.sTabIcon = sTabIcon;
        this.iDefaultTab = iDefaultTab;
        this.sAction = sAction;
        this.iTabType = iTabType;
        this.iSelectedWidth = iSelectedWidth;
        this.iSelectedHeight = iSelectedHeight;
        this.iUnSelectedWidth = iUnSelectedWidth;
        this.iUnSelectedHeight = iUnSelectedHeight;
        this.iTabId = iTabId;
        this.iGid = iGid;
    }

    /**
     * Returns a fixed package-qualified name, so it does not change for subclasses unless they
     * override it.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageTabInfo";
    }

    /**
     * Same name without the com.duowan prefix.
     */
    public String className() {
        return "HUYA.PersonalPageTabInfo";
    }

}
