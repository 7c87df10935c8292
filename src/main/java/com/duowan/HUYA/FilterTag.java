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
 * FilterTag: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class FilterTag extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sImage = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sId = "";
    /** type */
    public int iType = 0;
    @Nullable
    public String sBack = "";
    @Nullable
    public String sTextColor = "";
    /** action url opened on click */
    @Nullable
    public String sAction = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sParentTagId = "";
    public int iLBS = 0;
    public int iTime = 0;
    public int iSubscription = 0;
    public int iAddAnchor = 0;

    public FilterTag() {
    }

    public FilterTag(String sImage, String sName, String sId, int iType, String sBack, String sTextColor, String sAction, String sDesc, String sParentTagId, int iLBS, int iTime, int iSubscription, int iAddAnchor) {
        this.sImage = sImage;
        this.sName = sName;
        this.sId = sId;
        this.iType = iType;
        this.sBack = sBack;
        this.sTextColor = sTextColor;
        this.sAction = sAction;
        this.sDesc = sDesc;
        this.sParentTagId = sParentTagId;
        this.iLBS = iLBS;
        this.iTime = iTime;
        this.iSubscription = iSubscription;
        this.iAddAnchor = iAddAnchor;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sName, "sName");
        _ds.display(this.sId, "sId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sBack, "sBack");
        _ds.display(this.sTextColor, "sTextColor");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sParentTagId, "sParentTagId");
        _ds.display(this.iLBS, "iLBS");
        _ds.display(this.iTime, "iTime");
        _ds.display(this.iSubscription, "iSubscription");
        _ds.display(this.iAddAnchor, "iAddAnchor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FilterTag.class != o.getClass()) {
            return false;
        }
        FilterTag t = (FilterTag) o;
        return JceUtil.equals(this.sImage, t.sImage)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sId, t.sId)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sBack, t.sBack)
                && JceUtil.equals(this.sTextColor, t.sTextColor)
                && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.sDesc, t.sDesc)
                && JceUtil.equals(this.sParentTagId, t.sParentTagId)
                && JceUtil.equals(this.iLBS, t.iLBS)
                && JceUtil.equals(this.iTime, t.iTime)
                && JceUtil.equals(this.iSubscription, t.iSubscription)
                && JceUtil.equals(this.iAddAnchor, t.iAddAnchor);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sBack), JceUtil.hashCode(this.sTextColor), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sParentTagId), JceUtil.hashCode(this.iLBS), JceUtil.hashCode(this.iTime), JceUtil.hashCode(this.iSubscription), JceUtil.hashCode(this.iAddAnchor)});
    }

    public void readFrom(JceInputStream _is) {
        this.sImage = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        this.sId = _is.readString(2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.sBack = _is.readString(4, false);
        this.sTextColor = _is.readString(5, false);
        this.sAction = _is.readString(6, false);
        this.sDesc = _is.readString(7, false);
        this.sParentTagId = _is.readString(8, false);
        this.iLBS = _is.read(this.iLBS, 9, false);
        this.iTime = _is.read(this.iTime, 10, false);
        this.iSubscription = _is.read(this.iSubscription, 11, false);
        this.iAddAnchor = _is.read(this.iAddAnchor, 12, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sImage != null) {
            _os.write(this.sImage, 0);
        }
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sId != null) {
            _os.write(this.sId, 2);
        }
        _os.write(this.iType, 3);
        if (this.sBack != null) {
            _os.write(this.sBack, 4);
        }
        if (this.sTextColor != null) {
            _os.write(this.sTextColor, 5);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 6);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 7);
        }
        if (this.sParentTagId != null) {
            _os.write(this.sParentTagId, 8);
        }
        _os.write(this.iLBS, 9);
        _os.write(this.iTime, 10);
        _os.write(this.iSubscription, 11);
        _os.write(this.iAddAnchor, 12);
    }

    public String getName() {
        return sName;
    }

    public void setName(String sName) {
        this.sName = sName;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FilterTag> CREATOR = new Parcelable.Creator<FilterTag>() {
        public FilterTag createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            FilterTag result = new FilterTag();
            result.readFrom(_is);
            return result;
        }

        public FilterTag[] newArray(int size) {
            return new FilterTag[size];
        }
    };

    public String className() {
        return "HUYA.FilterTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FilterTag";
    }
}
