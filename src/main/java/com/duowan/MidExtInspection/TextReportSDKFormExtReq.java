/*
 * Holds a request made of a user id, two identifier strings, a numeric pid, a text content and a
 * common request block, and converts it to and from JCE tagged binary form. writeTo emits the
 * fields under tags 0 to 5, and readFrom reads the same tags back, so the two methods must keep
 * the same tag and type for each field. Parcel transport reuses that encoding: writeToParcel
 * stores the writeTo bytes as one byte array, and CREATOR rebuilds an object by passing that array
 * to readFrom. The static cache fields are read templates shared by all instances.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtReq extends JceStruct implements Cloneable ,Parcelable{

    
    /**
     * Returns the name without the package prefix; fullClassName returns the name with it.
     */
    public String className() {
        return "MidExtInspection.TextReportSDKFormExtReq";
    }

    
    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtReq";
    }


    /**
     * Nested struct at tag 0; it is null by default, and writeTo leaves it out while it is null.
     */
    @Nullable
    public UserId tId = null;


    @Nullable
    public String appId = "";


    @Nullable
    public String extUuid = "";


    /**
     * A primitive, so unlike the object fields it is always encoded, even when it is 0.
     */
    public long pid = 0;


    @Nullable
    public String content = "";


    @Nullable
    public ExtCommonRequest request = null;

    public TextReportSDKFormExtReq() {
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same UserId and ExtCommonRequest
     * objects and a change made through one is seen through the other. If super.clone throws, the
     * exception is dropped and null is returned.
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

    
    /**
     * Appends each field with its name through JceDisplayer in tag order, passing level on
     * unchanged.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.content, "content");
        _ds.display(this.request, "request");
    }


    /**
     * Matches only another object of exactly this class, so subclasses never compare equal, and
     * only when all six fields agree under JceUtil.equals; the trailing true just closes the &&
     * chain.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null != o) {
            Class cl = o.getClass();
            if (TextReportSDKFormExtReq.class == cl) {
                TextReportSDKFormExtReq that = (TextReportSDKFormExtReq) o;
                return  JceUtil.equals(this.tId, that.tId)  &&
                        JceUtil.equals(this.appId, that.appId)  &&
                        JceUtil.equals(this.extUuid, that.extUuid)  &&
                        JceUtil.equals(this.pid, that.pid)  &&
                        JceUtil.equals(this.content, that.content)  &&
                        JceUtil.equals(this.request, that.request)  &&
                        true;
            }
        }
        return false;
    }


    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.appId),
            JceUtil.hashCode(this.extUuid),
            JceUtil.hashCode(this.pid),
            JceUtil.hashCode(this.content),
            JceUtil.hashCode(this.request)
        });
    }

    
    /**
     * Reads tags 0 to 5 in the order writeTo writes them, each with the required flag false. The
     * static templates are built on the first call and then passed to every later read of the
     * nested structs.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        this.pid = _is.read(this.pid, 3, false);
        this.content = _is.readString(4, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 5, false);
    }

    
    /**
     * Object and String fields are written only when non-null, so a null value adds nothing to the
     * output, while pid at tag 3 is always written.
     */
    public void writeTo(JceOutputStream _os) {
            if (null != this.tId) {
                _os.write(this.tId, 0);
            }
            if (null != this.appId) {
                _os.write(this.appId, 1);
            }
            if (null != this.extUuid) {
                _os.write(this.extUuid, 2);
            }
        _os.write(this.pid, 3);
            if (null != this.content) {
                _os.write(this.content, 4);
            }
            if (null != this.request) {
                _os.write(this.request, 5);
            }
    }

    
    /**
     * Static, so a single template is shared by every instance; readFrom creates it on first use.
     */
    public static UserId cache_tId ;
    
    public static ExtCommonRequest cache_request ;


    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TextReportSDKFormExtReq> CREATOR = new Creator<TextReportSDKFormExtReq>(){

        // Reverses writeToParcel: the bytes must be wrapped into the stream with warp before
        // readFrom runs.
        @Override
        public TextReportSDKFormExtReq createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);

            TextReportSDKFormExtReq _ret = new TextReportSDKFormExtReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public TextReportSDKFormExtReq[] newArray(int size) {
            return new TextReportSDKFormExtReq[size];
        }
    };


    /**
     * Assigns the arguments exactly as given, with no null checks; writeTo later skips any null
     * object or String argument.
     */
    public TextReportSDKFormExtReq(UserId tId, String appId, String extUuid, long pid, String content, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.content = content;
        this.request = request;
    }
}
