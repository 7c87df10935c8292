/*
 * Carries a mounts-list response (a return code, two long ids and three lists) through the JCE
 * tagged binary format and through an Android Parcel. readFrom and writeTo use the same tags 0 to
 * 5, so each field is read from the tag it was written to. writeToParcel encodes with writeTo into
 * a byte array, and CREATOR decodes that array with readFrom, so the two paths must change
 * together. The static cache_ lists are shared by every instance and serve only as element
 * templates while decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDIYMountsListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and shared across instances; readFrom builds it on first use with one blank element,
     * which tells the reader which struct type to decode each list entry as.
     */
    public static ArrayList<DIYMountsInfo> cache_vInfo;
    public static ArrayList<MyDIYMountsInfo> cache_vMyDIYMountsList;
    public static ArrayList<DIYMountsTool> cache_vTools;
    public int iRetCode = 0;
    public long lUid = 0;
    public long lPid = 0;
    public ArrayList<DIYMountsInfo> vInfo = null;
    public ArrayList<MyDIYMountsInfo> vMyDIYMountsList = null;
    public ArrayList<DIYMountsTool> vTools = null;

    /**
     * Field initializers have already run, so these calls leave the numbers at 0 and the lists
     * null; such an object writes only tags 0 to 2.
     */
    public GetDIYMountsListRsp() {
        setIRetCode(0);
        setLUid(lUid);
        setLPid(lPid);
        setVInfo(vInfo);
        setVMyDIYMountsList(vMyDIYMountsList);
        setVTools(vTools);
    }

    public GetDIYMountsListRsp(int iRetCode, long lUid, long lPid, ArrayList<DIYMountsInfo> vInfo, ArrayList<MyDIYMountsInfo> vMyDIYMountsList, ArrayList<DIYMountsTool> vTools) {
        setIRetCode(iRetCode);
        setLUid(lUid);
        setLPid(lPid);
        setVInfo(vInfo);
        setVMyDIYMountsList(vMyDIYMountsList);
        setVTools(vTools);
    }

    public static final Creator<GetDIYMountsListRsp> CREATOR = new Creator<GetDIYMountsListRsp>() {
        @Override
        public GetDIYMountsListRsp createFromParcel(Parcel in) {
            // Expects exactly the byte array that writeToParcel wrote; it is decoded into a fresh
            // default instance, so tags missing from the bytes keep their defaults.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDIYMountsListRsp result = new GetDIYMountsListRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetDIYMountsListRsp[] newArray(int size) {
            return new GetDIYMountsListRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetDIYMountsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYMountsListRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.vMyDIYMountsList, "vMyDIYMountsList");
        _ds.display(this.vTools, "vTools");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (GetDIYMountsListRsp.class != o.getClass())
            return false;
        GetDIYMountsListRsp t = (GetDIYMountsListRsp) o;
        return (JceUtil.equals(this.iRetCode, t.iRetCode) &&
                JceUtil.equals(this.lUid, t.lUid) &&
                JceUtil.equals(this.lPid, t.lPid) &&
                JceUtil.equals(this.vInfo, t.vInfo) &&
                JceUtil.equals(this.vMyDIYMountsList, t.vMyDIYMountsList) &&
                JceUtil.equals(this.vTools, t.vTools));
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vInfo),
                JceUtil.hashCode(this.vMyDIYMountsList), JceUtil.hashCode(this.vTools)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional; the current field value is passed in as the value to use
        // when the tag is absent.
        this.setIRetCode(_is.read(this.iRetCode, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setLPid(_is.read(this.lPid, 2, false));
        // The template list is created once and reused by every later decode of this class.
        if (null == cache_vInfo) {
            cache_vInfo = new ArrayList<DIYMountsInfo>();
            DIYMountsInfo tmp_vInfo = new DIYMountsInfo();
            cache_vInfo.add(tmp_vInfo);
        }
        // The list passed in is only a type template; the decoded list is what gets stored.
        this.setVInfo(_is.read(cache_vInfo, 3, false));
        if (null == cache_vMyDIYMountsList) {
            cache_vMyDIYMountsList = new ArrayList<MyDIYMountsInfo>();
            MyDIYMountsInfo tmp_vMyDIYMountsList = new MyDIYMountsInfo();
            cache_vMyDIYMountsList.add(tmp_vMyDIYMountsList);
        }
        this.setVMyDIYMountsList(_is.read(cache_vMyDIYMountsList, 4, false));
        if (null == cache_vTools) {
            cache_vTools = new ArrayList<DIYMountsTool>();
            DIYMountsTool tmp_vTools = new DIYMountsTool();
            cache_vTools.add(tmp_vTools);
        }
        this.setVTools(_is.read(cache_vTools, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        _os.write(this.lUid, 1);
        _os.write(this.lPid, 2);
        // A null list is left out of the stream entirely, so a reader finds no tag 3 and falls
        // back as in readFrom.
        if (null != this.vInfo) {
            _os.write(this.vInfo, 3);
        }
        if (null != this.vMyDIYMountsList) {
            _os.write(this.vMyDIYMountsList, 4);
        }
        if (null != this.vTools) {
            _os.write(this.vTools, 5);
        }
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public ArrayList<DIYMountsInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<DIYMountsInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<MyDIYMountsInfo> getVMyDIYMountsList() {
        return this.vMyDIYMountsList;
    }

    public void setVMyDIYMountsList(ArrayList<MyDIYMountsInfo> vMyDIYMountsList) {
        this.vMyDIYMountsList = vMyDIYMountsList;
    }

    public ArrayList<DIYMountsTool> getVTools() {
        return this.vTools;
    }

    public void setVTools(ArrayList<DIYMountsTool> vTools) {
        this.vTools = vTools;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries only the JCE bytes, as one byte array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        byte[] byteArray = sos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
