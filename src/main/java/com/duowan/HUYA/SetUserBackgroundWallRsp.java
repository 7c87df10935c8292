/*
 * Holds one message string as a JCE struct that can also pass through an Android Parcel. The field
 * is set through setSMsg in every constructor and in readFrom. writeTo emits it under tag 0 only
 * when it is non-null. Parcel transport wraps the JCE encoding as one byte array in writeToParcel
 * and unwraps it in CREATOR.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class SetUserBackgroundWallRsp extends JceStruct implements Cloneable, Parcelable {
	// 成功失败后提示信息
    public String sMsg = "";

	/**
	 * setSMsg receives the current value, so sMsg stays the empty string.
	 */
	public SetUserBackgroundWallRsp() {
		this.setSMsg(sMsg);
	}

    /**
	 * createFromParcel
     */
    public static final Parcelable.Creator<SetUserBackgroundWallRsp> CREATOR = new Parcelable.Creator<SetUserBackgroundWallRsp>() {
        /**createFromParcel*/
        public SetUserBackgroundWallRsp createFromParcel(android.os.Parcel _oInput) {
            // Reads back the byte array produced by writeToParcel.
            byte [] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetUserBackgroundWallRsp _oRet = new SetUserBackgroundWallRsp();
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetUserBackgroundWallRsp[] newArray(int _iLength) {
            return new SetUserBackgroundWallRsp[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Returns null rather than an exception when super.clone fails.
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
        _ds.display(this.sMsg, "sMsg");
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
        // Only an exact class match passes, so subclass instances never equal this one.
        if (SetUserBackgroundWallRsp.class != _o.getClass()) {
            return false;
        }

        SetUserBackgroundWallRsp o = (SetUserBackgroundWallRsp) _o;

        return true
             && com.duowan.taf.jce.JceUtil.equals(this.sMsg, o.sMsg)
            ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // With one field, the result is 31 plus the JceUtil hash of sMsg.
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.sMsg);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetUserBackgroundWallRsp";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetUserBackgroundWallRsp";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // The string is read by tag alone, and the result replaces sMsg through the setter.
        this.setSMsg(_is.readString(0, false));
    }

    public SetUserBackgroundWallRsp(String sMsg) {
        this.setSMsg(sMsg);
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is omitted, so nothing is written for tag 0.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
    }

    public String getSMsg() {
        return sMsg;
    }

    /**
     * Used by both constructors and by readFrom, so any logic added here also runs when decoding.
     */
    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo and stores the bytes as one Parcel array, the form CREATOR
        // expects.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}
