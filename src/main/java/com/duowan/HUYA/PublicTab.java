/*
 * Describes a tab, with its ids, type, title, icon, background, text color, action, red-dot time
 * and parent tab id, and converts it between JCE bytes and Android parcels. Every field is set
 * through its setter, both in the constructors and in readFrom, so a subclass that overrides a
 * setter sees every stored value. readFrom and writeTo map the nine fields to tags 0 through 8.
 * writeToParcel and CREATOR carry the JCE bytes as one parcel byte array. All fields are
 * primitives or strings, and no static templates are used.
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

public class PublicTab extends JceStruct implements Cloneable, Parcelable
{
    public long lTabId = 0;

    public int iType = 0;

    public String sTitle = "";

    public String sIcon = "";

    public String sBack = "";

    public String sTextColor = "";

    public String sAction = "";

    public long lRedDotTime = 0;

    public long lParentTabId = 0;

    /**
     * Passes each field's own initial value to its setter. Field initializers have already run, so
     * the values stay 0 and empty strings, and the calls only matter when a setter is overridden.
     */
    public PublicTab ()
    {
        this.setLTabId(lTabId);
        this.setIType(iType);
        this.setSTitle(sTitle);
        this.setSIcon(sIcon);
        this.setSBack(sBack);
        this.setSTextColor(sTextColor);
        this.setSAction(sAction);
        this.setLRedDotTime(lRedDotTime);
        this.setLParentTabId(lParentTabId);
    }

    /**
     * Returns whatever super.clone() gives, or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lTabId, "lTabId");
        jd.display(this.iType, "iType");
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sIcon, "sIcon");
        jd.display(this.sBack, "sBack");
        jd.display(this.sTextColor, "sTextColor");
        jd.display(this.sAction, "sAction");
        jd.display(this.lRedDotTime, "lRedDotTime");
        jd.display(this.lParentTabId, "lParentTabId");
    }

    /**
     * Only an object of exactly this class can match. The fields are compared with JceUtil.equals
     * in tag order, and the first mismatch returns false.
     */
    public boolean equals(Object o)
    {
        boolean flag = true;
        if (this == o)
        {
            return true;
        }
        if (null == o || PublicTab.class != o.getClass())
        {
            return false;
        }

        PublicTab t = (PublicTab) o;
        flag = JceUtil.equals(this.lTabId, t.lTabId);
        if (!flag) return false;

        flag = JceUtil.equals(this.iType, t.iType);
        if (!flag) return false;

        flag = JceUtil.equals(this.sTitle, t.sTitle);
        if (!flag) return false;

        flag = JceUtil.equals(this.sIcon, t.sIcon);
        if (!flag) return false;

        flag = JceUtil.equals(this.sBack, t.sBack);
        if (!flag) return false;

        flag = JceUtil.equals(this.sTextColor, t.sTextColor);
        if (!flag) return false;

        flag = JceUtil.equals(this.sAction, t.sAction);
        if (!flag) return false;

        flag = JceUtil.equals(this.lRedDotTime, t.lRedDotTime);
        if (!flag) return false;

        flag = JceUtil.equals(this.lParentTabId, t.lParentTabId);
        if (!flag) return false;

        return flag;
    }

    /**
     * Covers the same nine fields as equals, so objects that compare equal hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.lTabId),
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.sTitle),
            JceUtil.hashCode(this.sIcon),
            JceUtil.hashCode(this.sBack),
            JceUtil.hashCode(this.sTextColor),
            JceUtil.hashCode(this.sAction),
            JceUtil.hashCode(this.lRedDotTime),
            JceUtil.hashCode(this.lParentTabId)
        });
    }

    /**
     * Each value goes through its setter. For the numeric tags 0, 1, 7 and 8, the current value is
     * passed as the fallback, so reading into a fresh instance leaves 0 where a tag is absent.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLTabId(_is.read(this.lTabId, 0, false));
        this.setIType(_is.read(this.iType, 1, false));
        this.setSTitle(_is.readString(2, false));
        this.setSIcon(_is.readString(3, false));
        this.setSBack(_is.readString(4, false));
        this.setSTextColor(_is.readString(5, false));
        this.setSAction(_is.readString(6, false));
        this.setLRedDotTime(_is.read(this.lRedDotTime, 7, false));
        this.setLParentTabId(_is.read(this.lParentTabId, 8, false));
    }

    /**
     * Numeric fields are always written and null strings are skipped. For example, a tab with
     * sIcon null writes tags 0, 1, 2, 4, 5, 6, 7 and 8 and leaves out tag 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lTabId, 0);
        _os.write(this.iType, 1);
        if (null != this.sTitle)
        {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sIcon)
        {
            _os.write(this.sIcon, 3);
        }
        if (null != this.sBack)
        {
            _os.write(this.sBack, 4);
        }
        if (null != this.sTextColor)
        {
            _os.write(this.sTextColor, 5);
        }
        if (null != this.sAction)
        {
            _os.write(this.sAction, 6);
        }
        _os.write(this.lRedDotTime, 7);
        _os.write(this.lParentTabId, 8);
    }

    /**
     * The getters and setters are plain field access with no validation. The fields are also
     * public, so direct assignment bypasses the setters.
     */
    public long getLTabId() {
        return lTabId;
    }

    public void setLTabId(long lTabId) {
        this.lTabId = lTabId;
    }
    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }
    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }
    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }
    public String getSBack() {
        return sBack;
    }

    public void setSBack(String sBack) {
        this.sBack = sBack;
    }
    public String getSTextColor() {
        return sTextColor;
    }

    public void setSTextColor(String sTextColor) {
        this.sTextColor = sTextColor;
    }
    public String getSAction() {
        return sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }
    public long getLRedDotTime() {
        return lRedDotTime;
    }

    public void setLRedDotTime(long lRedDotTime) {
        this.lRedDotTime = lRedDotTime;
    }
    public long getLParentTabId() {
        return lParentTabId;
    }

    public void setLParentTabId(long lParentTabId) {
        this.lParentTabId = lParentTabId;
    }

    /**
     * Routes every argument through its setter, as readFrom does; string arguments are stored
     * without null checks.
     */
    public PublicTab(long lTabId, int iType, String sTitle, String sIcon, String sBack, String sTextColor, String sAction, long lRedDotTime, long lParentTabId) {
        this.setLTabId(lTabId);
        this.setIType(iType);
        this.setSTitle(sTitle);
        this.setSIcon(sIcon);
        this.setSBack(sBack);
        this.setSTextColor(sTextColor);
        this.setSAction(sAction);
        this.setLRedDotTime(lRedDotTime);
        this.setLParentTabId(lParentTabId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PublicTab> CREATOR = new Creator<PublicTab>()
    {
        @Override
        public PublicTab createFromParcel(Parcel parcel)
        {
            // Builds the object with the no-arg constructor, then readFrom overwrites each field
            // from the bytes written by writeToParcel.
            byte[] temp = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(temp);
            PublicTab jceObj = new PublicTab();
            jceObj.readFrom(is);
            return jceObj;
        }

        @Override
        public PublicTab[] newArray(int size)
        {
            return new PublicTab[size];
        }
    };

    /**
     * Returns the short JCE name; fullClassName returns the package-qualified one.
     */
    public String className()
    {
        return "HUYA.PublicTab";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PublicTab";
    }
}
