/*
 * Holds one prop record as a JCE struct of twenty fields under tags 0 to 19: an id, a name, many
 * int settings, a string list, a view list, a nested SpecialInfoV2 and two per-platform extension
 * lists. writeTo emits the fields in tag order and readFrom reads them back by the same tags, so
 * the two methods must change together. writeToParcel and CREATOR wrap that same byte form so an
 * instance can cross an Android Parcel. equals and hashCode cover all twenty fields, and the
 * static cache_ fields are templates that readFrom builds once and shares across every instance.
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

/**
 * 道具原始信息
 */
public class PropsRawInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template list for tag 5, created on the first readFrom call with one empty string so the
     * read call is given a String element to go by; every instance shares it.
     */
    public static ArrayList<String> cache_vPropsNum;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo into a fresh buffer and stores it as one byte array, so the
        // Parcel content is exactly the JCE encoding that createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

	/**
	 * Rebuilds an instance by taking the single byte array written by writeToParcel, wrapping it
	 * in an input stream and passing it through readFrom on a new object, so unset tags keep the
	 * no-argument constructor's defaults.
	 */
	public static final Parcelable.Creator<PropsRawInfo> CREATOR = new Parcelable.Creator<PropsRawInfo>() {
        @Override
		public PropsRawInfo createFromParcel(Parcel in) {
			byte[] buffer = in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(buffer);
			PropsRawInfo tpjpi = new PropsRawInfo();
			tpjpi.readFrom(_ios);
			return tpjpi;
		}

        @Override
		public PropsRawInfo[] newArray(int size) {
			return new PropsRawInfo[size];
		}
	};

    /**
     * {@inheritDoc}
     */
    public int describeContents() {
        // No content flags are reported, since the parcel carries only a byte array.
        return 0;
    }	

    public PropsRawInfo() {
    }

    /**
     * Stores every argument as given, lists and tSpecialInfo by reference, so later changes to
     * those objects show through this instance; passing null for sPropsName or an object field
     * makes writeTo skip that tag.
     */
    public PropsRawInfo(int iPropsId, String sPropsName, int iPropsYb, int iPropsGreenBean, int iPropsWhiteBean, ArrayList<String> vPropsNum, int iPropsMaxNum, int iPropsGroupNum, int iPropsType, int iPropsTypeLevel, int iPropsPermission, int iShelfStatus, int iPropsUseType, int iPropsUpgradeType, ArrayList<PropViewV2> vPropView, int iDisplayCd, int iCount, SpecialInfoV2 tSpecialInfo, ArrayList<PropsMobileExtInfo> vMobileSpecilInfo, ArrayList<PropsWebExtInfo> vWebSpecilInfo) {
        this.iPropsId = iPropsId;
        this.sPropsName = sPropsName;
        this.iPropsYb = iPropsYb;
        this.iPropsGreenBean = iPropsGreenBean;
        this.iPropsWhiteBean = iPropsWhiteBean;
        this.vPropsNum = vPropsNum;
        this.iPropsMaxNum = iPropsMaxNum;
        this.iPropsGroupNum = iPropsGroupNum;
        this.iPropsType = iPropsType;
        this.iPropsTypeLevel = iPropsTypeLevel;
        this.iPropsPermission = iPropsPermission;
        this.iShelfStatus = iShelfStatus;
        this.iPropsUseType = iPropsUseType;
        this.iPropsUpgradeType = iPropsUpgradeType;
        this.vPropView = vPropView;
        this.iDisplayCd = iDisplayCd;
        this.iCount = iCount;
        this.tSpecialInfo = tSpecialInfo;
        this.vMobileSpecilInfo = vMobileSpecilInfo;
        this.vWebSpecilInfo = vWebSpecilInfo;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown, so a
     * caller has to handle a null result.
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

    /**
     * Int fields default to 0 and are written under their tag on every writeTo, unlike the object
     * fields, which are skipped when null.
     */
    public int iPropsId = 0;

    /**
     * Starts as an empty string, but the constructor or readFrom can set it to null, in which case
     * tag 1 is left out of writeTo.
     */
    @Nullable
    public String sPropsName = "";

    public int iPropsYb = 0;

    public int iPropsGreenBean = 0;

    public int iPropsWhiteBean = 0;

    @Nullable
    public ArrayList<String> vPropsNum = null;

    public int iPropsMaxNum = 0;

    public int iPropsGroupNum = 0;

    public int iPropsType = 0;

    public int iPropsTypeLevel = 0;

    public int iPropsPermission = 0;

    public int iShelfStatus = 0;

    public int iPropsUseType = 0;

    public int iPropsUpgradeType = 0;

    @Nullable
    public ArrayList<PropViewV2> vPropView = null;

    public int iDisplayCd = 0;

    public int iCount = 0;

    @Nullable
    public SpecialInfoV2 tSpecialInfo = null;

    @Nullable
    public ArrayList<PropsMobileExtInfo> vMobileSpecilInfo = null;

    @Nullable
    public ArrayList<PropsWebExtInfo> vWebSpecilInfo = null;

    /**
     * Requires the exact class, so a subclass instance never equals a PropsRawInfo; all twenty
     * fields are then compared through JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (PropsRawInfo.class != o.getClass())
            return false;
        PropsRawInfo t = (PropsRawInfo) o;
        return (JceUtil.equals(this.iPropsId, t.iPropsId))
                && (JceUtil.equals(this.sPropsName, t.sPropsName))
                && (JceUtil.equals(this.iPropsYb, t.iPropsYb))
                && (JceUtil.equals(this.iPropsGreenBean, t.iPropsGreenBean))
                && (JceUtil.equals(this.iPropsWhiteBean, t.iPropsWhiteBean))
                && (JceUtil.equals(this.vPropsNum, t.vPropsNum))
                && (JceUtil.equals(this.iPropsMaxNum, t.iPropsMaxNum))
                && (JceUtil.equals(this.iPropsGroupNum, t.iPropsGroupNum))
                && (JceUtil.equals(this.iPropsType, t.iPropsType))
                && (JceUtil.equals(this.iPropsTypeLevel, t.iPropsTypeLevel))
                && (JceUtil.equals(this.iPropsPermission, t.iPropsPermission))
                && (JceUtil.equals(this.iShelfStatus, t.iShelfStatus))
                && (JceUtil.equals(this.iPropsUseType, t.iPropsUseType))
                && (JceUtil.equals(this.iPropsUpgradeType, t.iPropsUpgradeType))
                && (JceUtil.equals(this.vPropView, t.vPropView))
                && (JceUtil.equals(this.iDisplayCd, t.iDisplayCd))
                && (JceUtil.equals(this.iCount, t.iCount))
                && (JceUtil.equals(this.tSpecialInfo, t.tSpecialInfo))
                && (JceUtil.equals(this.vMobileSpecilInfo, t.vMobileSpecilInfo))
                && (JceUtil.equals(this.vWebSpecilInfo, t.vWebSpecilInfo));
    }

    public int hashCode() {
        // Puts each field's JceUtil hash into an int array and hashes that array, over the same
        // twenty fields as equals, so equal objects give equal hashes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iPropsId),
                JceUtil.hashCode(this.sPropsName),
                JceUtil.hashCode(this.iPropsYb),
                JceUtil.hashCode(this.iPropsGreenBean),
                JceUtil.hashCode(this.iPropsWhiteBean),
                JceUtil.hashCode(this.vPropsNum),
                JceUtil.hashCode(this.iPropsMaxNum),
                JceUtil.hashCode(this.iPropsGroupNum),
                JceUtil.hashCode(this.iPropsType),
                JceUtil.hashCode(this.iPropsTypeLevel),
                JceUtil.hashCode(this.iPropsPermission),
                JceUtil.hashCode(this.iShelfStatus),
                JceUtil.hashCode(this.iPropsUseType),
                JceUtil.hashCode(this.iPropsUpgradeType),
                JceUtil.hashCode(this.vPropView),
                JceUtil.hashCode(this.iDisplayCd),
                JceUtil.hashCode(this.iCount),
                JceUtil.hashCode(this.tSpecialInfo),
                JceUtil.hashCode(this.vMobileSpecilInfo),
                JceUtil.hashCode(this.vWebSpecilInfo)
        });
    }

    /**
     * Writes each field under a fixed tag from 0 to 19, and readFrom matches fields by these tags,
     * so changing a tag here without the same change there breaks the round trip. For example,
     * with sPropsName, vPropsNum, vPropView, tSpecialInfo and both extension lists null, only the
     * fourteen int tags 0, 2 to 4, 6 to 13, 15 and 16 are emitted.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPropsId, 0);
        // A null object field is skipped rather than written, so its tag is simply absent from the
        // output.
        if (null != this.sPropsName) {
            _os.write(this.sPropsName, 1);
        }
        _os.write(this.iPropsYb, 2);
        _os.write(this.iPropsGreenBean, 3);
        _os.write(this.iPropsWhiteBean, 4);
        if (null != this.vPropsNum) {
            _os.write(this.vPropsNum, 5);
        }
        _os.write(this.iPropsMaxNum, 6);
        _os.write(this.iPropsGroupNum, 7);
        _os.write(this.iPropsType, 8);
        _os.write(this.iPropsTypeLevel, 9);
        _os.write(this.iPropsPermission, 10);
        _os.write(this.iShelfStatus, 11);
        _os.write(this.iPropsUseType, 12);
        _os.write(this.iPropsUpgradeType, 13);
        if (null != this.vPropView) {
            _os.write(this.vPropView, 14);
        }
        _os.write(this.iDisplayCd, 15);
        _os.write(this.iCount, 16);
        if (null != this.tSpecialInfo) {
            _os.write(this.tSpecialInfo, 17);
        }
        if (null != this.vMobileSpecilInfo) {
            _os.write(this.vMobileSpecilInfo, 18);
        }
        if (null != this.vWebSpecilInfo) {
            _os.write(this.vWebSpecilInfo, 19);
        }
    }

    /**
     * Appends every field with its name, null ones included, through a JceDisplayer at the given
     * nesting level; serialization is not affected.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPropsId, "iPropsId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.iPropsYb, "iPropsYb");
        _ds.display(this.iPropsGreenBean, "iPropsGreenBean");
        _ds.display(this.iPropsWhiteBean, "iPropsWhiteBean");
        _ds.display(this.vPropsNum, "vPropsNum");
        _ds.display(this.iPropsMaxNum, "iPropsMaxNum");
        _ds.display(this.iPropsGroupNum, "iPropsGroupNum");
        _ds.display(this.iPropsType, "iPropsType");
        _ds.display(this.iPropsTypeLevel, "iPropsTypeLevel");
        _ds.display(this.iPropsPermission, "iPropsPermission");
        _ds.display(this.iShelfStatus, "iShelfStatus");
        _ds.display(this.iPropsUseType, "iPropsUseType");
        _ds.display(this.iPropsUpgradeType, "iPropsUpgradeType");
        _ds.display(this.vPropView, "vPropView");
        _ds.display(this.iDisplayCd, "iDisplayCd");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.tSpecialInfo, "tSpecialInfo");
        _ds.display(this.vMobileSpecilInfo, "vMobileSpecilInfo");
        _ds.display(this.vWebSpecilInfo, "vWebSpecilInfo");
    }

    /**
     * Reads each field by the same tag writeTo used, passing false for every tag so none is marked
     * required. For int fields the current value is passed as the first argument, so a fresh
     * instance from CREATOR starts from 0 for each of them.
     */
    public void readFrom(JceInputStream _is) {
        this.iPropsId = _is.read(iPropsId, 0, false);
        this.sPropsName = _is.readString(1, false);
        this.iPropsYb = _is.read(iPropsYb, 2, false);
        this.iPropsGreenBean = _is.read(iPropsGreenBean, 3, false);
        this.iPropsWhiteBean = _is.read(iPropsWhiteBean, 4, false);
        // The template is built lazily on the first call and reused by later calls on any
        // instance; its single element gives read the element type.
        if (null == cache_vPropsNum) {
            cache_vPropsNum = new ArrayList<String>();
            cache_vPropsNum.add("");
        }
        this.vPropsNum = _is.read(cache_vPropsNum, 5, false);
        this.iPropsMaxNum = _is.read(iPropsMaxNum, 6, false);
        this.iPropsGroupNum = _is.read(iPropsGroupNum, 7, false);
        this.iPropsType = _is.read(iPropsType, 8, false);
        this.iPropsTypeLevel = _is.read(iPropsTypeLevel, 9, false);
        this.iPropsPermission = _is.read(iPropsPermission, 10, false);
        this.iShelfStatus = _is.read(iShelfStatus, 11, false);
        this.iPropsUseType = _is.read(iPropsUseType, 12, false);
        this.iPropsUpgradeType = _is.read(iPropsUpgradeType, 13, false);
        // The same lazy pattern serves tags 14, 17, 18 and 19: each template is built once with
        // one default element, or as a default SpecialInfoV2 for tag 17.
        if (null == cache_vPropView) {
            cache_vPropView = new ArrayList<PropViewV2>();
            cache_vPropView.add(new PropViewV2());
        }
        this.vPropView = _is.read(cache_vPropView, 14, false);
        this.iDisplayCd = _is.read(iDisplayCd, 15, false);
        this.iCount = _is.read(iCount, 16, false);
        if (null == cache_tSpecialInfo) {
            cache_tSpecialInfo = new SpecialInfoV2();
        }
        this.tSpecialInfo = _is.read(cache_tSpecialInfo, 17, false);
        if (null == cache_vMobileSpecilInfo) {
            cache_vMobileSpecilInfo = new ArrayList<PropsMobileExtInfo>();
            cache_vMobileSpecilInfo.add(new PropsMobileExtInfo());
        }
        this.vMobileSpecilInfo = _is.read(cache_vMobileSpecilInfo, 18, false);
        if (null == cache_vWebSpecilInfo) {
            cache_vWebSpecilInfo = new ArrayList<PropsWebExtInfo>();
            cache_vWebSpecilInfo.add(new PropsWebExtInfo());
        }
        this.vWebSpecilInfo = _is.read(cache_vWebSpecilInfo, 19, false);
    }

    public String className() {
        return "HUYA.PropsRawInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsRawInfo";
    }

    /**
     * Templates for tags 17, 18, 14 and 19, shared by all instances and filled in lazily by
     * readFrom.
     */
    public static SpecialInfoV2 cache_tSpecialInfo;

    public static ArrayList<PropsMobileExtInfo> cache_vMobileSpecilInfo;

    public static ArrayList<PropViewV2> cache_vPropView;

    public static ArrayList<PropsWebExtInfo> cache_vWebSpecilInfo;
}
