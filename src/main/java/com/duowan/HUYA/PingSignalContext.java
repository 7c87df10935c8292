/*
 * Carries a servant name, a function name and a map of String-to-Long trace points, encoded as
 * tags 0 to 2 for the JCE stream and for Android Parcels. writeToParcel serializes through writeTo
 * into one byte array, and CREATOR reverses that through readFrom. Decoding the map relies on the
 * static cache_mTracePoint sample, which readFrom builds lazily on first use and then shares with
 * every later instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class PingSignalContext extends JceStruct implements Cloneable, Parcelable {
    /**
     * The defaults are the strings launch and pingSignal and a null map; writeTo does not write a
     * null map.
     */
    public String sWupServant = "launch";
    public String sFuncName = "pingSignal";
    public Map<String, Long> mTracePoint = null;

    /**
     * The literal and the self-assignments leave the field defaults as they are, so a new instance
     * names launch and pingSignal and has no map.
     */
    public PingSignalContext() {
        this.setSWupServant("launch");
        this.setSFuncName(sFuncName);
        this.setMTracePoint(mTracePoint);
    }

    /**
     * Keeps the map reference passed in; the setter stores it without copying it.
     */
    public PingSignalContext(String sWupServant,String sFuncName,Map<String, Long> mTracePoint) {
        this.setSWupServant(sWupServant);
        this.setSFuncName(sFuncName);
        this.setMTracePoint(mTracePoint);
    }

    // Sample map that tells the stream which key and value types to decode
    static public Map<String, Long> cache_mTracePoint;
    /**
     * Every field is optional on the wire, and any null field is skipped, so an instance whose
     * three fields are all null writes nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != sWupServant) {
            _os.write(sWupServant, 0);
        }
        if(null != sFuncName) {
            _os.write(sFuncName, 1);
        }
        if(null != mTracePoint) {
            _os.write(mTracePoint, 2);
        }
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh default instance through
     * readFrom.
     */
    static public final Parcelable.Creator<PingSignalContext> CREATOR = new Parcelable.Creator<PingSignalContext>() {

        @Override
        public PingSignalContext createFromParcel(Parcel _oIn) {
            byte[] _vData = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_vData);

            PingSignalContext _ret = new PingSignalContext();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PingSignalContext[] newArray(int _oSize) {
            return new PingSignalContext[_oSize];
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
        _ds.display(sWupServant,"sWupServant");
        _ds.display(sFuncName,"sFuncName");
        _ds.display(mTracePoint,"mTracePoint");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PingSignalContext.class != _o.getClass()) {
            return false;
        }
        PingSignalContext _t = (PingSignalContext) _o;
        return JceUtil.equals(sWupServant, _t.sWupServant)
                && JceUtil.equals(sFuncName, _t.sFuncName)
                && JceUtil.equals(mTracePoint, _t.mTracePoint);
    }

    /**
     * Uses the same three fields as equals, any of which may be null, combined through
     * JceUtil.hashCode with a multiplier of 31.
     */
    public int hashCode() {
        int _ret = 1;
        _ret = 31 * _ret + JceUtil.hashCode(sWupServant);
        _ret = 31 * _ret + JceUtil.hashCode(sFuncName);
        _ret = 31 * _ret + JceUtil.hashCode(mTracePoint);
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

    public String getSWupServant() {
        return this.sWupServant;
    }

    public void setSWupServant(String sWupServant) {
        this.sWupServant = sWupServant;
        return ;
    }

    public String getSFuncName() {
        return this.sFuncName;
    }

    public void setSFuncName(String sFuncName) {
        this.sFuncName = sFuncName;
        return ;
    }

    public Map<String, Long> getMTracePoint() {
        return this.mTracePoint;
    }

    public void setMTracePoint(Map<String, Long> mTracePoint) {
        this.mTracePoint = mTracePoint;
        return ;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSWupServant(_is.readString(0, false));
        this.setSFuncName(_is.readString(1, false));
        // The sample map is created once, with one String key and one Long value, only so the
        // stream knows the entry types at tag 2. It is static, so every PingSignalContext shares
        // it, and readFrom never puts decoded data into it.
        if (null == cache_mTracePoint) {
            cache_mTracePoint = new HashMap<String, Long>();
            long _o1 = 0;
            cache_mTracePoint.put("", _o1);
        }
         // The stream returns the map as a plain Object, hence the unchecked cast back to
         // Map<String, Long>.
         this.setMTracePoint((Map<String, Long>) _is.read(cache_mTracePoint, 2, false));
    }

    public String className() {
        return "HUYA.PingSignalContext";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PingSignalContext";
    }
    
}
