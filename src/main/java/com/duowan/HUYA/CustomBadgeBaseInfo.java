/*
 * Describes the base data of a custom badge: three strings (sLevelUrl, sSFUrl, sFloorAstrict) and
 * a list of CustomBadgeIconBase entries. All four are reference fields tagged 0 to 3. writeTo
 * skips any that are null, so an instance with every field null writes nothing at all. The
 * Parcelable methods send the same JCE encoding inside one byte array, and readFrom restores the
 * fields by tag.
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

import java.util.ArrayList;
import java.util.Arrays;

public class CustomBadgeBaseInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sLevelUrl = "";
    @Nullable
    public String sSFUrl = "";
    @Nullable
    public String sFloorAstrict = "";
    @Nullable
    public ArrayList<CustomBadgeIconBase> vBadgeBase = null;

    public CustomBadgeBaseInfo() {

    }

    public CustomBadgeBaseInfo(String sLevelUrl, String sSFUrl, String sFloorAstrict, ArrayList<CustomBadgeIconBase> vBadgeBase) {
        this.sLevelUrl = sLevelUrl;
        this.sSFUrl = sSFUrl;
        this.sFloorAstrict = sFloorAstrict;
        this.vBadgeBase = vBadgeBase;
    }

    /**
     * Reads back the byte array that writeToParcel produced and decodes it through readFrom into a
     * new instance.
     */
    public static final Creator<CustomBadgeBaseInfo> CREATOR = new Creator<CustomBadgeBaseInfo>() {
        public CustomBadgeBaseInfo createFromParcel(final Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CustomBadgeBaseInfo ret = new CustomBadgeBaseInfo();
            ret.readFrom(jis);
            return ret;
        }

        public CustomBadgeBaseInfo[] newArray(final int size) {
            return new CustomBadgeBaseInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sLevelUrl, "sLevelUrl");
        _ds.display(this.sSFUrl, "sSFUrl");
        _ds.display(this.sFloorAstrict, "sFloorAstrict");
        _ds.display(this.vBadgeBase, "vBadgeBase");
    }

    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (CustomBadgeBaseInfo.class != _o.getClass()) {
            return false;
        } else {
            CustomBadgeBaseInfo _t = (CustomBadgeBaseInfo)_o;
            // All four fields must match, checked in order. The exact class comparison above keeps
            // subclasses from being equal.
            return !JceUtil.equals(this.sLevelUrl, _t.sLevelUrl)?false:(!JceUtil.equals(this.sSFUrl, _t.sSFUrl)?false:(!JceUtil.equals(this.sFloorAstrict, _t.sFloorAstrict)?false:JceUtil.equals(this.vBadgeBase, _t.vBadgeBase)));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLevelUrl), JceUtil.hashCode(this.sSFUrl),
                JceUtil.hashCode(this.sFloorAstrict), JceUtil.hashCode(this.vBadgeBase)});
    }

    /**
     * Object.clone copies shallowly, so the clone and the original share one vBadgeBase list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sLevelUrl = _is.readString(0, false);
        this.sSFUrl = _is.readString(1, false);
        this.sFloorAstrict = _is.readString(2, false);
        // The stream needs a sample list with one CustomBadgeIconBase to know the element type of
        // tag 3. The list is created on the first read and kept in a static field for every
        // instance.
        if(cache_vBadgeBase == null) {
            cache_vBadgeBase = (ArrayList<CustomBadgeIconBase>) new ArrayList();
            CustomBadgeIconBase temp0 = new CustomBadgeIconBase();
            cache_vBadgeBase.add(temp0);
        }

        // The false argument makes tag 3 optional, like the three string tags before it.
        this.vBadgeBase = _is.read(cache_vBadgeBase, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so absent values simply leave their tag out of
        // the output.
        if(null != this.sLevelUrl) {
            _os.write(this.sLevelUrl, 0);
        }

        if(null != this.sSFUrl) {
            _os.write(this.sSFUrl, 1);
        }

        if(null != this.sFloorAstrict) {
            _os.write(this.sFloorAstrict, 2);
        }

        if(null != this.vBadgeBase) {
            _os.write(this.vBadgeBase, 3);
        }
    }

    public static ArrayList<CustomBadgeIconBase> cache_vBadgeBase;

    public String className() {
        return "HUYA.CustomBadgeBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeBaseInfo";
    }

}
