/*
 * Holds a response made of a list of long ids and two int counters, and converts it to and from
 * JCE tagged binary. readFrom and writeTo use tags 0 to 2 in the same order. The Parcelable hooks
 * reuse that encoding by wrapping the JCE bytes in one parcel byte array, so a field change must
 * be made in readFrom, writeTo, display, equals and hashCode together. A static list shared by all
 * instances gives the decoder the element type.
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

public class GetLiveRoomRcmdVidListRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Created on the first readFrom and then reused by every instance. Its one Long element only
	 * tells the decoder the list's element type, because generic types are erased at run time.
	 */
	public static ArrayList<Long> cache_vVid;
	@Nullable
	public ArrayList<Long> vVid = null;
	
	public int iRedDotNums = 0;
	
	public int iFakeRedDot = 0;
	
    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        return o;
    }
	
	public GetLiveRoomRcmdVidListRsp()
	{
	}
	
	public GetLiveRoomRcmdVidListRsp(ArrayList<Long> vVid, int iRedDotNums, int iFakeRedDot)
	{
		this.vVid = vVid;
		this.iRedDotNums = iRedDotNums;
		this.iFakeRedDot = iFakeRedDot;
	}
	
	public String className()
	{
		return "HUYA.GetLiveRoomRcmdVidListRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetLiveRoomRcmdVidListRsp";
	}
	
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.vVid, "vVid");
        disp.display(this.iRedDotNums, "iRedDotNums");
        disp.display(this.iFakeRedDot, "iFakeRedDot");
    }
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never compares equal
        // to this type.
        if (o == null || GetLiveRoomRcmdVidListRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomRcmdVidListRsp t = (GetLiveRoomRcmdVidListRsp) o;
        return ((JceUtil.equals(this.vVid, t.vVid)) 
        	&& (JceUtil.equals(this.iRedDotNums, t.iRedDotNums)) 
        	&& (JceUtil.equals(this.iFakeRedDot, t.iFakeRedDot)));
	}
	
    @Override
    public int hashCode() {
        // Each field is hashed through JceUtil and the three ints are combined by Arrays.hashCode,
        // so objects that are equal under equals get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vVid),
                JceUtil.hashCode(this.iRedDotNums),
                JceUtil.hashCode(this.iFakeRedDot)});
    }
	
    @Override
    public void readFrom(JceInputStream _is) {
    	if (cache_vVid == null) {
            cache_vVid = new ArrayList<>();
            Long _t = Long.valueOf(0);
            cache_vVid.add(_t);
        }
        // The false argument marks each tag as optional. For the two ints, the current field value
        // is passed as the default the reader returns when the tag is missing.
        this.vVid = _is.read(cache_vVid, 0, false);
        this.iRedDotNums = _is.read(this.iRedDotNums, 1, false);
        this.iFakeRedDot = _is.read(this.iFakeRedDot, 2, false);
    }
	
    @Override
    public void writeTo(JceOutputStream _os) {
    	// A null list produces no tag 0 in the output at all, while the ints are always written,
    	// even when they are zero.
    	if (this.vVid != null) {
            _os.write(this.vVid, 0);
        }
        _os.write(this.iRedDotNums, 1);
        _os.write(this.iFakeRedDot, 2);
	}
    
    public static final Parcelable.Creator<GetLiveRoomRcmdVidListRsp> CREATOR = new Parcelable.Creator<GetLiveRoomRcmdVidListRsp>() {
        @Override
        public GetLiveRoomRcmdVidListRsp createFromParcel(Parcel parcel) {
        	// The parcel carries only the bytes written by writeToParcel, so decoding goes through
        	// readFrom with the same tags.
        	byte[] tempArray = parcel.createByteArray();
            JceInputStream bbis = new JceInputStream();
            bbis.warp(tempArray);
            GetLiveRoomRcmdVidListRsp result = new GetLiveRoomRcmdVidListRsp();
            result.readFrom(bbis);
            return result;
        }

        @Override
        public GetLiveRoomRcmdVidListRsp[] newArray(int size) {
            return new GetLiveRoomRcmdVidListRsp[size];
        }
    };
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream outputStream = new JceOutputStream();
		this.writeTo(outputStream);

		parcel.writeByteArray(outputStream.toByteArray());
	}
}
