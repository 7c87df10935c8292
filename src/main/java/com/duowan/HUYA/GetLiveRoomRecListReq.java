/*
 * Holds a request of eleven fields and converts it to and from JCE tagged binary, with tags 0 to
 * 10 in declaration order in both readFrom and writeTo. Object fields are written only when they
 * are not null, while the primitive fields are always written. Static cache fields, shared by all
 * instances and filled lazily on the first decode, give the reader type samples for the struct,
 * byte array, and map tags. Parcelable support wraps the same JCE bytes in a single parcel byte
 * array, so a parcel round trip behaves the same as a JCE round trip.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomRecListReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;
	
	public int iPage = 0;
	
	public int iGameId = 0;
	
	public long lPid = 0L;
	
	public int iFreeFlowFlag = 0;
	
	@Nullable
	public byte[] vContext = null;
	
	@Nullable
	public AdvertMonitorInfo tDeviceInfo = null;
	
	public long lLikeLastExposeid = 0L;

	public int iShowTimeOnly = 0;
	
	@Nullable
	public Map<String, String> mParams = null;
	
	public int iIpStack = 0;
	
    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, null is returned
     * instead of an object.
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
	
	public GetLiveRoomRecListReq()
	{
	}
	
	public GetLiveRoomRecListReq(
		UserId tId, 
		int iPage, 
		int iGameId, 
		long lPid, 
		int iFreeFlowFlag, 
		byte[] vContext, 
		AdvertMonitorInfo tDeviceInfo, 
		long lLikeLastExposeid, 
		int iShowTimeOnly, 
		Map<String, String> mParams, 
		int iIpStack)
	{
		this.tId = tId;
		this.iPage = iPage;
		this.iGameId = iGameId;
		this.lPid = lPid;
		this.iFreeFlowFlag = iFreeFlowFlag;
		this.vContext = vContext;
		this.tDeviceInfo = tDeviceInfo;
		this.lLikeLastExposeid = lLikeLastExposeid;
		this.iShowTimeOnly = iShowTimeOnly;
		this.mParams = mParams;
		this.iIpStack = iIpStack;
	}
	
	public String className()
	{
		return "HUYA.GetLiveRoomRecListReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetLiveRoomRecListReq";
	}
	
    @Override
    public void display(StringBuilder sb, int l) {
        // Writes each field with its name at indent level l, in tag order, for debugging output.
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.tId, "tId");
        disp.display(this.iPage, "iPage");
        disp.display(this.iGameId, "iGameId");
        disp.display(this.lPid, "lPid");
        disp.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        disp.display(this.vContext, "vContext");
        disp.display(this.tDeviceInfo, "tDeviceInfo");
        disp.display(this.lLikeLastExposeid, "lLikeLastExposeid");
        disp.display(this.iShowTimeOnly, "iShowTimeOnly");
        disp.display(this.mParams, "mParams");
        disp.display(this.iIpStack, "iIpStack");
    }
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; after that check, all eleven fields
        // must match under JceUtil.equals.
        if (o == null || GetLiveRoomRecListReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomRecListReq t = (GetLiveRoomRecListReq) o;
        return ((JceUtil.equals(this.tId, t.tId)) 
        	&& (JceUtil.equals(this.iPage, t.iPage)) 
        	&& (JceUtil.equals(this.iGameId, t.iGameId)) 
        	&& (JceUtil.equals(this.lPid, t.lPid)) 
        	&& (JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag)) 
        	&& (JceUtil.equals(this.vContext, t.vContext)) 
        	&& (JceUtil.equals(this.tDeviceInfo, t.tDeviceInfo)) 
        	&& (JceUtil.equals(this.lLikeLastExposeid, t.lLikeLastExposeid))
        	&& (JceUtil.equals(this.iShowTimeOnly, t.iShowTimeOnly)) 
        	&& (JceUtil.equals(this.mParams, t.mParams))
        	&& (JceUtil.equals(this.iIpStack, t.iIpStack)));
	}
	
    @Override
    public int hashCode() {
        // Combines the JceUtil hashes of the same eleven fields that equals compares, so equal
        // requests hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iPage),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iFreeFlowFlag),
                JceUtil.hashCode(this.vContext),
                JceUtil.hashCode(this.tDeviceInfo),
                JceUtil.hashCode(this.lLikeLastExposeid),
                JceUtil.hashCode(this.iShowTimeOnly),
                JceUtil.hashCode(this.mParams),
                JceUtil.hashCode(this.iIpStack)});
    }
	
    /**
     * These caches are created on the first readFrom and then shared by every instance. They only
     * describe the type each optional tag is decoded into.
     */
    public static UserId cache_tId;
    public static byte[] cache_vContext;
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static Map<String, String> cache_mParams;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks every tag as optional. For primitives, the current field value
        // is the default returned when the tag is missing.
        this.tId = _is.read(cache_tId, 0, false);
        this.iPage = _is.read(this.iPage, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 4, false);
        if (cache_vContext == null) {
            // A one-element byte array serves as the byte[] type sample for tag 5.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 5, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 6, false);
        this.lLikeLastExposeid = _is.read(this.lLikeLastExposeid, 7, false);
        this.iShowTimeOnly = _is.read(this.iShowTimeOnly, 8, false);
        if (cache_mParams == null) {
            // The single entry only supplies the String key and String value types for decoding
            // tag 9.
            cache_mParams = new HashMap<>();
            cache_mParams.put("", "");
        }
        this.mParams = _is.read(cache_mParams, 9, false);
        this.iIpStack = _is.read(this.iIpStack, 10, false);
    }
	
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null objects are skipped, so a missing tag on the wire corresponds to a null field here.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Primitive fields are written unconditionally, so a value of 0 still produces its tag.
        _os.write(this.iPage, 1);
        _os.write(this.iGameId, 2);
        _os.write(this.lPid, 3);
        _os.write(this.iFreeFlowFlag, 4);
        if (this.vContext != null) {
            _os.write(this.vContext, 5);
        }
        if (this.tDeviceInfo != null) {
            _os.write(this.tDeviceInfo, 6);
        }
        _os.write(this.lLikeLastExposeid, 7);
        _os.write(this.iShowTimeOnly, 8);
        if (this.mParams != null) {
            _os.write(this.mParams, 9);
        }
        _os.write(this.iIpStack, 10);
    }
    
    /**
     * Rebuilds a request by handing the parcel's byte array to a JceInputStream and running
     * readFrom on a fresh instance.
     */
    public static final Parcelable.Creator<GetLiveRoomRecListReq> CREATOR = new Parcelable.Creator<GetLiveRoomRecListReq>() {
        @Override
        public GetLiveRoomRecListReq createFromParcel(Parcel parcel) {
        	byte[] tempArray = parcel.createByteArray();
            JceInputStream bbis = new JceInputStream();
            bbis.warp(tempArray);
            GetLiveRoomRecListReq result = new GetLiveRoomRecListReq();
            result.readFrom(bbis);
            return result;
        }

        @Override
        public GetLiveRoomRecListReq[] newArray(int size) {
            return new GetLiveRoomRecListReq[size];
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
		// flags is not used; the whole struct travels as one JCE-encoded byte array, which
		// createFromParcel decodes.
		JceOutputStream outputStream = new JceOutputStream();
		this.writeTo(outputStream);

		parcel.writeByteArray(outputStream.toByteArray());
	}
}
