/*
 * Holds one filter menu record (an id, a name, a type, a default flag, a list of
 * AccompanySkillFilterGroup and a list of AccompanySkillFilterRcmd) and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom use matching tags 0 to 5. writeToParcel and
 * CREATOR reuse that same encoding, so an Android Parcel carries the JCE bytes as a single byte
 * array. readFrom depends on the static cache lists, which every instance shares, to know what
 * element type each list holds.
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

/**
 * 最外层展示菜单
 */
public class AccompanySkillFilterMenu extends JceStruct implements Cloneable
,Parcelable
{
	public int iMenuId = 0;

	public String sMenuName = "";

	public int iMenuType = 0;

	public int iDefault = 0;

	public ArrayList<AccompanySkillFilterGroup> vGroup = null;

	public ArrayList<AccompanySkillFilterRcmd> vRcmd = null;

	public AccompanySkillFilterMenu()
	{
		// Every field is assigned through its setter; here the setters receive the fields' own
		// initializer values, so a new instance starts with zeros, an empty name and null lists.
		setIMenuId(this.iMenuId);
		setSMenuName(this.sMenuName);
		setIMenuType(this.iMenuType);
		setIDefault(this.iDefault);
		setVGroup(this.vGroup);
		setVRcmd(this.vRcmd);
	}

	public AccompanySkillFilterMenu( int iMenuId, String sMenuName, int iMenuType, int iDefault,
			ArrayList<AccompanySkillFilterGroup> vGroup, ArrayList<AccompanySkillFilterRcmd> vRcmd )
	{
		setIMenuId(iMenuId);
		setSMenuName(sMenuName);
		setIMenuType(iMenuType);
		setIDefault(iDefault);
		setVGroup(vGroup);
		setVRcmd(vRcmd);
	}

	public String className()
	{
		return "HUYA.AccompanySkillFilterMenu";
	}

	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AccompanySkillFilterMenu";
	}

	public void writeToParcel( Parcel p, int flags )
	{
		// The whole struct is encoded into one JCE byte array, and createFromParcel reads exactly
		// one array back, so anything else written to the same Parcel must keep the same order on
		// both sides.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		p.writeByteArray(_os.toByteArray());
	}

	public static final Creator<AccompanySkillFilterMenu> CREATOR = new Creator<AccompanySkillFilterMenu>()
	{
		public AccompanySkillFilterMenu createFromParcel( Parcel p )
		{
			byte[] bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AccompanySkillFilterMenu _r = new AccompanySkillFilterMenu();
			_r.readFrom(_is);
			return _r;
		}

		public AccompanySkillFilterMenu[] newArray( int size )
		{
			return new AccompanySkillFilterMenu[size];
		}
	};


	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone shares the vGroup and vRcmd lists
			// and their elements with this object; null is returned only if the exception is
			// thrown.
			o = super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
		}
		return o;
	}

	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iMenuId, "iMenuId");
		_ds.display(this.sMenuName, "sMenuName");
		_ds.display(this.iMenuType, "iMenuType");
		_ds.display(this.iDefault, "iDefault");
		_ds.display(this.vGroup, "vGroup");
		_ds.display(this.vRcmd, "vRcmd");
	}

	public boolean equals( Object o )
	{
		if ( this == o )
		{
			return true;
		}

		if ( null == o )
		{
			return false;
		}

		// The class comparison is exact, so a subclass instance is never equal to an
		// AccompanySkillFilterMenu.
		if ( AccompanySkillFilterMenu.class != o.getClass() )
		{
			return false;
		}

		AccompanySkillFilterMenu t = (AccompanySkillFilterMenu)o;

		return (JceUtil.equals(this.iMenuId, t.iMenuId)
				&& JceUtil.equals(this.sMenuName, t.sMenuName)
				&& JceUtil.equals(this.iMenuType, t.iMenuType)
				&& JceUtil.equals(this.iDefault, t.iDefault)
				&& JceUtil.equals(this.vGroup, t.vGroup)
				&& JceUtil.equals(this.vRcmd, t.vRcmd));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iMenuId),
				JceUtil.hashCode(this.sMenuName), JceUtil.hashCode(this.iMenuType),
				JceUtil.hashCode(this.iDefault), JceUtil.hashCode(this.vGroup),
				JceUtil.hashCode(this.vRcmd) });
	}

	/**
	 * These are type templates, not decoded data, and every instance shares them. readFrom creates
	 * each one lazily with one empty element, and the JCE stream uses that element to decide which
	 * struct to build for each item in the list.
	 */
	public static ArrayList<AccompanySkillFilterGroup> cache_vGroup;
	public static ArrayList<AccompanySkillFilterRcmd> cache_vRcmd;

	public void readFrom( JceInputStream _is )
	{
		// Each primitive read passes the current value as its default with required set to false,
		// so a stream without that tag leaves the field unchanged.
		this.setIMenuId(_is.read(this.iMenuId, 0, false));

		this.setSMenuName(_is.readString(1, false));

		this.setIMenuType(_is.read(this.iMenuType, 2, false));

		this.setIDefault(_is.read(this.iDefault, 3, false));

		if ( null == cache_vGroup )
		{
			cache_vGroup = new ArrayList<AccompanySkillFilterGroup>();
			AccompanySkillFilterGroup _var =  new AccompanySkillFilterGroup();

			cache_vGroup.add(_var);
		}

		this.setVGroup(_is.read(cache_vGroup, 4, false));

		if ( null == cache_vRcmd )
		{
			cache_vRcmd = new ArrayList<AccompanySkillFilterRcmd>();
			AccompanySkillFilterRcmd _var =  new AccompanySkillFilterRcmd();

			cache_vRcmd.add(_var);
		}

		this.setVRcmd(_is.read(
				cache_vRcmd, 5, false));
	}

	public void writeTo( JceOutputStream _os )
	{
		_os.write(this.iMenuId, 0);

		// Null strings and lists are skipped rather than written, so their tags are missing from
		// the output. A later readFrom accepts this because every read there passes required as
		// false.
		if ( this.sMenuName != null )
		{
			_os.write(this.sMenuName, 1);
		}

		_os.write(this.iMenuType, 2);

		_os.write(this.iDefault, 3);

		if ( this.vGroup != null )
		{
			_os.write(this.vGroup, 4);
		}

		if ( this.vRcmd != null )
		{
			_os.write(this.vRcmd, 5);
		}
	}

	public int getIMenuId()
	{
		return this.iMenuId;
	}

	public void setIMenuId( int iMenuId )
	{
		this.iMenuId = iMenuId;
	}

	public String getSMenuName()
	{
		return this.sMenuName;
	}

	public void setSMenuName( String sMenuName )
	{
		this.sMenuName = sMenuName;
	}

	public int getIMenuType()
	{
		return this.iMenuType;
	}

	public void setIMenuType( int iMenuType )
	{
		this.iMenuType = iMenuType;
	}

	public int getIDefault()
	{
		return this.iDefault;
	}

	public void setIDefault( int iDefault )
	{
		this.iDefault = iDefault;
	}

	public ArrayList<AccompanySkillFilterGroup> getVGroup()
	{
		return this.vGroup;
	}

	public void setVGroup( ArrayList<AccompanySkillFilterGroup> vGroup )
	{
		this.vGroup = vGroup;
	}

	public ArrayList<AccompanySkillFilterRcmd> getVRcmd()
	{
		return this.vRcmd;
	}

	public void setVRcmd( ArrayList<AccompanySkillFilterRcmd> vRcmd )
	{
		this.vRcmd = vRcmd;
	}
}
