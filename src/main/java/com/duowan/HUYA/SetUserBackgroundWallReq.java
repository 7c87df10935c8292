/*
 * Carries a user id and a list of background wall items as a JCE struct that can also pass through
 * an Android Parcel. Every assignment in the constructors and in readFrom goes through setTId and
 * setVItem, so any logic added to those setters also runs during decoding. writeTo emits tags 0
 * and 1 only for non-null fields. readFrom reads the same tags using static template objects
 * shared by all instances. writeToParcel and CREATOR move the JCE bytes as one array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 设置一张背景墙图
 */
public class SetUserBackgroundWallReq extends JceStruct implements Cloneable, Parcelable {
	// TId
    public UserId tId = null;
	// 设置的那一张背景墙图
    public ArrayList<BackgroundWallItem> vItem = null;

	/**
	 * Each setter is handed the field's own current value, so both fields stay null after this
	 * constructor.
	 */
	public SetUserBackgroundWallReq() {
		this.setTId(tId);
		this.setVItem(vItem);
	}

    /**
	 * createFromParcel
     */
    public static final Parcelable.Creator<SetUserBackgroundWallReq> CREATOR = new Parcelable.Creator<SetUserBackgroundWallReq>() {
        /**createFromParcel*/
        public SetUserBackgroundWallReq createFromParcel(android.os.Parcel _oInput) {
            // This must be the array written by writeToParcel.
            byte [] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetUserBackgroundWallReq _oRet = new SetUserBackgroundWallReq();
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetUserBackgroundWallReq[] newArray(int _iLength) {
            return new SetUserBackgroundWallReq[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Returns null instead of an exception when super.clone fails.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
	 * describeContents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**display*/
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vItem, "vItem");
    }

    /**equals*/
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o)  {
            return false;
        }
        // Only an exact class match passes; tId and vItem are then compared through JceUtil.
        if (SetUserBackgroundWallReq.class != _o.getClass()) {
            return false;
        }

        SetUserBackgroundWallReq o = (SetUserBackgroundWallReq) _o;

        return true
             && com.duowan.taf.jce.JceUtil.equals(this.tId, o.tId)
             && com.duowan.taf.jce.JceUtil.equals(this.vItem, o.vItem)
            ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // A 31-based fold over tId and then vItem, in the same order as equals, giving
        // 31*(31+h(tId))+h(vItem).
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.vItem);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetUserBackgroundWallReq";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetUserBackgroundWallReq";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is built once and shared across all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The list template is seeded with one BackgroundWallItem so the reader has an element to
        // decode against; it is created once and then shared.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<BackgroundWallItem>();
            BackgroundWallItem tmp = new BackgroundWallItem();
            cache_vItem.add(tmp);
        }
        this.setVItem(_is.read(cache_vItem, 1, false));
    }

    public SetUserBackgroundWallReq(UserId tId, ArrayList<BackgroundWallItem> vItem) {
        this.setTId(tId);
        this.setVItem(vItem);
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out entirely, so a request with no list carries only tag 0, or
        // nothing at all if tId is also null.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.vItem) {
            _os.write(this.vItem, 1);
        }
    }

    public UserId getTId() {
        return tId;
    }

    /**
     * Called by both constructors and by readFrom, so any change here also affects decoding.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<BackgroundWallItem> getVItem() {
        return vItem;
    }

    public void setVItem(ArrayList<BackgroundWallItem> vItem) {
        this.vItem = vItem;
    }

    // cache类
    public static UserId cache_tId;
    public static ArrayList<BackgroundWallItem> cache_vItem;

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo and stores the result as one byte array for CREATOR to read.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}
