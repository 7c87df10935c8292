/*
 * Carries a tip made of an int type, a content string and a list of string parameters, and
 * converts it to and from JCE binary form and Android Parcels. writeTo and readFrom use tags 0 to
 * 2 for the three fields in the same order. readFrom relies on the shared static cache_vTipsParam,
 * built on first use, as the template for decoding the list. Parceling wraps the JCE bytes, so
 * writeToParcel and CREATOR depend on the same tag layout.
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

public class UserTips extends JceStruct implements Cloneable, Parcelable {
    public int iTipsType = 0;
    @Nullable
    public String sTipsContent = "";
    @Nullable
    public ArrayList<String> vTipsParam = null;

    public UserTips() {
    }

    public String className() {
        return "HUYA.UserTips";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTips";
    }


    /**
     * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTipsType, "iTipsType");
        _ds.display(this.sTipsContent, "sTipsContent");
        _ds.display(this.vTipsParam, "vTipsParam");
    }

    /**
     * Requires the exact same class, then compares type, content and list through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserTips.class != o.getClass()) {
            return false;
        } else {
            UserTips t = (UserTips) o;
            return JceUtil.equals(this.iTipsType, t.iTipsType) && JceUtil.equals(this.sTipsContent, t.sTipsContent) && JceUtil.equals(this.vTipsParam, t.vTipsParam);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iTipsType), JceUtil.hashCode(this.sTipsContent), JceUtil.hashCode(this.vTipsParam)});
    }

    /**
     * Tags must stay in step with writeTo: 0 for the type, 1 for the content, 2 for the list.
     */
    public void readFrom(JceInputStream _is) {
        this.iTipsType = _is.read(this.iTipsType, 0, false);
        this.sTipsContent = _is.readString(1, false);
        // The template list is built once and then shared by every instance and every later call;
        // its single empty-string entry gives the stream a sample of the element type.
        if (cache_vTipsParam == null) {
            cache_vTipsParam = new ArrayList<>();
            cache_vTipsParam.add("");
        }

        this.vTipsParam = (ArrayList) _is.read(cache_vTipsParam, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTipsType, 0);
        if (null != this.sTipsContent) {
            _os.write(this.sTipsContent, 1);
        }

        // A null list is not written at all, while an empty but non-null list is still written
        // under tag 2.
        if (null != this.vTipsParam) {
            _os.write(this.vTipsParam, 2);
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this object.
     */
    public UserTips(int iTipsType, String sTipsContent, ArrayList<String> vTipsParam) {
        this.iTipsType      = iTipsType;
        this.sTipsContent   = sTipsContent;
        this.vTipsParam    = vTipsParam;
    }

    public static final Creator<UserTips> CREATOR = new Creator<UserTips>() {
        public UserTips createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserTips userTips = new UserTips();
            userTips.readFrom(jceInputStream);
            return userTips;
        }
        public UserTips[] newArray(int size) {
            return new UserTips[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    /**
     * Used only by readFrom as a decoding template; it is static and shared.
     */
    public static ArrayList<String> cache_vTipsParam;
}
