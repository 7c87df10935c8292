/*
 * Carries a result code, a message and a request flag as a JCE struct that is also Parcelable.
 * writeTo encodes code, message and request under tags 0, 1 and 2, and readFrom reads the same
 * tags. The Parcel path wraps that same encoding in a single byte array, so the tag layout governs
 * both the stream and the parcel forms.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RequestRsp extends JceStruct  implements Parcelable, Cloneable {
    public int code = 0;
    public String message = "";
    /**
     * Defaults to true, so a freshly built instance that reads a stream without tag 2 keeps true.
     */
    public boolean request = true;
    
    /**
     * Routes the field initializer values through the setters, leaving code 0, message "" and
     * request true.
     */
    public RequestRsp() {
    setCode(this.code);
    setMessage(this.message);
    setRequest(this.request);
    }
    
    public RequestRsp(int code, String message, boolean request) {
    setCode(code);
    setMessage(message);
    setRequest(request);
    }
    
    public int getCode() {
    return this.code;
    }
    public void setCode(int code) {
    this.code = code;
    }
    
    public String getMessage() {
    return this.message;
    }
    public void setMessage(String message) {
    this.message = message;
    }
    
    public boolean getRequest() {
    return this.request;
    }
    public void setRequest(boolean request) {
    this.request = request;
    }
    

    
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    RequestRsp t = (RequestRsp) o;
    return (
    JceUtil.equals(this.code, t.code) && JceUtil.equals(this.message, t.message) && JceUtil.equals(this.request, t.request) && true    );
    }
    
    /**
     * Arrays.hashCode folds the three field hashes as ((31 + c) * 31 + m) * 31 + r, so field order
     * matters to the result.
     */
    public int hashCode() {
        int[] iRet = new int[3];
    iRet[0] = JceUtil.hashCode(this.code);
    iRet[1] = JceUtil.hashCode(this.message);
    iRet[2] = JceUtil.hashCode(this.request);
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
        _os.write(this.code, 0);
        // A null message omits tag 1; code and request are primitives and are always written.
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.request, 2);
    }
    
    public void readFrom(JceInputStream _is) {
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        this.setRequest(_is.read(this.request, 2, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.request, "request");
    }
    
@Override
	
public void writeToParcel(Parcel parcel, int flags) {
JceOutputStream _os = new JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public static final Creator<RequestRsp> CREATOR = new Creator(){
@Override
	
public RequestRsp createFromParcel(Parcel p) {
return createFromParcelData(p);
}
// Builds a fresh instance before readFrom, so any tag missing from the bytes keeps the constructor
// default.
public RequestRsp createFromParcelData(Parcel parcel) {
byte[] barr = parcel.createByteArray();
JceInputStream _is = new JceInputStream();
_is.warp(barr);
RequestRsp out = new RequestRsp();
out.readFrom(_is);
return out;
}

@Override
	
public RequestRsp[] newArray(int size) {
return createArray(size);
}
public RequestRsp[] createArray(int size) {
return new RequestRsp[size];
}
};
@Override
	
	public int describeContents() {
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	public String getJceStructName() {
		return "PresenterServer.RequestRsp";
	}

	public String getFullJceStructName() {
		return "com.duowan.PresenterServer.RequestRsp";
	}

}
