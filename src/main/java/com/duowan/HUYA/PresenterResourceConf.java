/*
 * Describes a downloadable resource and encodes it with JCE for transport and Android parcels. The
 * fields are an id, name, description, icon and file URLs with an MD5, a list of extra files,
 * terminal content, tag info, and a second URL and MD5 pair in sEncryptFileUrl and
 * sEncryptFileMD5. writeTo emits tags 0–10 in order, skipping any null string or list, and
 * readFrom reads the same tags back. Two static template lists, one for ResourceExtFile and one
 * for ResourceTagInfo, are created on the first decode and shared by every instance. Parcelling
 * stores the JCE bytes as one byte array, which CREATOR decodes into a fresh instance.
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
 * 资源配置类
 */
public class PresenterResourceConf extends JceStruct implements Cloneable, Parcelable
{
	public int iId = 0;//资源ID
	/**
	 * Strings start as "" but can become null through the constructor or readFrom, and writeTo
	 * omits null ones.
	 */
	@Nullable
	public String sName = "";//名称
	@Nullable
	public String sDesc = "";//描述
	@Nullable
	public String sIconUrl = "";//icon下载url
	@Nullable
	public String sFileUrl = "";//文件下载url
	@Nullable
	public String sFileMD5 = "";//文件md5
	@Nullable
	public ArrayList<ResourceExtFile> vExtFile = null;//附加文件列表
	@Nullable
	public String sTerminalContent = "";
	@Nullable
	public ArrayList<ResourceTagInfo> vTagInfo = null;//资源标签信息
	@Nullable
	public String sEncryptFileUrl = "";//加密资源url
	@Nullable
	public String sEncryptFileMD5 = "";//加密资源md5

	public PresenterResourceConf()
	{
	}

	/**
	 * Stores the given references as they are, so any list passed in stays shared with the caller.
	 */
	public PresenterResourceConf(int iId, String sName, String sDesc, String sIconUrl, String sFileUrl, String sFileMD5, ArrayList<ResourceExtFile> vExtFile, String sTerminalContent, ArrayList<ResourceTagInfo> vTagInfo, String sEncryptFileUrl, String sEncryptFileMD5)
	{
		this.iId = iId;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sIconUrl = sIconUrl;
		this.sFileUrl = sFileUrl;
		this.sFileMD5 = sFileMD5;
		this.vExtFile = vExtFile;
		this.sTerminalContent = sTerminalContent;
		this.vTagInfo = vTagInfo;
		this.sEncryptFileUrl = sEncryptFileUrl;
		this.sEncryptFileMD5 = sEncryptFileMD5;
	}

	public String className()
	{
		return "HUYA.PresenterResourceConf";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.PresenterResourceConf";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Returns null only if super.clone throws CloneNotSupportedException. Both lists are
			// not copied here, so a clone shares them.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer el = new JceDisplayer(sb, level);
		el.display(this.iId, "iId");
		el.display(this.sName, "sName");
		el.display(this.sDesc, "sDesc");
		el.display(this.sIconUrl, "sIconUrl");
		el.display(this.sFileUrl, "sFileUrl");
		el.display(this.sFileMD5, "sFileMD5");
		el.display(this.vExtFile, "vExtFile");
		el.display(this.sTerminalContent, "sTerminalContent");
		el.display(this.vTagInfo, "vTagInfo");
		el.display(this.sEncryptFileUrl, "sEncryptFileUrl");
		el.display(this.sEncryptFileMD5, "sEncryptFileMD5");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Requires the exact class, so subclasses never compare equal.
		if(null == o || PresenterResourceConf.class != o.getClass())
		{
			return false;
		}
		PresenterResourceConf t = (PresenterResourceConf) o;
		return (JceUtil.equals(iId, t.iId) && JceUtil.equals(sName, t.sName) && JceUtil.equals(sDesc, t.sDesc) && JceUtil.equals(sIconUrl, t.sIconUrl) && JceUtil.equals(sFileUrl, t.sFileUrl) && JceUtil.equals(sFileMD5, t.sFileMD5) && JceUtil.equals(vExtFile, t.vExtFile) && JceUtil.equals(sTerminalContent, t.sTerminalContent) && JceUtil.equals(vTagInfo, t.vTagInfo) && JceUtil.equals(sEncryptFileUrl, t.sEncryptFileUrl) && JceUtil.equals(sEncryptFileMD5, t.sEncryptFileMD5));
	}

	@Override
	public int hashCode()
	{
		// Combines the hashes of the eleven fields in the same order that equals compares them, so
		// equal objects hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sDesc), JceUtil.hashCode(sIconUrl), JceUtil.hashCode(sFileUrl), JceUtil.hashCode(sFileMD5), JceUtil.hashCode(vExtFile), JceUtil.hashCode(sTerminalContent), JceUtil.hashCode(vTagInfo), JceUtil.hashCode(sEncryptFileUrl), JceUtil.hashCode(sEncryptFileMD5) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The whole JCE encoding goes into the parcel as a single byte array, and createFromParcel
		// below unwraps it in the reverse order.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public static final Creator<PresenterResourceConf> CREATOR = new Creator<PresenterResourceConf>()
	{
		public PresenterResourceConf createFromParcel(Parcel in)
		{
			byte[] _data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			PresenterResourceConf _tmp = new PresenterResourceConf();
			_tmp.readFrom(_is);
			return _tmp;
		}

		public PresenterResourceConf[] newArray(int size)
		{
			return new PresenterResourceConf[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// iId passes its current value as the fallback, so a missing tag 0 keeps the default of 0.
		this.iId = _is.read(this.iId, 0, false);
		// Unlike iId, the strings are read without the current value as a fallback. Each one takes
		// whatever readString returns, even when its tag is absent.
		this.sName = _is.readString(1, false);
		this.sDesc = _is.readString(2, false);
		this.sIconUrl = _is.readString(3, false);
		this.sFileUrl = _is.readString(4, false);
		this.sFileMD5 = _is.readString(5, false);
		// The one-element template tells the reader what element type tag 6 holds. It is built on
		// the first decode and then reused across all instances.
		if(cache_vExtFile == null)
		{
			cache_vExtFile = new ArrayList<ResourceExtFile>();
			ResourceExtFile _tmp_cache_vExtFile = new ResourceExtFile();
			cache_vExtFile.add(_tmp_cache_vExtFile);
		}
		this.vExtFile = _is.read(cache_vExtFile, 6, false);
		this.sTerminalContent = _is.readString(7, false);
		// Uses the same template scheme for the tag 8 list of ResourceTagInfo.
		if(cache_vTagInfo == null)
		{
			cache_vTagInfo = new ArrayList<ResourceTagInfo>();
			ResourceTagInfo _tmp_cache_vTagInfo = new ResourceTagInfo();
			cache_vTagInfo.add(_tmp_cache_vTagInfo);
		}
		this.vTagInfo = _is.read(cache_vTagInfo, 8, false);
		this.sEncryptFileUrl = _is.readString(9, false);
		this.sEncryptFileMD5 = _is.readString(10, false);
	}

	/**
	 * Writes tags 0–10 in ascending order, matching readFrom. Omitting a null field means the
	 * reader sees that tag as absent rather than empty.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iId, 0);
		if(null != sName)
		{
			_os.write(sName, 1);
		}
		if(null != sDesc)
		{
			_os.write(sDesc, 2);
		}
		if(null != sIconUrl)
		{
			_os.write(sIconUrl, 3);
		}
		if(null != sFileUrl)
		{
			_os.write(sFileUrl, 4);
		}
		if(null != sFileMD5)
		{
			_os.write(sFileMD5, 5);
		}
		if(null != vExtFile)
		{
			_os.write(vExtFile, 6);
		}
		if(null != sTerminalContent)
		{
			_os.write(sTerminalContent, 7);
		}
		if(null != vTagInfo)
		{
			_os.write(vTagInfo, 8);
		}
		if(null != sEncryptFileUrl)
		{
			_os.write(sEncryptFileUrl, 9);
		}
		if(null != sEncryptFileMD5)
		{
			_os.write(sEncryptFileMD5, 10);
		}
	}
	/**
	 * Filled lazily by readFrom with one default element each, and shared across all
	 * PresenterResourceConf instances.
	 */
	public static ArrayList<ResourceExtFile> cache_vExtFile;
	public static ArrayList<ResourceTagInfo> cache_vTagInfo;
}
