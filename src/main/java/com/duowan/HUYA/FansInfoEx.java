/*
 * Holds one fan's badge record (user id, badge id, name, level, score and type) as a JCE struct
 * that can also travel through an Android Parcel. writeTo and readFrom use tags 0 to 4 for the
 * first five fields and tag 6 for iBadgeType, leaving tag 5 unused, and both methods must keep
 * these numbers in step. writeToParcel wraps the JCE bytes in a single byte array. CREATOR
 * reverses this by wrapping that array in a JceInputStream and calling readFrom on an empty
 * instance. equals and hashCode cover the same six fields.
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
 * 粉丝个人信息
 */
public class FansInfoEx extends JceStruct implements Cloneable, Parcelable {
    public long     lUid		= 0;			// UID
	public long     lBadgeId 	= 0;			// 头衔ID
	/**
	 * Nullable because writeTo skips tag 2 when the name is null.
	 */
	@Nullable
    public String   sBadgeName	= "";			// 头衔名称
	public int      iBadgeLevel = 0;			// 头衔等级
	public int      iScore		= 0;			// 当前分数
    public int      iBadgeType	= 0;			// 徽章类别


	public FansInfoEx()
    {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores each argument as given; a null name is kept and later left out of the encoding.
     */
    public FansInfoEx(long _lUid, long _lBadgeId, String _sBadgeName, int _iBadgeLevel, int _iScore, int _iBadgeType)
    {
        this.lUid			= _lUid;
        this.lBadgeId 		= _lBadgeId;
        this.sBadgeName		= _sBadgeName;
        this.iBadgeLevel 	= _iBadgeLevel;
        this.iScore			= _iScore;
        this.iBadgeType = _iBadgeType;
    }

    @Override
    public Object clone()
    {
        // Makes a shallow copy through Object.clone; if CloneNotSupportedException is thrown, null
        // is returned instead.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
		_ds.display(this.iScore, "iScore");
		_ds.display(this.iBadgeType, "iBadgeType");
	}

	@Override
	public boolean equals(Object o)
    {
		if (this == o)
        {
			return true;
		}
		// Requires the exact class, so a subclass never compares equal.
		if (null == o || o.getClass() != FansInfoEx.class)
        {
			return false;
		}

		FansInfoEx that = (FansInfoEx) o;

		return JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.lBadgeId, that.lBadgeId)
                && JceUtil.equals(this.sBadgeName, that.sBadgeName)
                && JceUtil.equals(this.iBadgeLevel, that.iBadgeLevel)
                && JceUtil.equals(this.iScore, that.iScore)
                && JceUtil.equals(this.iBadgeType, that.iBadgeType);
	}

	@Override
	public int hashCode() {
		// Applies Arrays.hashCode to the six per-field JceUtil hashes, which are the same fields
		// that equals checks.
		return Arrays.hashCode(
				new int[]{
                        JceUtil.hashCode(this.lUid),
                        JceUtil.hashCode(this.lBadgeId),
                        JceUtil.hashCode(this.sBadgeName),
                        JceUtil.hashCode(this.iBadgeLevel),
                        JceUtil.hashCode(this.iScore),
                        JceUtil.hashCode(this.iBadgeType),
				});
	}

    public String className()
    {
        return "HUYA.FansInfoEx";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FansInfoEx";
    }

    @Override
	public void readFrom(JceInputStream _is)
    {
		this.lUid			= _is.read(this.lUid, 0, false);
        this.lBadgeId 		= _is.read(this.lBadgeId, 1, false);
        this.sBadgeName 	= _is.readString(2, false);
        this.iBadgeLevel 	= _is.read(this.iBadgeLevel, 3, false);
        this.iScore			= _is.read(this.iScore, 4, false);
		// Tag 6, not 5, must match the tag used in writeTo; changing either one alone would stop
		// this field from being read back from bytes that writeTo produced.
		this.iBadgeType = _is.read(this.iBadgeType, 6, false);
	}

    @Override
	public void writeTo(JceOutputStream _os)
    {
		_os.write(this.lUid, 0);
        _os.write(this.lBadgeId, 1);
        // A null name writes nothing for tag 2.
        if( null != this.sBadgeName)
            _os.write(this.sBadgeName, 2);
        _os.write(this.iBadgeLevel, 3);
        _os.write(this.iScore, 4);
        _os.write(this.iBadgeType, 6);
	}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        // Encodes the struct to JCE first, so the parcel carries only the resulting bytes.
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<FansInfoEx> CREATOR = new Creator<FansInfoEx>() {
        @Override
        public FansInfoEx createFromParcel(Parcel parcel) {
            FansInfoEx _s = new FansInfoEx();
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // warp hands the parceled bytes to the stream before readFrom decodes them.
            is.warp(bytes);
            _s.readFrom(is);
            return _s;
        }

        @Override
        public FansInfoEx[] newArray(int size) {
            return new FansInfoEx[size];
        }
    };
}
