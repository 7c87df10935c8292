/*
 * Wraps a single GameCeterResponse and encodes it with JCE under tag 0. It also has a Parcel path
 * that stores the same JCE bytes as one byte array. readFrom decodes the nested struct using the
 * shared cache_response template. writeTo writes nothing when the response is null.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GameInstallFinishResp extends JceStruct implements Cloneable, Parcelable{

    public GameCeterResponse response = null;

    /**
     * Leaves response null, so calling writeTo on a new instance produces no fields.
     */
    public GameInstallFinishResp() {
        this.setResponse(this.response);
    }

    public GameInstallFinishResp(GameCeterResponse response) {
        this.setResponse(response);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInstallFinishResp";
    }

    public String className() {
        return "GameCenter.GameInstallFinishResp";
    }

    /**
     * Shallow copy; the clone shares the same GameCeterResponse object.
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
        _ds.display(this.response, "response");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (_o.getClass() != GameInstallFinishResp.class) {
            return false;
        }

        GameInstallFinishResp _t = (GameInstallFinishResp) _o;
        return JceUtil.equals(this.response, _t.response);
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 * 1 + h, that is 31 plus the hash of the response.
        int _r = 1;
        _r = 31 * _r + JceUtil.hashCode(this.response);
        return _r;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the response template on the first decode; the stream uses it to know which
        // struct type to build for tag 0.
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.setResponse(_is.read(cache_response, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null response means the output carries no tag 0 at all.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }


	 @Override
	 public int describeContents() {
	     return 0;
	 }

	 @Override
	 public void writeToParcel(Parcel dest, int flags) {
		 // Uses the same JCE bytes as writeTo, written as one byte array for CREATOR to read back.
		 JceOutputStream _os = new JceOutputStream();
		 this.writeTo(_os);
		 dest.writeByteArray(_os.toByteArray());
	 }

	 public static final Creator<GameInstallFinishResp> CREATOR = new Creator<GameInstallFinishResp>() {

	     @Override
	     public GameInstallFinishResp createFromParcel(Parcel parcel) {
	    	 byte[] _data = parcel.createByteArray();
	    	 JceInputStream _is = new JceInputStream();
	    	 _is.warp(_data);
	    	 GameInstallFinishResp _tmp = new GameInstallFinishResp();
	    	 _tmp.readFrom(_is);
	    	 return _tmp;
	     }

	     @Override
	     public GameInstallFinishResp[] newArray(int size) {
	         return new GameInstallFinishResp[size];
	     }
	 };

	 /**
	  * Static template shared by every instance and filled in lazily by readFrom.
	  */
	 public static GameCeterResponse cache_response;

}
