/*
 * Holds where and how to fetch a game's iOS and Android packages: store id, download links,
 * versions, file sizes, a permission string, a privacy policy, a numeric Android version code and
 * a file md5. writeTo and readFrom map each field to a fixed tag. The Parcel methods carry that
 * JCE encoding as one byte array, so all three paths depend on the same tag numbers. equals and
 * hashCode cover all thirteen fields in the same order. The strings start as empty text, but the
 * full constructor can set them to null, and writeTo then skips them.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameResourceInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Written at tag 0 on every writeTo, even when it is 0.
	 */
	public int gameId = 0;

	// ios appstore id
	@Nullable
	public String iosAppStoreId = "";

	// ios 包的下载链接
	@Nullable
	public String iosDownloadUrl = "";

	// ios 版本号
	@Nullable
	public String iosVersion = "";

	// apk安装包包名
	@Nullable
	public String adrPackageName = "";

	// apk安装包下载链接
	@Nullable
	public String adrDownloadUrl = "";

	// apk安装包版本号名
	@Nullable
	public String adrVersion = "";

	// ios文件大小
	@Nullable
	public String iosFileSize = "";

	// adr文件大小
	@Nullable
	public String adrFileSize = "";

	// 上架安卓需要的权限标识字符串
	@Nullable
	public String apkPermission = "";

	// 隐私政策
	@Nullable
	public String privacyPolicy = "";

	// 安卓游戏版本号(mVersionCode)
	public long adrVersionCode = 0;

	// 安卓游戏文件md5
	@Nullable
	public String adrFileMd5 = "";


	public GameResourceInfo()
	{
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} 
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.gameId, "gameId");
		_ds.display(this.iosAppStoreId, "iosAppStoreId");
		_ds.display(this.iosDownloadUrl, "iosDownloadUrl");
		_ds.display(this.iosVersion, "iosVersion");
		_ds.display(this.adrPackageName, "adrPackageName");
		_ds.display(this.adrDownloadUrl, "adrDownloadUrl");
		_ds.display(this.adrVersion, "adrVersion");
		_ds.display(this.iosFileSize, "iosFileSize");
		_ds.display(this.adrFileSize, "adrFileSize");
		_ds.display(this.apkPermission, "apkPermission");
 		_ds.display(this.privacyPolicy, "privacyPolicy");
 		_ds.display(this.adrVersionCode, "adrVersionCode");
 		_ds.display(this.adrFileMd5, "adrFileMd5");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}

		// Exact class match, so subclasses never compare equal, and then all thirteen fields must
		// match for the result to be true.
		if (GameResourceInfo.class != o.getClass())
		{
			return false;
		}

		GameResourceInfo that = (GameResourceInfo) o;

	     
       return JceUtil.equals(this.gameId, that.gameId) && 
       JceUtil.equals(this.iosAppStoreId, that.iosAppStoreId) && 
       JceUtil.equals(this.iosDownloadUrl, that.iosDownloadUrl) && 
       JceUtil.equals(this.iosVersion, that.iosVersion) &&
       JceUtil.equals(this.adrPackageName, that.adrPackageName) && 
       JceUtil.equals(this.adrDownloadUrl, that.adrDownloadUrl) &&
       JceUtil.equals(this.adrVersion, that.adrVersion) &&
       JceUtil.equals(this.iosFileSize, that.iosFileSize) &&
       JceUtil.equals(this.adrFileSize, that.adrFileSize) &&
       JceUtil.equals(this.apkPermission, that.apkPermission) &&
	   JceUtil.equals(this.privacyPolicy, that.privacyPolicy) &&
	   JceUtil.equals(this.adrVersionCode, that.adrVersionCode) &&
	   JceUtil.equals(this.adrFileMd5, that.adrFileMd5);
		
	}

	@Override
	public int hashCode()
	{
                
            // Each field is turned into an int by JceUtil.hashCode, and Arrays.hashCode mixes
            // these in field order, so swapping two field values usually changes the result.
            return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.gameId), 
                    JceUtil.hashCode(this.iosAppStoreId), 
                    JceUtil.hashCode(this.iosDownloadUrl), 
                    JceUtil.hashCode(this.iosVersion),
                    JceUtil.hashCode(this.adrPackageName), 
                    JceUtil.hashCode(this.adrDownloadUrl),
                    JceUtil.hashCode(this.adrVersion),
                    JceUtil.hashCode(this.iosFileSize),
                    JceUtil.hashCode(this.adrFileSize),
                    JceUtil.hashCode(this.apkPermission),
					JceUtil.hashCode(this.privacyPolicy),
					JceUtil.hashCode(this.adrVersionCode),
					JceUtil.hashCode(this.adrFileMd5)});
		
	}

	public String className()
	{
		return "GameCenter.GameResourceInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.GameCenter.GameResourceInfo";
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		// Serializes to JCE bytes first, so the parcel carries exactly what writeTo produces, and
		// a field added to writeTo reaches the parcel with no change here.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<GameResourceInfo> CREATOR = new Parcelable.Creator<GameResourceInfo>() 
	{
		@Override
		public GameResourceInfo[] newArray(int size) 
		{
			return new GameResourceInfo[size];
		}

		@Override
		public GameResourceInfo createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded by
			// readFrom into a fresh instance.
			byte bytes[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			GameResourceInfo msg = new GameResourceInfo();
			msg.readFrom(jis);
			return msg;
		}
	};
	
	public void writeTo(JceOutputStream _os)
	{
		// Primitive fields such as gameId and adrVersionCode are always written, while each string
		// is written only when it is non-null, so a null string leaves its tag out of the
		// encoding.
		_os.write(this.gameId, 0);
 
		if (this.iosAppStoreId != null) {
			_os.write(this.iosAppStoreId, 1);
		}
 
		if (this.iosDownloadUrl != null) {
			_os.write(this.iosDownloadUrl, 2);
		}
		 
		if (this.iosVersion != null) {
			_os.write(this.iosVersion, 3);
		}
 
		if (this.adrPackageName != null) {
			_os.write(this.adrPackageName, 4);
		}
 
		if (this.adrDownloadUrl != null) {
			_os.write(this.adrDownloadUrl, 5);
		}
 
		if (this.adrVersion != null) {
			_os.write(this.adrVersion, 6);
		}
 
		if (this.iosFileSize != null) {
			_os.write(this.iosFileSize, 7);
		}
 
		if (this.adrFileSize != null) {
			_os.write(this.adrFileSize, 8);
		}
 
		if (this.apkPermission != null) {
			_os.write(this.apkPermission, 9);
		}
	 
		if (this.privacyPolicy != null) {
			_os.write(this.privacyPolicy, 10);
		}

		// Tags go from 10 straight to 12, and readFrom also reads adrVersionCode at 12, so the two
		// methods stay in step and tag 11 is left free.
		_os.write(this.adrVersionCode, 12);

		if (this.adrFileMd5 != null) {
			_os.write(this.adrFileMd5, 13);
		}
	}
 
	public void readFrom(JceInputStream _is)
	{
		// Every read is optional (false), and the int and long reads pass the current field value
		// as the fallback for a missing tag.
		this.gameId = _is.read(this.gameId, 0, false);
 
		this.iosAppStoreId = _is.readString(1, false);
 
		this.iosDownloadUrl = _is.readString(2, false);
		 
		this.iosVersion = _is.readString(3, false);
 
		this.adrPackageName = _is.readString(4, false);
 
		this.adrDownloadUrl = _is.readString(5, false);
 
		this.adrVersion = _is.readString(6, false);
 
		this.iosFileSize = _is.readString(7, false);
 
		this.adrFileSize = _is.readString(8, false);
 
		this.apkPermission = _is.readString(9, false);
	 
		this.privacyPolicy = _is.readString(10, false);

		// adrVersionCode is a long, so the long overload of read is used, matching the long
		// written at tag 12.
		this.adrVersionCode = _is.read(this.adrVersionCode, 12, false);

		this.adrFileMd5 = _is.readString(13, false);
		 
	}
 
	/**
	 * Sets all thirteen fields in tag order with no checks, so null strings passed here are kept
	 * and are later skipped by writeTo.
	 */
	public GameResourceInfo(int gameId, String iosAppStoreId, String iosDownloadUrl, String iosVersion, String adrPackageName, String adrDownloadUrl, String adrVersion, String iosFileSize, String adrFileSize, String apkPermission, String privacyPolicy, long adrVersionCode, String adrFileMd5)
	{
		this.gameId = gameId;
		this.iosAppStoreId = iosAppStoreId;
		this.iosDownloadUrl = iosDownloadUrl;
		this.iosVersion = iosVersion;
		this.adrPackageName = adrPackageName;
		this.adrDownloadUrl = adrDownloadUrl;
		this.adrVersion = adrVersion;
		this.iosFileSize = iosFileSize;
		this.adrFileSize = adrFileSize;
		this.apkPermission = apkPermission;
		this.privacyPolicy = privacyPolicy;
		this.adrVersionCode = adrVersionCode;
		this.adrFileMd5 = adrFileMd5;
	}
}
