/*
 * Carries display settings for a props item: a type, a name, a display-place bit field, two icon
 * indexes, a corner-mark string and two lists of per-platform dynamic info, encoded in the JCE
 * tagged format. readFrom and writeTo pair each field with the same tag, 0 to 7, and the
 * Parcelable methods reuse them by passing the encoded bytes through a single parcel byte array.
 * The two static cache lists are created on the first readFrom and are then shared by every
 * instance and every later decode. equals, hashCode and display cover the same eight fields in the
 * same order.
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

public class PropsPidInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * These shared lists are built lazily and used only by readFrom; each holds one empty element
     * and is passed to the stream's list read for tags 6 and 7.
     */
    public static ArrayList<PropsAppExtDynamicInfo> cache_vAppExtInfo;
    public static ArrayList<PropsPcWebExtDynamicInfo> cache_vPcWebExtInfo;

    /**
     * Reverses writeToParcel: it takes the one byte array from the parcel, attaches it to a fresh
     * stream and decodes it into a new instance.
     */
    public static final Creator<PropsPidInfo> CREATOR = new Creator<PropsPidInfo>() {

        @Override
        public PropsPidInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            PropsPidInfo proxy = new PropsPidInfo();
            proxy.readFrom(jceInputStream);
            return proxy;
        }

        @Override
        public PropsPidInfo[] newArray(int size) {
            return new PropsPidInfo[size];
        }
    };

	/**
	 * 道具类型
	 */
	public int iItemType = 0;

	/**
	 * 道具名称
	 */
	@Nullable
	public String sPropsName = "";

	/**
	 * 道具在UI显示的地方，每一位表示一种，1表示显示，0表示不显示
第1位:角标
第2位:聊天
第3位:房间
 */
	public int iViewIdx = 0;

	/**
	 * 道具对应身份的idx，用0~9表示，9以上的无法表示显示 如第1位：0表示第1个在当前设备显示，8表示第9个在当前设备显示，9表示无法显示
     * 道具对应身份icon， 0~8表示三个设备对应的icon（从左到右） 9表示不显示
	 */
	public int iIdentityIdx = 0;

	/**
	 * 道具对应神豪icon idx，用0~9表示，9以上的无法表示显示 如第1位：0表示第1个在当前设备显示，8表示第9个在当前设备显示，9表示无法显示
     * 道具对应神豪icon， 0~8表示三个设备对应的icon（从左到右） 9表示不显示
	 */
	public int iGodIdentityIdx = 0;

	/**
	 * 角标对应的图片
	 */
	@Nullable
	public String sCornerMarkUrl = "";

	/**
	 * app后台拉取动态信息
	 */
	@Nullable
	public ArrayList<PropsAppExtDynamicInfo> vAppExtInfo = null;

	/**
	 * pc-web后台拉取动态信息
	 */
	@Nullable
	public ArrayList<PropsPcWebExtDynamicInfo> vPcWebExtInfo = null;

    public PropsPidInfo()
    {
    }

    @Override
    public Object clone()
    {
        // Returns whatever super.clone produces, or null if it throws; the two lists are not
        // duplicated in this method, so whether a clone gets its own lists is decided by
        // super.clone.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.iViewIdx, "iViewIdx");
        _ds.display(this.iIdentityIdx, "iIdentityIdx");
        _ds.display(this.iGodIdentityIdx, "iGodIdentityIdx");
        _ds.display(this.sCornerMarkUrl, "sCornerMarkUrl");
        _ds.display(this.vAppExtInfo, "vAppExtInfo");
        _ds.display(this.vPcWebExtInfo, "vPcWebExtInfo");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // An exact class match is required, so a subclass instance never compares equal to this
        // one.
        if (null == obj || !(PropsPidInfo.class.equals(obj.getClass())))
        {
            return false;
        }

        PropsPidInfo t = (PropsPidInfo) obj;
        return (JceUtil.equals(this.iItemType, t.iItemType) &&
			 JceUtil.equals(this.sPropsName, t.sPropsName) &&
			 JceUtil.equals(this.iViewIdx, t.iViewIdx) &&
			 JceUtil.equals(this.iIdentityIdx, t.iIdentityIdx) &&
			 JceUtil.equals(this.iGodIdentityIdx, t.iGodIdentityIdx) &&
			 JceUtil.equals(this.sCornerMarkUrl, t.sCornerMarkUrl) &&
			 JceUtil.equals(this.vAppExtInfo, t.vAppExtInfo) &&
			 JceUtil.equals(this.vPcWebExtInfo, t.vPcWebExtInfo));
    }

    @Override
    public int hashCode()
    {
        // The eight slots mirror the eight fields compared in equals; keep the two in step
        // whenever fields change.
        int[] data = new int[8];
		data[0] = JceUtil.hashCode(this.iItemType);
		data[1] = JceUtil.hashCode(this.sPropsName);
		data[2] = JceUtil.hashCode(this.iViewIdx);
		data[3] = JceUtil.hashCode(this.iIdentityIdx);
		data[4] = JceUtil.hashCode(this.iGodIdentityIdx);
		data[5] = JceUtil.hashCode(this.sCornerMarkUrl);
		data[6] = JceUtil.hashCode(this.vAppExtInfo);
		data[7] = JceUtil.hashCode(this.vPcWebExtInfo);
        return Arrays.hashCode(data);
    }

    /**
     * Tags 0 to 7 are read in the same order writeTo uses, with required set to false; the int
     * reads fall back to the current field value passed as the default.
     */
    public void readFrom(JceInputStream _is)
    {
		this.iItemType = _is.read(this.iItemType, 0, false);
		this.sPropsName = _is.readString(1, false);
		this.iViewIdx = _is.read(this.iViewIdx, 2, false);
		this.iIdentityIdx = _is.read(this.iIdentityIdx, 3, false);
		this.iGodIdentityIdx = _is.read(this.iGodIdentityIdx, 4, false);
		this.sCornerMarkUrl = _is.readString(5, false);
		// The cache list is built only while it is still null, so the first decode on any instance
		// creates it and every later decode reuses it.
		if (cache_vAppExtInfo == null) 
		{
            cache_vAppExtInfo = new ArrayList<PropsAppExtDynamicInfo>();
            PropsAppExtDynamicInfo tmp_PropsAppExtDynamicInfo = new PropsAppExtDynamicInfo();
            cache_vAppExtInfo.add(tmp_PropsAppExtDynamicInfo);
        }
		// The value returned by the read is what gets stored in the field; the cache is only
		// handed in and keeps its single sample element.
		this.vAppExtInfo = _is.read(cache_vAppExtInfo, 6, false);
		if (cache_vPcWebExtInfo == null) 
		{
            cache_vPcWebExtInfo = new ArrayList<PropsPcWebExtDynamicInfo>();
            PropsPcWebExtDynamicInfo tmp_PropsPcWebExtDynamicInfo = new PropsPcWebExtDynamicInfo();
            cache_vPcWebExtInfo.add(tmp_PropsPcWebExtDynamicInfo);
        }
		this.vPcWebExtInfo = _is.read(cache_vPcWebExtInfo, 7, false);
    }

    /**
     * The ints at tags 0, 2, 3 and 4 are always written, while the string and list fields are
     * skipped when null, so a null list is absent from the encoding rather than sent as an empty
     * list.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iItemType, 0);
		if (null != this.sPropsName) 
		{
            _os.write(this.sPropsName, 1);
        }
        _os.write(this.iViewIdx, 2);
        _os.write(this.iIdentityIdx, 3);
        _os.write(this.iGodIdentityIdx, 4);
		if (null != this.sCornerMarkUrl) 
		{
            _os.write(this.sCornerMarkUrl, 5);
        }
		if (null != this.vAppExtInfo) 
		{
            _os.write(this.vAppExtInfo, 6);
        }
		if (null != this.vPcWebExtInfo) 
		{
            _os.write(this.vPcWebExtInfo, 7);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Produces the single byte array that CREATOR expects to find in the parcel; flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream ();
        this.writeTo (jceOutputStream);
        parcel.writeByteArray (jceOutputStream.toByteArray ());
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Keeps the given list references directly, so later changes made to those lists through other
     * references show through this object.
     */
    public PropsPidInfo(int iItemType, String sPropsName, int iViewIdx, int iIdentityIdx, int iGodIdentityIdx, String sCornerMarkUrl, ArrayList<PropsAppExtDynamicInfo> vAppExtInfo, ArrayList<PropsPcWebExtDynamicInfo> vPcWebExtInfo)
    {
        this.iItemType = iItemType;
        this.sPropsName = sPropsName;
        this.iViewIdx = iViewIdx;
        this.iIdentityIdx = iIdentityIdx;
        this.iGodIdentityIdx = iGodIdentityIdx;
        this.sCornerMarkUrl = sCornerMarkUrl;
        this.vAppExtInfo = vAppExtInfo;
        this.vPcWebExtInfo = vPcWebExtInfo;
    }

    /**
     * These are literal names, unaffected by renaming or moving the class.
     */
    public String className()
    {
        return "HUYA.PropsPidInfo";
    }

	public String fullClassName()
	{
		return "com.duowan.HUYA.PropsPidInfo";
	}
}
