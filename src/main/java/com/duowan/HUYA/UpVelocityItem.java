/*
 * Records an upload-rate sample: a user id, a local IP string, a network type and a rate. It
 * serializes them with JCE tags 1 to 4 and uses no tag 0. readFrom stores decoded values through
 * the setters, while writeTo reads the fields directly, so both must keep the same tag numbers.
 * Parcel support wraps the encoding in one byte array. Getters and setters give access alongside
 * the public fields.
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

// 流速
public class UpVelocityItem extends JceStruct implements Cloneable,Parcelable{
    public static int cache_netType;

    public long uid = 0L;
    public String localIP = "";
    public int netType = 0;
    public long upRate = 0L;

    public UpVelocityItem() {
    }
    
    /**
     * Shallow copy. Every field is a primitive or a string, so the clone shares nothing mutable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }

        return o;
    }

    public UpVelocityItem(long uid, String localIP, int netType, long upRate) {
        this.uid = uid;
        this.localIP = localIP;
        this.netType = netType;
        this.upRate = upRate;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Pairs with writeToParcel: it reads the single byte array back and decodes it with readFrom
     * into a new instance.
     */
    public static final Creator<UpVelocityItem> CREATOR = new Creator<UpVelocityItem>() {
        @Override
        public UpVelocityItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UpVelocityItem item = new UpVelocityItem();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UpVelocityItem[] newArray(int size) {
            return new UpVelocityItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.UpVelocityItem";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.UpVelocityItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.localIP, "localIP");
        _ds.display(this.netType, "netType");
        _ds.display(this.upRate, "upRate");
    }


    /**
     * Requires an exact class match. The four fields are compared in the same order that hashCode
     * combines them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UpVelocityItem.class != o.getClass()) return false;
        UpVelocityItem other = (UpVelocityItem) o;
        return (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals(this.localIP, other.localIP)) && (JceUtil.equals(this.netType, other.netType)) && (JceUtil.equals(this.upRate, other.upRate));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.localIP), JceUtil.hashCode(this.netType), JceUtil.hashCode(this.upRate)});
    }
    
    /**
     * Each setter receives the decoded value. For numeric tags the current value is passed as the
     * default, so a missing tag leaves uid, netType or upRate unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.read(this.uid, 1, false));
        this.setLocalIP(_is.readString(2, false));
        this.setNetType(_is.read(this.netType, 3, false));
        this.setUpRate(_is.read(this.upRate, 4, false));
    }

    /**
     * localIP is skipped when it is null, so the output then has no tag 2. uid, netType and upRate
     * are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 1);
        if (null != this.localIP) {
            _os.write(this.localIP, 2);
        }
        _os.write(this.netType, 3);
        _os.write(this.upRate, 4);
    }

    

    /**
     * Plain assignment with no checks. readFrom relies on these setters, so adding validation here
     * also changes decoding.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setUpRate(long upRate) {
        this.upRate = upRate;
    }

    public long getUid() {
        return this.uid;
    }

    public String getLocalIP() {
        return this.localIP;
    }

    public int getNetType() {
        return this.netType;
    }

    public long getUpRate() {
        return this.upRate;
    }
    
}
