/*
 * Holds a config-pull notice with four fields: a delay, a minimum and a maximum version string,
 * and a list of extra versions to skip. The fields carry JCE tags 0 to 3. writeTo and readFrom
 * convert the struct to and from a JCE stream. The Parcelable methods reuse that encoding, so a
 * parcel holds one JCE byte array that CREATOR decodes back into a new instance through readFrom.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PullDynamicConfigNotify extends JceStruct implements Cloneable, Parcelable
{

    /**
     * JCE tag 0, an int that writeTo always writes, even when it is 0.
     */
    public int iMaxDelay;

    /**
     *屏蔽版本的大最小值，最小版本
     */
    public String sMinVersion = "";

    /**
     *屏蔽版本的大最小值，最大版本
     */
    public String sMaxVersion = "";

    /**
     *屏蔽版本的大最小值，额外的版本号，这个版本号也不会下载
     */
    public ArrayList<String> vVersionSkip = null;


    /**
     * Passes the field defaults through the setters, so a new instance has a delay of 0, empty
     * version strings and a null skip list.
     */
    public PullDynamicConfigNotify()
    {
        this.iMaxDelay = 0;

        this.setIMaxDelay(iMaxDelay);
        this.setSMinVersion(sMinVersion);
        this.setSMaxVersion(sMaxVersion);
        this.setVVersionSkip(vVersionSkip);
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone()
    {
        Object object = null;

        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
        }

        return object;
    }

    public void display(StringBuilder stringBuilder, int paramInt)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, paramInt);

        jceDisplayer.display(this.iMaxDelay, "iMaxDelay");
        jceDisplayer.display(this.sMinVersion, "sMinVersion");
        jceDisplayer.display(this.sMaxVersion, "sMaxVersion");
        jceDisplayer.display(this.vVersionSkip, "vVersionSkip");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals this one, and then
     * compares all four fields with JceUtil.equals.
     */
    public boolean equals(Object paramObject)
    {
        boolean bRet;

        if (this == paramObject) {
            bRet = true;
        } else if (paramObject == null) {
            bRet = false;
        } else if (PullDynamicConfigNotify.class != paramObject.getClass()) {
            bRet = false;
        } else {
        	PullDynamicConfigNotify pullDynamicConfigNotify = (PullDynamicConfigNotify)paramObject;

            if (JceUtil.equals(this.iMaxDelay, pullDynamicConfigNotify.iMaxDelay) && 
            		JceUtil.equals(this.sMinVersion, pullDynamicConfigNotify.sMinVersion) && 
            		JceUtil.equals(this.sMaxVersion, pullDynamicConfigNotify.sMaxVersion) && 
            		JceUtil.equals(this.vVersionSkip, pullDynamicConfigNotify.vVersionSkip)) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        return bRet;
    }

    /**
     * Returns a fixed qualified name for this struct type that differs from the shorter name
     * returned by className.
     */
    public String fullClassName()
    {
        return "com.duowan.HUYA.PullDynamicConfigNotify";
    }

    public int getIMaxDelay()
    {
        return this.iMaxDelay;
    }
    
    public String getSMaxVersion()
    {
        return this.sMaxVersion;
    }

    public String getSMinVersion()
    {
        return this.sMinVersion;
    }

    public ArrayList<String> getVVersionSkip()
    {
        return this.vVersionSkip;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iMaxDelay), 
            JceUtil.hashCode(this.sMinVersion), 
            JceUtil.hashCode(this.sMaxVersion), 
            JceUtil.hashCode(this.vVersionSkip)
        });
    }

    /**
     * Reads all four tags as optional. The current iMaxDelay is passed as the value to use for tag
     * 0.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        this.setIMaxDelay(jceInputStream.read(this.iMaxDelay, 0, false));
        this.setSMinVersion(jceInputStream.readString(1, false));
        this.setSMaxVersion(jceInputStream.readString(2, false));

        // The static prototype list holds one empty string so that the read call for tag 3 knows
        // its elements are strings. It is built on the first read and then shared by all
        // instances.
        if (cache_vVersionSkip == null) {
        	cache_vVersionSkip = new ArrayList<String>();
        	cache_vVersionSkip.add("");
        }

        this.setVVersionSkip(jceInputStream.read(cache_vVersionSkip, 3, false));
    }

    public void setIMaxDelay(int iMaxDelay)
    {
        this.iMaxDelay = iMaxDelay;
    }
    
    public void setSMaxVersion(String sMaxVersion)
    {
        this.sMaxVersion = sMaxVersion;
    }

    public void setSMinVersion(String sMinVersion)
    {
        this.sMinVersion = sMinVersion;
    }

    public void setVVersionSkip(ArrayList<String> vVersionSkip)
    {
        this.vVersionSkip = vVersionSkip;
    }

    /**
     * Skips any string or list field that is null, so its tag is absent from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.iMaxDelay, 0);

        if (null != this.sMinVersion) {
            jceOutputStream.write(this.sMinVersion, 1);
        }

        if (this.sMaxVersion != null) {
            jceOutputStream.write(this.sMaxVersion, 2);
        }

        if (null != this.vVersionSkip) {
            jceOutputStream.write(this.vVersionSkip, 3);
        }

    }

	/**
	 * Returns 0 because the parcel carries only a byte array and no special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the whole struct as a single JCE-encoded byte array; flags are ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream out = new JceOutputStream();
		this.writeTo(out);
		dest.writeByteArray(out.toByteArray()); 
	}
	
	/**
	 * Reverses writeToParcel by reading the byte array, wrapping it in a JCE stream and calling
	 * readFrom on a default-constructed instance.
	 */
	public static final Parcelable.Creator<PullDynamicConfigNotify> CREATOR = new Parcelable.Creator<PullDynamicConfigNotify>() {
		@Override
		public PullDynamicConfigNotify createFromParcel(Parcel source) { 
			byte[] read = source.createByteArray(); 
			
			JceInputStream input = new JceInputStream(); 
			input.warp(read); 
			PullDynamicConfigNotify req = new PullDynamicConfigNotify();
			req.readFrom(input); 
			return req; 
		} 
		
		@Override
		public PullDynamicConfigNotify[] newArray(int size) { 
			return new PullDynamicConfigNotify[size]; 
		} 
	}; 

	/**
	 * Stores each argument exactly as given, including null values, which writeTo then omits.
	 */
	public PullDynamicConfigNotify(int iMaxDelay, String sMinVersion, String sMaxVersion, ArrayList<String> vVersionSkip){
	
		this.setIMaxDelay(iMaxDelay);
		this.setSMinVersion(sMinVersion);
		this.setSMaxVersion(sMaxVersion);
		this.setVVersionSkip(vVersionSkip);
	}
	
	/**
	 * Returns the short type name, without the package prefix used by fullClassName.
	 */
	public String className() {
		return "HUYA.PullDynamicConfigNotify";
	}
	
	/**
	 * Prototype list used only by readFrom and shared by every instance.
	 */
	public static  ArrayList<String> cache_vVersionSkip ;
}
