/*
 * Describes a response built from three int fields, a list of SupportCampItem entries and an int
 * priority, tagged 0 to 4 in the JCE binary format. readFrom decodes the list against a static
 * prototype list, cache_vInfo, which is built on first use and shared by every instance. writeTo
 * leaves the list out when it is null. writeToParcel and CREATOR carry the encoded bytes through
 * an Android Parcel, so anything writeTo omits is missing from the Parcel copy as well.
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

public class SupportCampInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<SupportCampInfoRsp> CREATOR = new Creator<SupportCampInfoRsp>() {
        public SupportCampInfoRsp createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SupportCampInfoRsp ret = new SupportCampInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        public SupportCampInfoRsp[] newArray(int size) {
            return new SupportCampInfoRsp[size];
        }
    };
    /**
     * Static prototype shared by all instances. Its single SupportCampItem entry tells the JCE
     * reader which element type to decode for tag 3.
     */
    public static ArrayList<SupportCampItem> cache_vInfo;
    public int iType = 0;
    public int iActId = 0;
    public int iSubId = 0;
    /**
     * Null unless it is set by the constructor or by readFrom. writeTo checks for null before
     * writing it.
     */
    @Nullable
    public ArrayList<SupportCampItem> vInfo = null;
    public int iPriority = 0;

    public SupportCampInfoRsp() {
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object.
     */
    public SupportCampInfoRsp(int iType, int iActId, int iSubId, ArrayList<SupportCampItem> vInfo,
                              int iPriority) {
        this.iType = iType;
        this.iActId = iActId;
        this.iSubId = iSubId;
        this.vInfo = vInfo;
        this.iPriority = iPriority;
    }

    public String className() {
        return "HUYA.SupportCampInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SupportCampInfoRsp";
    }

    /**
     * Shallow copy: the clone and the original share the same vInfo list object and its items.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iActId, "iActId");
        _ds.display(this.iSubId, "iSubId");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.iPriority, "iPriority");
    }

    /**
     * Exact class match is required. The list is then compared through JceUtil.equals alongside
     * the four int fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SupportCampInfoRsp.class != o.getClass()) {
            return false;
        } else {
            SupportCampInfoRsp t = (SupportCampInfoRsp) o;
            return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iActId, t.iActId) && JceUtil.equals(this.iSubId, t.iSubId) && JceUtil.equals(this.vInfo, t.vInfo) && JceUtil.equals(this.iPriority, t.iPriority);
        }
    }

    /**
     * Folds five fields as 31 times the running value plus each field's hash, starting from 1,
     * with vInfo in fourth position.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iType);
        result = 31 * result + JceUtil.hashCode(this.iActId);
        result = 31 * result + JceUtil.hashCode(this.iSubId);
        result = 31 * result + JceUtil.hashCode(this.vInfo);
        result = 31 * result + JceUtil.hashCode(this.iPriority);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iActId = _is.read(this.iActId, 1, false);
        this.iSubId = _is.read(this.iSubId, 2, false);
        // Built lazily on the first decode and reused by every later call. The entry added is only
        // a type hint, not data.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList();
            SupportCampItem tmpSupportCampItem = new SupportCampItem();
            cache_vInfo.add(tmpSupportCampItem);
        }

        // Reads tag 3 as a list shaped like the prototype. The cast to ArrayList relies on the
        // reader returning that type.
        this.vInfo = (ArrayList) _is.read(cache_vInfo, 3, false);
        this.iPriority = _is.read(this.iPriority, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iActId, 1);
        _os.write(this.iSubId, 2);
        // A null list is not written, so tag 3 is absent from the stream. iPriority still follows
        // under tag 4.
        if (this.vInfo != null) {
            _os.write(this.vInfo, 3);
        }

        _os.write(this.iPriority, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
