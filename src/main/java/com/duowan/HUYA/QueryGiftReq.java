/*
 * Holds a query made of a user identity and two long times marking the start and end of the range,
 * at tags 0, 1 and 2 of a tagged binary stream. Encoding (writeTo), decoding (readFrom, with a
 * shared static UserId template) and the Parcel round trip through one byte array all use that
 * same tag layout.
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

public class QueryGiftReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built on the first readFrom. It only tells the stream which
     * struct type to decode at tag 0.
     */
    public static UserId cache_tId;

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * 查询起始时间
     */
    public long lBeginTime = 0L;

    /**
     * 查询结束时间
     */
    public long lEndTime = 0L;
 
    public QueryGiftReq(){
	}

    /**
     * Stores the values as given, with no check on the order of lBeginTime and lEndTime.
     */
    public QueryGiftReq(UserId tId, long lBeginTime, long lEndTime){
        this.tId = tId;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
	}

    /**
     * Shallow copy, so tId refers to the same UserId in the clone and in the original.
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
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.lEndTime, "lEndTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (QueryGiftReq.class != obj.getClass()) {
            return false;
        }
        QueryGiftReq other = (QueryGiftReq) obj;
        return
				JceUtil.equals(this.tId, other.tId) && 
				JceUtil.equals(this.lBeginTime, other.lBeginTime) && 
				JceUtil.equals(this.lEndTime, other.lEndTime);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Expands to 31*(31*(31 + a) + b) + c = 29791 + 961a + 31b + c, for field hashes a, b and
        // c. For example, a = 0, b = 1 and c = 2 give 29824.
        result = prime * result + (JceUtil.hashCode(this.tId));
        result = prime * result + (JceUtil.hashCode(this.lBeginTime));
        result = prime * result + (JceUtil.hashCode(this.lEndTime));
        return result;
    }

    public void readFrom(JceInputStream _is) {
        if (QueryGiftReq.cache_tId == null) {
            QueryGiftReq.cache_tId = new UserId();
        }
        // Tags 0, 1 and 2 are read in ascending order, the same order writeTo uses. Each time
        // field takes its current value as the default when its tag is absent.
        this.tId = _is.read(QueryGiftReq.cache_tId, 0, false);
        this.lBeginTime = _is.read(this.lBeginTime, 1, false);
        this.lEndTime = _is.read(this.lEndTime, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
		// A null tId is omitted. Both times follow unconditionally, so a query with zeroed times
		// still carries tags 1 and 2.
		if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lBeginTime, 1);
        _os.write(this.lEndTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel content is exactly the writeTo bytes as one array, which CREATOR decodes back
        // with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<QueryGiftReq> CREATOR = new Creator<QueryGiftReq>() {

        @Override
        public QueryGiftReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryGiftReq queryGiftReq = new QueryGiftReq();
            queryGiftReq.readFrom(jceInputStream);
            return queryGiftReq;
        }

        @Override
        public QueryGiftReq[] newArray(int size) {
            return new QueryGiftReq[size];
        }
    };

    /**
     * Fixed name strings for this type. className drops the first two package segments.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.QueryGiftReq";
    }


    public String className() {
        return "HUYA.QueryGiftReq";
    }

}
