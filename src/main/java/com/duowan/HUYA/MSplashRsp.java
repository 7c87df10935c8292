/*
 * Represents a splash-image response: a list of MSplash entries, two ints and a byte context,
 * encoded in the tagged JCE format. Only tags 0, 1, 2 and 5 are used, and both readFrom and
 * writeTo keep iCurId on tag 5, so bytes produced by one decode with the other. readFrom relies on
 * static templates built lazily on first decode. The Parcelable methods reuse writeTo and readFrom
 * through a single byte array.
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

//启动图响应
public class MSplashRsp extends JceStruct implements Cloneable, Parcelable {
    
    
    /**
     * List sent under tag 0. A null list is omitted on write rather than sent as empty.
     */
    @Nullable
    public ArrayList<MSplash> vInfo = null;
    
    /**
     * 下一次请求的ID
     */
    public int iNextId = 0;
    
    /**
     * Bytes sent under tag 2. This class does not interpret them.
     */
    @Nullable
    public byte[] vContext = null;
    
    /**
     * 当前返回在vInfo列表中的序号
     */
    public int iCurId = 0;
    
    public MSplashRsp() {
    }
    
    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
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
     * Stores each argument directly, so the list and the array remain shared with the caller.
     */
    public MSplashRsp(ArrayList<MSplash> vInfo, int iNextId, byte[] vContext, int iCurId) {
        this.vInfo = vInfo;
        this.iNextId = iNextId;
        this.vContext = vContext;
        this.iCurId = iCurId;
    }

    public String className() {
        return "HUYA.MSplashRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSplashRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfo, "vInfo");
        _ds.display(iNextId, "iNextId");
        _ds.display(vContext, "vContext");
        _ds.display(iCurId, "iCurId");
    }

    /**
     * Requires the exact runtime class, then compares the four fields through JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (MSplashRsp.class != _o.getClass()) return false;
        MSplashRsp t = (MSplashRsp) _o;
        return (JceUtil.equals(vInfo, t.vInfo))
            && (JceUtil.equals(iNextId, t.iNextId))
            && (JceUtil.equals(vContext, t.vContext))
            && (JceUtil.equals(iCurId, t.iCurId));
    }

    /**
     * Hashes the same four fields that equals compares, keeping equal objects at equal hash codes.
     */
    @Override
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(vInfo), JceUtil.hashCode(iNextId), JceUtil.hashCode(vContext), JceUtil.hashCode(iCurId)};
        return java.util.Arrays.hashCode(hash);
    }

    /**
     * Type templates for readFrom, created once on first decode and shared by all instances. The
     * one-element list holds a default MSplash so the stream knows the element type.
     */
    public static ArrayList<MSplash> cache_vInfo;
    public static byte[] cache_vContext;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vInfo == null) {
            cache_vInfo =  new ArrayList<MSplash>();
            MSplash splash =  new MSplash();
            cache_vInfo.add(splash);
        }
        // Tag 0 is read as optional because of the false flag.
        this.vInfo = _is.read(cache_vInfo, 0, false);

        this.iNextId = _is.read(this.iNextId, 1, false);
        if (cache_vContext == null) {
            cache_vContext =  new byte[ 1 ] ;
            byte _e6 = (byte) 0;
            java.util.Arrays.fill(cache_vContext, _e6);
        }
        this.vContext = _is.read(cache_vContext, 2, false);

        // Uses tag 5, not 3: the numbering skips 3 and 4, and writeTo uses the same tag.
        this.iCurId = _is.read(this.iCurId, 5, false);
    }

    /**
     * Writes the ints unconditionally and skips null references, in ascending tag order 0, 1, 2,
     * 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (vInfo != null) {
            _os.write(vInfo, 0);
        }
        _os.write(iNextId, 1);
        if (vContext != null) {
            _os.write(vContext, 2);
        }
        _os.write(iCurId, 5);
    }


    /**
     * this method always returns 0.
     */
    @Override
    public int describeContents(){
        return 0;
    }
    /**
     * Flatten this object into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes through writeTo and stores the bytes as one array. The flags argument is
        // ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    public static final Creator<MSplashRsp> CREATOR = new Creator<MSplashRsp>() {
        @Override
        public MSplashRsp createFromParcel(Parcel p){
            // Decodes the byte array written by writeToParcel into a fresh instance via readFrom.
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MSplashRsp rsp = new MSplashRsp();
            rsp.readFrom(is);
            return rsp;
        }
        @Override
        public MSplashRsp[] newArray(int size){
            return new MSplashRsp[size];
        }
    };
}
