/*
 * Holds the answer to a slot query: a numeric code, a message string and a list of SlotData
 * entries under JCE tags 0, 1 and 2. readFrom and writeTo define the wire layout, and the
 * Parcelable methods wrap that same JCE encoding in one byte array. Decoding the list depends on
 * the static cache_datas, which holds one SlotData so the stream has an element to take the
 * element type from.
 */
package com.duowan.AdTimeServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * *
 * 查询频道位置配置
 */
public class QuerySlotByPresenterRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;

    public String message = "";

    /**
     * *
     * 位置信息
     */
    public ArrayList<SlotData> datas = null;

    /**
     * Mirror of writeToParcel: reads the single byte array and decodes it through readFrom.
     */
    public static final Creator<QuerySlotByPresenterRsp> CREATOR = new Creator<QuerySlotByPresenterRsp>() {

        @Override
        public QuerySlotByPresenterRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QuerySlotByPresenterRsp result = new QuerySlotByPresenterRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QuerySlotByPresenterRsp[] newArray(int size) {
            return new QuerySlotByPresenterRsp[size];
        }
    };

    /**
     * Keeps the initializer values, so a new response has code 0, an empty message and a null
     * datas list rather than an empty one.
     */
    public QuerySlotByPresenterRsp() {
        setCode(code);
        setMessage(message);
        setDatas(datas);
    }

    public QuerySlotByPresenterRsp(int code, String message, ArrayList<SlotData> datas) {
        setCode(code);
        setMessage(message);
        setDatas(datas);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.datas, "datas");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required; datas is then compared as a whole list alongside code and
        // message.
        if (null == o || QuerySlotByPresenterRsp.class != o.getClass()) {
            return false;
        }

        QuerySlotByPresenterRsp t = (QuerySlotByPresenterRsp) o;
        return (JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.message, t.message)
                && JceUtil.equals(this.datas, t.datas));
    }

    public String fullClassName() {
        return "com.duowan.AdTimeServer.QuerySlotByPresenterRsp";
    }

    public String className() {
        return "AdTimeServer.QuerySlotByPresenterRsp";
    }

    public int getCode() {
        return this.code;
    }

    public ArrayList<SlotData> getDatas() {
        return this.datas;
    }

    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        int[] iResult = new int[3];

        iResult[0] = JceUtil.hashCode(this.code);
        iResult[1] = JceUtil.hashCode(this.message);
        iResult[2] = JceUtil.hashCode(this.datas);

        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order 0, 1, 2; each is optional, so a missing code keeps the
        // current value, 0 on a fresh instance.
        setCode(_is.read(this.code, 0, false));
        setMessage(_is.readString(1, false));
        // The list is built once with a single placeholder SlotData that tells the stream what
        // element type tag 2 holds; the same list is then shared by all later decodes.
        if (cache_datas == null) {
            cache_datas = new ArrayList<SlotData>();

            SlotData data = new SlotData();
            cache_datas.add(data);
        }

        setDatas(_is.read(cache_datas, 2, false));

    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(ArrayList<SlotData> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void writeTo(JceOutputStream _os) {
        // code is always written, message and datas only when non-null; an empty but non-null
        // datas list is still written under tag 2.
        _os.write(this.code, 0);

        if (null != this.message) {
            _os.write(this.message, 1);
        }

        if (null != this.datas) {
            _os.write(this.datas, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Produces the byte array that CREATOR expects as the only content for this object.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        out.writeByteArray(data);
    }

    public static ArrayList<SlotData> cache_datas;
}
