/*
 * Holds a response as an int return code and a message string at tags 0 and 1. The same tagged
 * encoding serves the JCE stream and Android Parcels, which carry the encoded bytes as one byte
 * array. writeTo and readFrom keep the same tag order, and equals and hashCode both use the two
 * fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PitayaListPermissionRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always encoded at tag 0; 0 is both the field default and what the no-argument constructor
     * sets.
     */
    public int iReturnCode = 0;
    /**
     * Defaults to an empty string, which is written; a null message is left out of the encoding.
     */
    public String sMsg = "";
    
    public PitayaListPermissionRsp() {
        this.setIReturnCode(0);
        this.setSMsg(sMsg);
    }

    /**
     * Stores both values as given, with no check on the code or the message.
     */
    public PitayaListPermissionRsp(int iReturnCode,String sMsg) {
        this.setIReturnCode(iReturnCode);
        this.setSMsg(sMsg);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iReturnCode, 0);
        if(null != sMsg) {
            _os.write(sMsg, 1);
        }
    }
    
    /**
     * Decodes the byte array from writeToParcel into a new default response through readFrom.
     */
    static public final Parcelable.Creator<PitayaListPermissionRsp> CREATOR = new Parcelable.Creator<PitayaListPermissionRsp>() {

        @Override
        public PitayaListPermissionRsp createFromParcel(Parcel _oIn) {
            byte[] _vData = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_vData);

            PitayaListPermissionRsp _ret = new PitayaListPermissionRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PitayaListPermissionRsp[] newArray(int _oSize) {
            return new PitayaListPermissionRsp[_oSize];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _oOut, int _oFlags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iReturnCode,"iReturnCode");
        _ds.display(sMsg,"sMsg");
    }

    /**
     * Uses an exact class match, so a subclass instance never compares equal.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PitayaListPermissionRsp.class != _o.getClass()) {
            return false;
        }
        PitayaListPermissionRsp _t = (PitayaListPermissionRsp) _o;
        return JceUtil.equals(iReturnCode, _t.iReturnCode)
                && JceUtil.equals(sMsg, _t.sMsg);
    }

    /**
     * Starts at 1 and folds in each field with a multiplier of 31, which keeps the hash consistent
     * with equals over the same two fields.
     */
    public int hashCode() {
        int _ret = 1;
        _ret = 31 * _ret + JceUtil.hashCode(iReturnCode);
        _ret = 31 * _ret + JceUtil.hashCode(sMsg);
        return _ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public int getIReturnCode() {
        return this.iReturnCode;
    }

    public void setIReturnCode(int iReturnCode) {
        this.iReturnCode = iReturnCode;
        return ;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
        return ;
    }

    /**
     * Reads both tags as optional, in the same order that writeTo uses; the int read passes the
     * current value as its default argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIReturnCode(_is.read(this.iReturnCode, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    public String className() {
        return "HUYA.PitayaListPermissionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PitayaListPermissionRsp";
    }
    
}
