/*
 * Carries a reply made of a return code, an error message, a count, a nested detail struct and one
 * more int, at tags 0 to 4 of a tagged binary stream. readFrom and writeTo walk the tags in the
 * same ascending order. readFrom uses a lazily built static MotorcadeGatherDetail as the decoding
 * template for tag 3. The Parcel methods reuse this encoding as one byte array, and equals and
 * hashCode cover all five fields.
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

public class QueryGatheringMotorcadeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance and every decode. It is created on the first
     * readFrom and passed to the stream only to name the type expected at tag 3.
     */
    public static MotorcadeGatherDetail cache_tDetailInfo;

    /**
     * This int and the two below are written on every writeTo, including when they are 0.
     */
    public int iRetCode = 0;

    @Nullable
    public String sErrMsg = "";

    public int iTotalCount = 0;

    @Nullable
    public MotorcadeGatherDetail tDetailInfo = null;

    public int iResponse = 0;
 
    public QueryGatheringMotorcadeRsp(){
	}

    public QueryGatheringMotorcadeRsp(int iRetCode, String sErrMsg, int iTotalCount, MotorcadeGatherDetail tDetailInfo, int iResponse){
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.iTotalCount = iTotalCount;
        this.tDetailInfo = tDetailInfo;
        this.iResponse = iResponse;
	}

    /**
     * Shallow copy, so the clone and the original share the same tDetailInfo object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iTotalCount, "iTotalCount");
        _ds.display(this.tDetailInfo, "tDetailInfo");
        _ds.display(this.iResponse, "iResponse");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (QueryGatheringMotorcadeRsp.class != obj.getClass()) {
            return false;
        }
        QueryGatheringMotorcadeRsp other = (QueryGatheringMotorcadeRsp) obj;
        // Compares in field order, and the && chain stops at the first field that differs.
        return
				JceUtil.equals(this.iRetCode, other.iRetCode) && 
				JceUtil.equals(this.sErrMsg, other.sErrMsg) && 
				JceUtil.equals(this.iTotalCount, other.iTotalCount) && 
				JceUtil.equals(this.tDetailInfo, other.tDetailInfo) && 
				JceUtil.equals(this.iResponse, other.iResponse);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Five fields folded with multiplier 31. If every field hash were 0, the result would be
        // 31^5 = 28629151.
        result = prime * result + (JceUtil.hashCode(this.iRetCode));
        result = prime * result + (JceUtil.hashCode(this.sErrMsg));
        result = prime * result + (JceUtil.hashCode(this.iTotalCount));
        result = prime * result + (JceUtil.hashCode(this.tDetailInfo));
        result = prime * result + (JceUtil.hashCode(this.iResponse));
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads at tags 0, 2 and 4 take the current value as their default, so absent tags
        // leave 0 on the fresh object that CREATOR builds.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
        this.iTotalCount = _is.read(this.iTotalCount, 2, false);
        // The template is created once, on the first decode, and then shared by every later
        // readFrom of this type.
        if (QueryGatheringMotorcadeRsp.cache_tDetailInfo == null) {
            QueryGatheringMotorcadeRsp.cache_tDetailInfo = new MotorcadeGatherDetail();
        }
        this.tDetailInfo = _is.read(QueryGatheringMotorcadeRsp.cache_tDetailInfo, 3, false);
        this.iResponse = _is.read(this.iResponse, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The ints at tags 0, 2 and 4 are always written. The string and the struct are skipped
        // when null, so the output can lack tag 1 or tag 3.
        _os.write(this.iRetCode, 0);
		if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iTotalCount, 2);
		if (this.tDetailInfo != null) {
            _os.write((JceStruct) this.tDetailInfo, 3);
        }
        _os.write(this.iResponse, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only this one byte array, which readFrom later decodes with the same
        // tag layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<QueryGatheringMotorcadeRsp> CREATOR = new Creator<QueryGatheringMotorcadeRsp>() {

        @Override
        public QueryGatheringMotorcadeRsp createFromParcel(Parcel source) {
            // The bytes must be wrapped into the stream before readFrom runs, because readFrom
            // reads tags from that stream.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryGatheringMotorcadeRsp queryGatheringMotorcadeRsp = new QueryGatheringMotorcadeRsp();
            queryGatheringMotorcadeRsp.readFrom(jceInputStream);
            return queryGatheringMotorcadeRsp;
        }

        @Override
        public QueryGatheringMotorcadeRsp[] newArray(int size) {
            return new QueryGatheringMotorcadeRsp[size];
        }
    };

    public String fullClassName() {
        // Fixed name strings for this type. className omits the first two package segments.
        return "com.duowan.HUYA.QueryGatheringMotorcadeRsp";
    }


    public String className() {
        return "HUYA.QueryGatheringMotorcadeRsp";
    }

}
