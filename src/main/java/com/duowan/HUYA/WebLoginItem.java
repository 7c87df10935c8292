/*
 * Holds a login report of three long ids, two strings and three int codes, and maps them to JCE
 * tags 1 through 8, leaving tag 0 unused. writeTo emits every numeric field and only the non-null
 * strings, and readFrom reads the same tags back through the setters. The Parcelable methods pack
 * the writeTo bytes into a Parcel and rebuild a default instance from them. equals and hashCode
 * use all eight fields, so two items are equal only when every field matches.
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

public class WebLoginItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * String fields start empty instead of null, so a default instance writes all eight tags.
     */
    public WebLoginItem() {
        this.uid = 0L;
        this.tid = 0L;
        this.sid = 0L;
        this.localIp = "";
        this.netType = "";
        this.retCode = 0;
        this.aFlag = 0;
        this.pFlag = 0;

    }

    public WebLoginItem(long uid, long tid, long sid, String localIp, String netType, int retCode, int aFlag, int pFlag) {
        this.uid = uid;
        this.tid = tid;
        this.sid = sid;
        this.localIp = localIp;
        this.netType = netType;
        this.retCode = retCode;
        this.aFlag = aFlag;
        this.pFlag = pFlag;

    }

    public long uid;
    public long tid;
    public long sid;
    public String localIp;
    public String netType;
    public int retCode;
    public int aFlag;
    public int pFlag;

    public String className() {
        return "HUYA.WebLoginItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WebLoginItem";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbering starts at 1 here and must mirror writeTo exactly. Numeric reads pass the
        // current value as the fallback for an absent optional tag.
        this.setUid(_is.read(uid, 1, false));

        this.setTid(_is.read(tid, 2, false));

        this.setSid(_is.read(sid, 3, false));

        this.setLocalIp(_is.readString( 4, false));

        this.setNetType(_is.readString( 5, false));

        this.setRetCode(_is.read(retCode, 6, false));

        this.setAFlag(_is.read(aFlag, 7, false));

        this.setPFlag(_is.read(pFlag, 8, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 1);
        _os.write(tid, 2);
        _os.write(sid, 3);
        // A null localIp or netType is not written, so that tag is absent on the receiving side.
        if (null != localIp) {
            _os.write(localIp, 4);
        }
        if (null != netType) {
            _os.write(netType, 5);
        }
        _os.write(retCode, 6);
        _os.write(aFlag, 7);
        _os.write(pFlag, 8);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(tid, "tid");
        _ds.display(sid, "sid");
        _ds.display(localIp, "localIp");
        _ds.display(netType, "netType");
        _ds.display(retCode, "retCode");
        _ds.display(aFlag, "aFlag");
        _ds.display(pFlag, "pFlag");

    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The Parcel carries only the JCE-encoded bytes, so parcel compatibility depends on the
        // tag layout in writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebLoginItem> CREATOR = new Creator<WebLoginItem>()
    {

        @Override
        public WebLoginItem createFromParcel(final Parcel parcel) {
            // Decoding into a fresh default instance means any tag missing from the bytes keeps
            // its constructor default.
            WebLoginItem _fb = new WebLoginItem();
            JceInputStream _is = null;
            byte[] _buf = parcel.createByteArray();
            _is = new JceInputStream();
            _is.warp(_buf);
            _fb.readFrom(_is);
            return _fb;
        }

        @Override
        public WebLoginItem[] newArray(int size) {
            return new WebLoginItem[size];
        }
    };

    /**
     * Makes a shallow copy through Object.clone. It returns null only if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (null == obj){
            return false;
        }
        // Exact class match, so a subclass is never equal to this type.
        if (WebLoginItem.class != obj.getClass()){
            return false;
        }

        WebLoginItem t = (WebLoginItem) obj;
        // Compares fields in tag order, and evaluation stops at the first field that differs.
        return (
                JceUtil.equals(uid, t.uid)
                &&  JceUtil.equals(tid, t.tid)
                &&  JceUtil.equals(sid, t.sid)
                &&  JceUtil.equals(localIp, t.localIp)
                &&  JceUtil.equals(netType, t.netType)
                &&  JceUtil.equals(retCode, t.retCode)
                &&  JceUtil.equals(aFlag, t.aFlag)
                &&  JceUtil.equals(pFlag, t.pFlag)

        );
    }

    public int hashCode() {
        // Arrays.hashCode folds the eight field hashes as result = 31*result + h, starting from 1.
        // Each field that equals compares contributes, which keeps the two methods consistent.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(uid)
                        ,JceUtil.hashCode(tid)
                        ,JceUtil.hashCode(sid)
                        ,JceUtil.hashCode(localIp)
                        ,JceUtil.hashCode(netType)
                        ,JceUtil.hashCode(retCode)
                        ,JceUtil.hashCode(aFlag)
                        ,JceUtil.hashCode(pFlag)

                });
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long _uid) {
        this.uid = _uid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long _tid) {
        this.tid = _tid;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long _sid) {
        this.sid = _sid;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String _localIp) {
        this.localIp = _localIp;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String _netType) {
        this.netType = _netType;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int _retCode) {
        this.retCode = _retCode;
    }

    public int getAFlag() {
        return aFlag;
    }

    public void setAFlag(int _aFlag) {
        this.aFlag = _aFlag;
    }

    public int getPFlag() {
        return pFlag;
    }

    /**
     * readFrom calls setAFlag and setPFlag by these names, so renaming them means changing
     * readFrom as well.
     */
    public void setPFlag(int _pFlag) {
        this.pFlag = _pFlag;
    }

}
