/*
 * Carries an integer type code, two PKPresenterReq records named inviter and invitee, and a
 * string-to-string context map, encoded as JCE tags 0 to 3. writeTo and readFrom must agree on
 * these tags. Both nested records and the map start out null, so a default object encodes only tag
 * 0. Decoding relies on static cache objects shared by every instance, and the Parcelable methods
 * carry the whole JCE encoding as one byte array.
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
import java.util.HashMap;
import java.util.Map;

/**
 * PK请求结果生效IDL
 */
public class ResponesPKInvitationReq extends JceStruct implements Cloneable, Parcelable {

   public int iType = 0;

    /**
     * @see PKPresenterReq
     */ 
   public PKPresenterReq tInviter = null;

    /**
     * @see PKPresenterReq
     */ 
   public PKPresenterReq tInvitee = null;

   /**
    * Null by default; writeTo omits tag 3 until a map is set.
    */
   public Map<String, String> mContext = null;

    public ResponesPKInvitationReq(){
    }
    /**
     * Stores the references as given: the map and the two records are not copied, so later changes
     * the caller makes to them show up in this object.
     */
    public ResponesPKInvitationReq(int iType,PKPresenterReq tInviter,PKPresenterReq tInvitee,Map<String, String> mContext){
        this.iType = iType;
        this.tInviter = tInviter;
        this.tInvitee = tInvitee;
        this.mContext = mContext;
    }

    
    /**
     * If super.clone() throws CloneNotSupportedException, the exception is caught and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.tInviter, "tInviter");
        _ds.display(this.tInvitee, "tInvitee");
        _ds.display(this.mContext, "mContext");
    }

    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal to this type.
        if (null == o || ResponesPKInvitationReq.class != o.getClass()) {
            return false;
        }

        ResponesPKInvitationReq t = (ResponesPKInvitationReq) o;
        return (
            JceUtil.equals(this.iType, t.iType) && 
            JceUtil.equals(this.tInviter, t.tInviter) && 
            JceUtil.equals(this.tInvitee, t.tInvitee) && 
            JceUtil.equals(this.mContext, t.mContext));
    }

    
    /**
     * Hashes the same four fields that equals compares, in tag order, through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.tInviter),
            JceUtil.hashCode(this.tInvitee),
            JceUtil.hashCode(this.mContext)});
    }

    /**
     * These static caches are shared by all instances and created lazily on the first readFrom;
     * they are passed to the stream read calls for tags 1, 2 and 3.
     */
    public static PKPresenterReq cache_tInviter;
    public static PKPresenterReq cache_tInvitee;
    public static Map<String, String> cache_mContext;
    public void readFrom(JceInputStream _is) {
        // Passes the current iType as the fallback value, which is 0 for a fresh object.
        this.iType = _is.read(this.iType, 0, false);
        if (null == cache_tInviter) {
            cache_tInviter = new PKPresenterReq();
        }
        this.tInviter = (PKPresenterReq) _is.read((JceStruct)cache_tInviter, 1, false);
        if (null == cache_tInvitee) {
            cache_tInvitee = new PKPresenterReq();
        }
        this.tInvitee = (PKPresenterReq) _is.read((JceStruct)cache_tInvitee, 2, false);
        // The null check means the map cache, with its single sample entry, is built only on the
        // first decode, not on every call.
        if (null == cache_mContext) {
            cache_mContext = new HashMap<String, String>();
            // sample entry gives the key and value types for decoding
            cache_mContext.put("", "");
        }
        this.mContext = _is.read(cache_mContext, 3, false);
    }

    
    /**
     * iType is always written; the two records and the map are written only when non-null. For
     * example, with only tInviter set, the stream holds tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (null != this.tInviter) {
            _os.write((JceStruct)this.tInviter, 1);
        }
        if (null != this.tInvitee) {
            _os.write((JceStruct)this.tInvitee, 2);
        }
        if (null != this.mContext) {
            _os.write(this.mContext, 3);
        }
    }

    
    public String className() {
        return "HUYA.ResponesPKInvitationReq";
    }

    
    public String fullClassName() {
        return "com.duowan.HUYA.ResponesPKInvitationReq";
    }

    
    public static final Creator<ResponesPKInvitationReq> CREATOR = new Creator<ResponesPKInvitationReq>() {
        @Override
        public ResponesPKInvitationReq createFromParcel(Parcel source) {
            // Takes back the byte array written by writeToParcel and decodes it through readFrom
            // into a new instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ResponesPKInvitationReq r = new ResponesPKInvitationReq();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public ResponesPKInvitationReq[] newArray(int size) {
            return new ResponesPKInvitationReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
