/*
 * Holds a fireworks cheer notice made of a string at tag 0 and an integer at tag 1, and moves it
 * between a Jce stream and an Android Parcel. The constructors, readFrom and writeTo reach the two
 * fields through their getters and setters, while display, equals and hashCode use the fields
 * directly. writeToParcel encodes through writeTo into a byte array, and CREATOR decodes that
 * array with readFrom, so both transports share one tag layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FireworksAudienceCheerNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array that writeToParcel stored, gives it to a new JceInputStream
     * through warp, and fills a default instance with readFrom.
     */
    public static final Creator<FireworksAudienceCheerNotify> CREATOR = new Creator<FireworksAudienceCheerNotify>() {
        @Override
        public FireworksAudienceCheerNotify createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(vData);
            FireworksAudienceCheerNotify t = new FireworksAudienceCheerNotify();
            t.readFrom(inputStream);
            return t;
        }

        @Override
        public FireworksAudienceCheerNotify[] newArray(int size) {
            return new FireworksAudienceCheerNotify[size];
        }
    };
    
    public String sFireworksId = "";
    
    public int iFireworksAudienceCheerType = 0;
    
    /**
     * Field initializers have already run before this body, so these setters store the same empty
     * string and 0 again.
     */
    public FireworksAudienceCheerNotify() {    
    	this.setSFireworksId(sFireworksId);
    	this.setIFireworksAudienceCheerType(iFireworksAudienceCheerType);
    }
    
    /**
     * A null id is accepted here and is then left out of the stream by writeTo.
     */
    public FireworksAudienceCheerNotify(String sFireworksId, int iFireworksAudienceCheerType) {
        this.setSFireworksId(sFireworksId);
        this.setIFireworksAudienceCheerType(iFireworksAudienceCheerType);
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public Object clone() {
        // Delegates to the superclass clone and returns null rather than throwing when
        // CloneNotSupportedException occurs.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return null;
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(sFireworksId, "sFireworksId");
        ds.display(iFireworksAudienceCheerType, "iFireworksAudienceCheerType");

    }
    
    @SuppressWarnings("unchecked")
	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        // Matches only this exact class, so a subclass with the same values is never equal.
        if (_o != null && FireworksAudienceCheerNotify.class == _o.getClass()) {
        	FireworksAudienceCheerNotify other = (FireworksAudienceCheerNotify) _o;
            if (JceUtil.equals(sFireworksId, other.sFireworksId) && JceUtil.equals(iFireworksAudienceCheerType, other.iFireworksAudienceCheerType)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
	@Override
    public int hashCode() {
        // With per-field hashes h0 and h1, Arrays.hashCode yields 31 * (31 + h0) + h1, which is
        // 961 + 31 * h0 + h1.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sFireworksId), JceUtil.hashCode(this.iFireworksAudienceCheerType)});
    }

    public String className() {
        return "HUYA.FireworksAudienceCheerNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FireworksAudienceCheerNotify";
    }

    @SuppressWarnings("unchecked")
	@Override
    public void readFrom(JceInputStream _is) {
        // The string read from tag 0 goes straight through the setter, and the int read passes the
        // current value along with tag 1.
        this.setSFireworksId(_is.readString(0, false));
        this.setIFireworksAudienceCheerType(_is.read(iFireworksAudienceCheerType, 1, false));
    }

    @SuppressWarnings("unchecked")
	@Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only for a non-null id, so an object built with null produces a stream
        // without it.
        if (null != this.getSFireworksId()) {
            _os.write(this.getSFireworksId(), 0);
        }
        // The type is primitive and so is always written.
        _os.write(this.getIFireworksAudienceCheerType(), 1);
    }
    
	public String getSFireworksId() {
		return sFireworksId;
	}

	public void setSFireworksId(String sFireworksId) {
		this.sFireworksId = sFireworksId;
	}

	public int getIFireworksAudienceCheerType() {
		return iFireworksAudienceCheerType;
	}

	public void setIFireworksAudienceCheerType(int iFireworksAudienceCheerType) {
		this.iFireworksAudienceCheerType = iFireworksAudienceCheerType;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the writeTo encoding as one byte array so that CREATOR can decode it with
        // readFrom.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
