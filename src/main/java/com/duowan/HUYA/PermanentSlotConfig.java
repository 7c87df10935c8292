/*
 * Wraps a single string code as a JCE struct that can also be passed between Android components as
 * a Parcelable. writeTo puts the code under tag 0 and readFrom reads tag 0 back. writeToParcel and
 * CREATOR reuse those two methods, storing the encoded struct as one byte array in the Parcel, so
 * parcel round trips follow the same tag layout as the stream encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PermanentSlotConfig extends JceStruct  implements Parcelable, Cloneable {
    public String permanentSlotCode = "";
    
    /**
     * Passes the field initializer "" back through the setter, so a fresh instance starts with an
     * empty string rather than null.
     */
    public PermanentSlotConfig() {
    setPermanentSlotCode(this.permanentSlotCode);
    }
    
    public PermanentSlotConfig(String permanentSlotCode) {
    setPermanentSlotCode(permanentSlotCode);
    }
    
    public String getPermanentSlotCode() {
    return this.permanentSlotCode;
    }
    public void setPermanentSlotCode(String permanentSlotCode) {
    this.permanentSlotCode = permanentSlotCode;
    }
    

    
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    PermanentSlotConfig t = (PermanentSlotConfig) o;
    return (
    JceUtil.equals(this.permanentSlotCode, t.permanentSlotCode) && true    );
    }
    
    /**
     * Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of the code
     * string.
     */
    public int hashCode() {
        int[] iRet = new int[1];
    iRet[0] = JceUtil.hashCode(this.permanentSlotCode);
    return java.util.Arrays.hashCode(iRet);
    }
    
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }
    
    public void writeTo(JceOutputStream _os) {
        // A null code is skipped entirely, so tag 0 is absent from the stream and a reader falls
        // back to what readString yields for a missing optional tag.
        if (null != this.permanentSlotCode) {
            _os.write(this.permanentSlotCode, 0);
        }
    }
    
    public void readFrom(JceInputStream _is) {
        this.setPermanentSlotCode(_is.readString(0, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.permanentSlotCode, "permanentSlotCode");
    }
    
@Override
	
public void writeToParcel(Parcel parcel, int flags) {
JceOutputStream _os = new JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public static final Creator<PermanentSlotConfig> CREATOR = new Creator(){
@Override
	
public PermanentSlotConfig createFromParcel(Parcel p) {
return createFromParcelData(p);
}
// Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and decoding
// into a new instance; it reads exactly one byte array, matching the single writeByteArray call.
public PermanentSlotConfig createFromParcelData(Parcel parcel) {
byte[] barr = parcel.createByteArray();
JceInputStream _is = new JceInputStream();
_is.warp(barr);
PermanentSlotConfig out = new PermanentSlotConfig();
out.readFrom(_is);
return out;
}

@Override
	
public PermanentSlotConfig[] newArray(int size) {
return createArray(size);
}
public PermanentSlotConfig[] createArray(int size) {
return new PermanentSlotConfig[size];
}
};
@Override
	
	public int describeContents() {
		return 0;
	}

	public String getJceStructName() {
		return "PresenterServer.PermanentSlotConfig";
	}

	public String getFullJceStructName() {
		return "com.duowan.PresenterServer.PermanentSlotConfig";
	}

}
