/*
 * Holds the fixed attributes of one props item (an id, a name, three integer amounts and four
 * further strings) and converts them to and from the JCE tagged binary format. readFrom and
 * writeTo give each field the same tag number, and the Parcelable path reuses both: writeToParcel
 * encodes through writeTo into a byte array, and CREATOR decodes that array through readFrom into
 * a new instance. equals, hashCode and display all walk the same nine fields in the same order.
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
 * 固定props信息
 */
public class PropsPidBasicItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an item from a parcel written by writeToParcel, so the parcel must carry a single
     * byte array holding the JCE encoding.
     */
    public static final Creator<PropsPidBasicItem> CREATOR = new Creator<PropsPidBasicItem>() {

        @Override
        public PropsPidBasicItem createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The buffer has to be attached before readFrom runs, because readFrom pulls every
            // field from this stream.
            jceInputStream.warp(data);
            PropsPidBasicItem proxy = new PropsPidBasicItem();
            proxy.readFrom(jceInputStream);
            return proxy;
        }

        @Override
        public PropsPidBasicItem[] newArray(int size) {
            return new PropsPidBasicItem[size];
        }
    };

	/**
	 * pid
	 */
	public int iPropsId = 0;

	/**
	 * 名称
	 */
	@Nullable
	public String sPropsName = "";

	/**
	 * 金币价格
	 */
	public int iPropsYb = 0;

	/**
	 * 消费金币代表的绿钻
	 */
	public int iPropsGreenBean = 0;

	/**
	 * 消费金币代表的白钻
	 */
	public int iPropsWhiteBean = 0;

	/**
	 * icon
	 */
	@Nullable
	public String sIconUrl = "";

	/**
	 * 全屏动效-300
	 */
	@Nullable
	public String sHighGif300 = "";

	/**
	 * 全屏动效-1000
	 */
	@Nullable
	public String sHighPng1000 = "";

	/**
	 * 关闭动效后的静态图片
	 */
	@Nullable
	public String sPropsPicGif = "";

    public PropsPidBasicItem()
    {
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException; no
     * field is copied here by hand.
     */
    @Override
    public Object clone()
    {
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
        _ds.display(this.iPropsId, "iPropsId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.iPropsYb, "iPropsYb");
        _ds.display(this.iPropsGreenBean, "iPropsGreenBean");
        _ds.display(this.iPropsWhiteBean, "iPropsWhiteBean");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sHighGif300, "sHighGif300");
        _ds.display(this.sHighPng1000, "sHighPng1000");
        _ds.display(this.sPropsPicGif, "sPropsPicGif");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Requires the exact same class, so an instance of a subclass is never equal to a
        // PropsPidBasicItem even when every field matches.
        if (null == obj || !(PropsPidBasicItem.class.equals(obj.getClass())))
        {
            return false;
        }

        PropsPidBasicItem t = (PropsPidBasicItem) obj;
        return (JceUtil.equals(this.iPropsId, t.iPropsId) &&
			 JceUtil.equals(this.sPropsName, t.sPropsName) &&
			 JceUtil.equals(this.iPropsYb, t.iPropsYb) &&
			 JceUtil.equals(this.iPropsGreenBean, t.iPropsGreenBean) &&
			 JceUtil.equals(this.iPropsWhiteBean, t.iPropsWhiteBean) &&
			 JceUtil.equals(this.sIconUrl, t.sIconUrl) &&
			 JceUtil.equals(this.sHighGif300, t.sHighGif300) &&
			 JceUtil.equals(this.sHighPng1000, t.sHighPng1000) &&
			 JceUtil.equals(this.sPropsPicGif, t.sPropsPicGif));
    }

    @Override
    public int hashCode()
    {
        // There is one slot per field compared in equals, so equal objects get equal hashes;
        // adding a field means growing this array and updating equals, readFrom and writeTo
        // together.
        int[] data = new int[9];
		data[0] = JceUtil.hashCode(this.iPropsId);
		data[1] = JceUtil.hashCode(this.sPropsName);
		data[2] = JceUtil.hashCode(this.iPropsYb);
		data[3] = JceUtil.hashCode(this.iPropsGreenBean);
		data[4] = JceUtil.hashCode(this.iPropsWhiteBean);
		data[5] = JceUtil.hashCode(this.sIconUrl);
		data[6] = JceUtil.hashCode(this.sHighGif300);
		data[7] = JceUtil.hashCode(this.sHighPng1000);
		data[8] = JceUtil.hashCode(this.sPropsPicGif);
        return Arrays.hashCode(data);
    }

    /**
     * Each field is read by its tag with required set to false, and the int reads pass the current
     * value as the default. Tag 5 is not used, so tags run 0 to 4 and then 6 to 9; they must match
     * writeTo exactly or values land in the wrong fields.
     */
    public void readFrom(JceInputStream _is)
    {
		this.iPropsId = _is.read(this.iPropsId, 0, false);
		this.sPropsName = _is.readString(1, false);
		this.iPropsYb = _is.read(this.iPropsYb, 2, false);
		this.iPropsGreenBean = _is.read(this.iPropsGreenBean, 3, false);
		this.iPropsWhiteBean = _is.read(this.iPropsWhiteBean, 4, false);
		this.sIconUrl = _is.readString(6, false);
		this.sHighGif300 = _is.readString(7, false);
		this.sHighPng1000 = _is.readString(8, false);
		this.sPropsPicGif = _is.readString(9, false);
    }

    /**
     * The ints are always written, but a null string is left out entirely rather than written, so
     * the receiver sees that tag as absent.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iPropsId, 0);
		if (null != this.sPropsName) 
		{
            _os.write(this.sPropsName, 1);
        }
        _os.write(this.iPropsYb, 2);
        _os.write(this.iPropsGreenBean, 3);
        _os.write(this.iPropsWhiteBean, 4);
		if (null != this.sIconUrl) 
		{
            _os.write(this.sIconUrl, 6);
        }
		if (null != this.sHighGif300) 
		{
            _os.write(this.sHighGif300, 7);
        }
		if (null != this.sHighPng1000) 
		{
            _os.write(this.sHighPng1000, 8);
        }
		if (null != this.sPropsPicGif) 
		{
            _os.write(this.sPropsPicGif, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the whole JCE encoding in one parcel byte array, which is the shape CREATOR reads
        // back; flags are not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream ();
        this.writeTo (jceOutputStream);
        parcel.writeByteArray (jceOutputStream.toByteArray ());
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Stores each argument as given, with no null check; null strings are accepted and are later
     * skipped by writeTo.
     */
    public PropsPidBasicItem(int iPropsId, String sPropsName, int iPropsYb, int iPropsGreenBean, int iPropsWhiteBean, String sIconUrl, String sHighGif300, String sHighPng1000, String sPropsPicGif)
    {
        this.iPropsId = iPropsId;
        this.sPropsName = sPropsName;
        this.iPropsYb = iPropsYb;
        this.iPropsGreenBean = iPropsGreenBean;
        this.iPropsWhiteBean = iPropsWhiteBean;
        this.sIconUrl = sIconUrl;
        this.sHighGif300 = sHighGif300;
        this.sHighPng1000 = sHighPng1000;
        this.sPropsPicGif = sPropsPicGif;
    }

    /**
     * These are fixed string literals, so renaming or moving the class does not change what they
     * return.
     */
    public String className()
    {
        return "HUYA.PropsPidBasicItem";
    }

	public String fullClassName()
	{
		return "com.duowan.HUYA.PropsPidBasicItem";
	}
}
