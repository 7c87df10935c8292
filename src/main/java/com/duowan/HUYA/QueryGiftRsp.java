/*
 * Holds a reply made of a return code and a map from integer keys to GiftItem values, at tags 0
 * and 1 of a tagged binary stream. Decoding relies on a shared static one-entry map as the
 * template for the key and value types. Encoding writes the map only when it is present, and the
 * Parcel methods reuse the same bytes.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 礼物响应
 */
public class QueryGiftRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Generic types are erased at run time, so the stream cannot learn Integer and GiftItem from
     * the field declaration. This sample map supplies them; it is built on the first readFrom and
     * reused by every later decode.
     */
    public static Map<Integer, GiftItem> cache_data;

    /**
     * 错误码
     */
    public int iRetCode = 0;

    /**
     * 数据
     */
    @Nullable
    public Map<Integer, GiftItem> data = null;
 
    public QueryGiftRsp(){
	}

    public QueryGiftRsp(int iRetCode, Map<Integer, GiftItem> data){
        this.iRetCode = iRetCode;
        this.data = data;
	}

    /**
     * Shallow copy, so the clone and the original share one map, and a put through either one
     * shows in both.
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
        _ds.display(this.data, "data");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (QueryGiftRsp.class != obj.getClass()) {
            return false;
        }
        QueryGiftRsp other = (QueryGiftRsp) obj;
        // Map equality through JceUtil compares the entries, not the identity of the two map
        // objects.
        return
				JceUtil.equals(this.iRetCode, other.iRetCode) && 
				JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (JceUtil.hashCode(this.iRetCode));
        result = prime * result + (JceUtil.hashCode(this.data));
        return result;
    }

    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // The sample entry (key 0, an empty GiftItem) is added only once. Only the types of its
        // key and value matter to the read below.
        if (QueryGiftRsp.cache_data == null) {
            QueryGiftRsp.cache_data = new HashMap<Integer, GiftItem>();
            Integer key = 0;
            GiftItem value = new GiftItem();
            QueryGiftRsp.cache_data.put(key, value);
        }
        this.data = _is.read(QueryGiftRsp.cache_data, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
		// A null map writes nothing at tag 1. An empty map is non-null and is still written.
		if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the writeTo encoding as the single byte array that CREATOR expects to find in the
        // Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<QueryGiftRsp> CREATOR = new Creator<QueryGiftRsp>() {

        @Override
        public QueryGiftRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryGiftRsp queryGiftRsp = new QueryGiftRsp();
            queryGiftRsp.readFrom(jceInputStream);
            return queryGiftRsp;
        }

        @Override
        public QueryGiftRsp[] newArray(int size) {
            return new QueryGiftRsp[size];
        }
    };

    public String fullClassName() {
        // Fixed name strings for this type, returned unchanged on every call.
        return "com.duowan.HUYA.QueryGiftRsp";
    }


    public String className() {
        return "HUYA.QueryGiftRsp";
    }

}
