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
import java.util.Collections;

/**
 * PropsItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PropsItem extends JceStruct implements Cloneable, Parcelable {
    public int iPropsId = 0;
    @Nullable
    public String sPropsName = "";
    public int iPropsYb = 0;
    public int iPropsGreenBean = 0;
    public int iPropsWhiteBean = 0;
    @Nullable
    public ArrayList<PropsIdentity> vPropsIdentity = null;
    public int iPropsWeights = 0;
    public int iPropsMaxNum = 0;
    @Nullable
    public ArrayList<String> vPropsNum = null;
    @Nullable
    public String sAndroidLogo = "";
    public int iShelfStatus = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<PropsIdentity> cache_vPropsIdentity = null;
    public static ArrayList<String> cache_vPropsNum = null;

    public PropsItem() {
    }

    public PropsItem(int iPropsId, String sPropsName, int iPropsYb, int iPropsGreenBean, int iPropsWhiteBean, ArrayList<PropsIdentity> vPropsIdentity, int iPropsWeights, int iPropsMaxNum, ArrayList<String> vPropsNum, String sAndroidLogo, int iShelfStatus) {
        this.iPropsId = iPropsId;
        this.sPropsName = sPropsName;
        this.iPropsYb = iPropsYb;
        this.iPropsGreenBean = iPropsGreenBean;
        this.iPropsWhiteBean = iPropsWhiteBean;
        this.vPropsIdentity = vPropsIdentity;
        this.iPropsWeights = iPropsWeights;
        this.iPropsMaxNum = iPropsMaxNum;
        this.vPropsNum = vPropsNum;
        this.sAndroidLogo = sAndroidLogo;
        this.iShelfStatus = iShelfStatus;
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
        _ds.display(this.iPropsId, "iPropsId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.iPropsYb, "iPropsYb");
        _ds.display(this.iPropsGreenBean, "iPropsGreenBean");
        _ds.display(this.iPropsWhiteBean, "iPropsWhiteBean");
        _ds.display(this.vPropsIdentity, "vPropsIdentity");
        _ds.display(this.iPropsWeights, "iPropsWeights");
        _ds.display(this.iPropsMaxNum, "iPropsMaxNum");
        _ds.display(this.vPropsNum, "vPropsNum");
        _ds.display(this.sAndroidLogo, "sAndroidLogo");
        _ds.display(this.iShelfStatus, "iShelfStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PropsItem.class != o.getClass()) {
            return false;
        }
        PropsItem t = (PropsItem) o;
        return JceUtil.equals(this.iPropsId, t.iPropsId)
                && JceUtil.equals(this.sPropsName, t.sPropsName)
                && JceUtil.equals(this.iPropsYb, t.iPropsYb)
                && JceUtil.equals(this.iPropsGreenBean, t.iPropsGreenBean)
                && JceUtil.equals(this.iPropsWhiteBean, t.iPropsWhiteBean)
                && JceUtil.equals(this.vPropsIdentity, t.vPropsIdentity)
                && JceUtil.equals(this.iPropsWeights, t.iPropsWeights)
                && JceUtil.equals(this.iPropsMaxNum, t.iPropsMaxNum)
                && JceUtil.equals(this.vPropsNum, t.vPropsNum)
                && JceUtil.equals(this.sAndroidLogo, t.sAndroidLogo)
                && JceUtil.equals(this.iShelfStatus, t.iShelfStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPropsId), JceUtil.hashCode(this.sPropsName), JceUtil.hashCode(this.iPropsYb), JceUtil.hashCode(this.iPropsGreenBean), JceUtil.hashCode(this.iPropsWhiteBean), JceUtil.hashCode(this.vPropsIdentity), JceUtil.hashCode(this.iPropsWeights), JceUtil.hashCode(this.iPropsMaxNum), JceUtil.hashCode(this.vPropsNum), JceUtil.hashCode(this.sAndroidLogo), JceUtil.hashCode(this.iShelfStatus)});
    }

    public void readFrom(JceInputStream _is) {
        this.iPropsId = _is.read(this.iPropsId, 0, false);
        this.sPropsName = _is.readString(1, false);
        this.iPropsYb = _is.read(this.iPropsYb, 2, false);
        this.iPropsGreenBean = _is.read(this.iPropsGreenBean, 3, false);
        this.iPropsWhiteBean = _is.read(this.iPropsWhiteBean, 4, false);
        if (cache_vPropsIdentity == null) {
            cache_vPropsIdentity = new ArrayList<>(Collections.singletonList(new PropsIdentity()));
        }
        this.vPropsIdentity = _is.read(cache_vPropsIdentity, 5, false);
        this.iPropsWeights = _is.read(this.iPropsWeights, 6, false);
        this.iPropsMaxNum = _is.read(this.iPropsMaxNum, 7, false);
        if (cache_vPropsNum == null) {
            cache_vPropsNum = new ArrayList<>(Collections.singletonList(""));
        }
        this.vPropsNum = _is.read(cache_vPropsNum, 8, false);
        this.sAndroidLogo = _is.readString(9, false);
        this.iShelfStatus = _is.read(this.iShelfStatus, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPropsId, 0);
        if (this.sPropsName != null) {
            _os.write(this.sPropsName, 1);
        }
        _os.write(this.iPropsYb, 2);
        _os.write(this.iPropsGreenBean, 3);
        _os.write(this.iPropsWhiteBean, 4);
        if (this.vPropsIdentity != null) {
            _os.write(this.vPropsIdentity, 5);
        }
        _os.write(this.iPropsWeights, 6);
        _os.write(this.iPropsMaxNum, 7);
        if (this.vPropsNum != null) {
            _os.write(this.vPropsNum, 8);
        }
        if (this.sAndroidLogo != null) {
            _os.write(this.sAndroidLogo, 9);
        }
        _os.write(this.iShelfStatus, 10);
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

    public static final Parcelable.Creator<PropsItem> CREATOR = new Parcelable.Creator<PropsItem>() {
        public PropsItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PropsItem result = new PropsItem();
            result.readFrom(_is);
            return result;
        }

        public PropsItem[] newArray(int size) {
            return new PropsItem[size];
        }
    };

    public String className() {
        return "HUYA.PropsItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsItem";
    }
}
