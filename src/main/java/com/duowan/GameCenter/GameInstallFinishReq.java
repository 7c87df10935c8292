/*
 * Carries a UserId, a game package name string and an integer platform type, and encodes them with
 * JCE under tags 0, 1 and 2. readFrom decodes the UserId by handing the stream the shared
 * cache_tId template, and writeTo omits any null field. writeToParcel and CREATOR pass an instance
 * through a Parcel as a single JCE byte array. Parcel transport therefore uses the same encoding
 * as writeTo.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GameInstallFinishReq extends JceStruct implements Cloneable, Parcelable{

    public UserId tId = null;

    public String gamePkgName = "";

    public int platformType = 0;

    /**
     * Defaults are a null tId, an empty package name and platform type 0.
     */
    public GameInstallFinishReq() {
        this.setTId(this.tId);
        this.setGamePkgName(this.gamePkgName);
        this.setPlatformType(this.platformType);
    }

    public GameInstallFinishReq(UserId tId, String gamePkgName, int platformType) {
        this.setTId(tId);
        this.setGamePkgName(gamePkgName);
        this.setPlatformType(platformType);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInstallFinishReq";
    }

    public String className() {
        return "GameCenter.GameInstallFinishReq";
    }

    /**
     * Shallow copy, so the clone shares the original's UserId object; returns null if
     * CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gamePkgName, "gamePkgName");
        _ds.display(this.platformType, "platformType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (_o.getClass() != GameInstallFinishReq.class) {
            return false;
        }

        GameInstallFinishReq _t = (GameInstallFinishReq) _o;
        return JceUtil.equals(this.tId, _t.tId) 
        && JceUtil.equals(this.gamePkgName, _t.gamePkgName) 
        && JceUtil.equals(this.platformType, _t.platformType);
    }

    @Override
    public int hashCode() {
        int _r = 1;
        // Seeded with 1 and folded as 31 * _r + h over tId, gamePkgName and platformType, the same
        // fields that equals checks.
        _r = 31 * _r + JceUtil.hashCode(this.tId);
        _r = 31 * _r + JceUtil.hashCode(this.gamePkgName);
        _r = 31 * _r + JceUtil.hashCode(this.platformType);
        return _r;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created on the first decode and then kept for all instances; the
        // stream uses it to know which struct type sits under tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        this.setGamePkgName(_is.readString(1, false));
        // Falls back to the current platformType when tag 2 is absent.
        this.setPlatformType(_is.read(this.platformType, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId or a null package name is omitted, leaving that tag absent; platformType is
        // always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (this.gamePkgName != null) {
            _os.write(this.gamePkgName, 1);
        }
        _os.write(this.platformType, 2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getGamePkgName() {
        return this.gamePkgName;
    }

    public void setGamePkgName(String gamePkgName) {
        this.gamePkgName = gamePkgName;
    }

    public int getPlatformType() {
        return this.platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }


	 @Override
	 public int describeContents() {
	     return 0;
	 }

	 @Override
	 public void writeToParcel(Parcel dest, int flags) {
		 // Encodes through writeTo and stores the result as one byte array, the form
		 // createFromParcel expects.
		 JceOutputStream _os = new JceOutputStream();
		 this.writeTo(_os);
		 dest.writeByteArray(_os.toByteArray());
	 }

	 public static final Creator<GameInstallFinishReq> CREATOR = new Creator<GameInstallFinishReq>() {

	     @Override
	     public GameInstallFinishReq createFromParcel(Parcel parcel) {
	    	 byte[] _data = parcel.createByteArray();
	    	 JceInputStream _is = new JceInputStream();
	    	 _is.warp(_data);
	    	 GameInstallFinishReq _tmp = new GameInstallFinishReq();
	    	 _tmp.readFrom(_is);
	    	 return _tmp;
	     }

	     @Override
	     public GameInstallFinishReq[] newArray(int size) {
	         return new GameInstallFinishReq[size];
	     }
	 };

	/**
	 * Shared decoding template for tag 0, set lazily by readFrom.
	 */
	public static UserId cache_tId;
}
