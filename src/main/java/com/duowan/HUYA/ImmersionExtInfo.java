/*
 * Holds extension data for one item as JCE tags 0 through 5: a type, an optional match moment, an
 * optional list of reasons and three further ints. writeTo always writes the ints at tags 0, 3, 4
 * and 5, and writes tags 1 and 2 only when they are non-null. readFrom decodes the same tags in
 * the same order. Parcel transport goes through that pair, storing the encoded bytes and decoding
 * them in CREATOR. equals and hashCode cover all six fields.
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
 * 沉浸流拓展信息
 */
public class ImmersionExtInfo extends JceStruct implements Cloneable, Parcelable
{
	public int iType = 0;

	@Nullable
	public MatchMomentInfo tMatchMomInfo = null;
	@Nullable
	public ArrayList<ImmersionItemRcmdReason> vReason = null;
	/**
	 * Defaults to -1 rather than 0; since writeTo always writes it, a fresh instance encodes -1 at
	 * tag 3.
	 */
	public int iTiming = -1;
	public int iSubToAuthor = 0;
	public int iAuthorLiveStatus = 0;
	
	public ImmersionExtInfo() {
	}

	/**
	 * The list is stored by reference, so later changes to the caller's list show up in this
	 * instance.
	 */
	public ImmersionExtInfo(int type, MatchMomentInfo matchMomInfo, ArrayList<ImmersionItemRcmdReason> vReason, int timing, int subToAuthor, int authorLiveStatus) {
		this.iType = type;
		this.tMatchMomInfo = matchMomInfo;
		this.vReason = vReason;
		this.iTiming = timing;
		this.iSubToAuthor = subToAuthor;
		this.iAuthorLiveStatus = authorLiveStatus;
	}

 	@Override
    public Object clone() {
        // Returns null if super.clone throws, because the catch leaves o unset.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public String className() {
		return "HUYA.ImmersionExtInfo";
	}

 	@Override
    public int describeContents() {
        return 0;
    }

 	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

	public static final Parcelable.Creator<ImmersionExtInfo> CREATOR = new Parcelable.Creator<ImmersionExtInfo>() {
		@Override
        public ImmersionExtInfo createFromParcel(Parcel parcel) {
            ImmersionExtInfo _ret = new ImmersionExtInfo();
            // Must be the byte array written by writeToParcel; readFrom then fills all six fields
            // from it.
            byte [] _arg = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_arg);
            _ret.readFrom(_jis);
            return _ret;
        }

		@Override
        public ImmersionExtInfo[] newArray(int size) {
            return new ImmersionExtInfo[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(tMatchMomInfo, "tMatchMomInfo");
        _ds.display(vReason, "vReason");
        _ds.display(iTiming, "iTiming");
        _ds.display(iSubToAuthor, "iSubToAuthor");
        _ds.display(iAuthorLiveStatus, "iAuthorLiveStatus");
    }

	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || ImmersionExtInfo.class != _o.getClass()) {
            return false;
        }
        ImmersionExtInfo _t = (ImmersionExtInfo) _o;
        // All six fields must match, and the other object must be exactly this class.
        return (JceUtil.equals(iType, _t.iType) && JceUtil.equals(tMatchMomInfo, _t.tMatchMomInfo) && JceUtil.equals(vReason, _t.vReason) && JceUtil.equals(iTiming, _t.iTiming) && JceUtil.equals(iSubToAuthor, _t.iSubToAuthor) && JceUtil.equals(iAuthorLiveStatus, _t.iAuthorLiveStatus) );
    }

	@Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(tMatchMomInfo),
                JceUtil.hashCode(vReason), JceUtil.hashCode(iTiming), JceUtil.hashCode(iSubToAuthor),
                JceUtil.hashCode(iAuthorLiveStatus)});
    }

	public String fullClassName() {
		return "com.duowan.HUYA.ImmersionExtInfo";
	}

	/**
	 * Shared static templates, created once on the first readFrom; the list holds a single element
	 * only so the stream can tell what element type to decode.
	 */
	public static MatchMomentInfo cache_tMatchMomInfo;
	public static ArrayList<ImmersionItemRcmdReason> cache_vReason;

	@Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback, so an absent tag leaves it unchanged;
        // for a new instance that means 0 for iType and -1 for iTiming.
        this.iType = _is.read(iType, 0, false);
        if (null == cache_tMatchMomInfo) {
            cache_tMatchMomInfo = new MatchMomentInfo();
        }
        tMatchMomInfo = _is.read(cache_tMatchMomInfo, 1, false);
        if (null == cache_vReason) {
            cache_vReason = new ArrayList<ImmersionItemRcmdReason>();
            ImmersionItemRcmdReason _item = new ImmersionItemRcmdReason();
            cache_vReason.add(_item);
        }
        // Tag 2 decodes a list of reasons, using the one-item template list to learn the element
        // type.
        vReason = _is.read(cache_vReason, 2, false);
        this.iTiming = _is.read(iTiming, 3, false);
        this.iSubToAuthor = _is.read(iSubToAuthor, 4, false);
        this.iAuthorLiveStatus = _is.read(iAuthorLiveStatus, 5, false);
    }

	@Override
    public void writeTo(JceOutputStream _os) {
        // Ints are written unconditionally, so a value of 0 is still present at tag 0.
        _os.write(iType, 0);
        if (null != this.tMatchMomInfo) {
            _os.write(tMatchMomInfo, 1);
        }
        if (null != this.vReason) {
            _os.write(vReason, 2);
        }
        _os.write(iTiming, 3);
        _os.write(iSubToAuthor, 4);
        _os.write(iAuthorLiveStatus, 5);
    }

}
