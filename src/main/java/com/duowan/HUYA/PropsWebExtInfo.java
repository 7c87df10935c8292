/*
 * Holds a prop's web extension data as two optional lists, PropsIdentityGodV2 under tag 0 and
 * PropsIdentityV2 under tag 1. writeTo and readFrom use the same tags, and writeToParcel with
 * CREATOR carry that same JCE byte form through an Android Parcel. PropsRawInfo keeps a list of
 * these under its tag 19.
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

/**
 * 道具web扩展字段
 */
public class PropsWebExtInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template for tag 0, built on the first readFrom call with one default PropsIdentityGodV2 and
     * shared by all instances.
     */
    public static ArrayList<PropsIdentityGodV2> cache_vPropsIdentityGod;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel content is the JCE encoding from writeTo as a single byte array, which
        // createFromParcel hands back to readFrom on a new instance.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

	public static final Parcelable.Creator<PropsWebExtInfo> CREATOR = new Parcelable.Creator<PropsWebExtInfo>() {
        @Override
		public PropsWebExtInfo createFromParcel(Parcel in) {
			byte[] buffer = in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(buffer);
			PropsWebExtInfo tpjpi = new PropsWebExtInfo();
			tpjpi.readFrom(_ios);
			return tpjpi;
		}

        @Override
		public PropsWebExtInfo[] newArray(int size) {
			return new PropsWebExtInfo[size];
		}
	};

    /**
     * {@inheritDoc}
     */
    public int describeContents() {
        return 0;
    }	

    public PropsWebExtInfo() {
    }

    /**
     * Keeps both lists by reference; either may be null, and a null list is left out by writeTo.
     */
    public PropsWebExtInfo(ArrayList<PropsIdentityGodV2> vPropsIdentityGod, ArrayList<PropsIdentityV2> vPropsIdentity) {
        this.vPropsIdentityGod = vPropsIdentityGod;
        this.vPropsIdentity = vPropsIdentity;
    }

    /**
     * Yields null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    @Nullable
    public ArrayList<PropsIdentityGodV2> vPropsIdentityGod = null;

    @Nullable
    public ArrayList<PropsIdentityV2> vPropsIdentity = null;

    /**
     * Only an object of exactly this class can be equal; both lists are then compared through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (PropsWebExtInfo.class != o.getClass())
            return false;
        PropsWebExtInfo t = (PropsWebExtInfo) o;
        return (JceUtil.equals(this.vPropsIdentityGod, t.vPropsIdentityGod))
                && (JceUtil.equals(this.vPropsIdentity, t.vPropsIdentity));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.vPropsIdentityGod),
                JceUtil.hashCode(this.vPropsIdentity)
        });
    }

    /**
     * Each list is written only when non-null, so an instance with both lists null writes nothing
     * at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vPropsIdentityGod) {
            _os.write(this.vPropsIdentityGod, 0);
        }
        if (null != this.vPropsIdentity) {
            _os.write(this.vPropsIdentity, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPropsIdentityGod, "vPropsIdentityGod");
        _ds.display(this.vPropsIdentity, "vPropsIdentity");
    }

    /**
     * Builds each template once, then reads tag 0 and tag 1 as lists, passing false so neither tag
     * is marked required.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_vPropsIdentityGod) {
            cache_vPropsIdentityGod = new ArrayList<PropsIdentityGodV2>();
            cache_vPropsIdentityGod.add(new PropsIdentityGodV2());
        }
        this.vPropsIdentityGod = _is.read(cache_vPropsIdentityGod, 0, false);
        if (null == cache_vPropsIdentity) {
            cache_vPropsIdentity = new ArrayList<PropsIdentityV2>();
            cache_vPropsIdentity.add(new PropsIdentityV2());
        }
        this.vPropsIdentity = _is.read(cache_vPropsIdentity, 1, false);
    }

    public String className() {
        return "HUYA.PropsWebExtInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsWebExtInfo";
    }

    /**
     * Template for tag 1, created and shared the same way as cache_vPropsIdentityGod.
     */
    public static ArrayList<PropsIdentityV2> cache_vPropsIdentity;
}
