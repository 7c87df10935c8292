/*
 * Carries a request made of a user identity struct and a numeric id, encoded at tags 0 and 1 of a
 * tagged binary stream. readFrom decodes into the fields, using a shared static UserId as the type
 * template. writeTo encodes the fields back, and the Parcelable methods wrap that same byte
 * encoding in a single Parcel byte array.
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

/**
 * 查询是否已经进行聚合摩托
 */
public class QueryGatheringMotorcadeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom. It is handed to the stream only
     * to name the struct type expected at tag 0.
     */
    public static UserId cache_tId;

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * 主播pid
     */
    public long lPid = 0L;
 
    public QueryGatheringMotorcadeReq(){
	}

    public QueryGatheringMotorcadeReq(UserId tId, long lPid){
        this.tId = tId;
        this.lPid = lPid;
	}

    /**
     * Shallow copy, so the clone and the original share one UserId object, and edits inside tId
     * show through both.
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
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (QueryGatheringMotorcadeReq.class != obj.getClass()) {
            return false;
        }
        QueryGatheringMotorcadeReq other = (QueryGatheringMotorcadeReq) obj;
        return
				JceUtil.equals(this.tId, other.tId) && 
				JceUtil.equals(this.lPid, other.lPid);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With two fields and multiplier 31, the result is 31*(31 + h(tId)) + h(lPid) = 961 +
        // 31*h(tId) + h(lPid). For example, field hashes 2 and 5 give 961 + 62 + 5 = 1028.
        result = prime * result + (JceUtil.hashCode(this.tId));
        result = prime * result + (JceUtil.hashCode(this.lPid));
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // The template is built only when a decode first needs it. After that, every instance
        // reuses the same object.
        if (QueryGatheringMotorcadeReq.cache_tId == null) {
            QueryGatheringMotorcadeReq.cache_tId = new UserId();
        }
        this.tId = _is.read(QueryGatheringMotorcadeReq.cache_tId, 0, false);
        // The current lPid serves as the default, so a stream without tag 1 leaves it at 0 on a
        // fresh object.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
		// A null tId is left out, so the output then holds only tag 1. readFrom passes false for
		// tag 0, so its read does not demand that tag.
		if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same bytes that writeTo produces, stored as one array. createFromParcel reverses this
        // with createByteArray, warp and readFrom, in that order.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<QueryGatheringMotorcadeReq> CREATOR = new Creator<QueryGatheringMotorcadeReq>() {

        @Override
        public QueryGatheringMotorcadeReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryGatheringMotorcadeReq queryGatheringMotorcadeReq = new QueryGatheringMotorcadeReq();
            queryGatheringMotorcadeReq.readFrom(jceInputStream);
            return queryGatheringMotorcadeReq;
        }

        @Override
        public QueryGatheringMotorcadeReq[] newArray(int size) {
            return new QueryGatheringMotorcadeReq[size];
        }
    };

    public String fullClassName() {
        // Fixed name strings for this type. They must be kept in step if the class is renamed or
        // moved.
        return "com.duowan.HUYA.QueryGatheringMotorcadeReq";
    }


    public String className() {
        return "HUYA.QueryGatheringMotorcadeReq";
    }

}
