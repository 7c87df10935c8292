/*
 * Describes one slot entry: a slot code string, a slot count, an initial show unit id and a
 * string-to-string env map, stored under JCE tags 0 to 3. It is the element type of the datas list
 * in QuerySlotByPresenterRsp, so decoding that list goes through this class's readFrom. writeTo
 * and readFrom must agree on tag numbers and types, and the Parcelable methods reuse that encoding
 * inside one byte array.
 */
package com.duowan.AdTimeServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * *
 * 位置配置
 */
public class SlotData extends JceStruct implements Cloneable, Parcelable {

    /**
     * *
     * 位置名称
     */
    public String slotCode = "";

    /**
     * *
     * 位置数量
     */
    public int slotCnt = 0;

    /**
     * *
     * 首次请求展现id
     */
    public long initShowUnitId = 0L;

    /**
     * *
     * 环境
     */
    public Map<String, String> env = null;

    /**
     * Decodes a SlotData from the single byte array that writeToParcel wrote.
     */
    public static final Creator<SlotData> CREATOR = new Creator<SlotData>() {

        @Override
        public SlotData createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SlotData result = new SlotData();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SlotData[] newArray(int size) {
            return new SlotData[size];
        }
    };

    /**
     * Re-applies the initializers, leaving env null until a setter or a decode supplies a map.
     */
    public SlotData() {
        setSlotCode(slotCode);
        setSlotCnt(slotCnt);
        setInitShowUnitId(initShowUnitId);
        setEnv(env);
    }

    public SlotData(String slotCode, int slotCnt, long initShowUnitId, Map<String, String> env) {
        setSlotCode(slotCode);
        setSlotCnt(slotCnt);
        setInitShowUnitId(initShowUnitId);
        setEnv(env);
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
        _ds.display(this.slotCode, "slotCode");
        _ds.display(this.slotCnt, "slotCnt");
        _ds.display(this.initShowUnitId, "initShowUnitId");
        _ds.display(this.env, "env");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || SlotData.class != o.getClass()) {
            return false;
        }

        SlotData t = (SlotData) o;
        return (JceUtil.equals(this.slotCode, t.slotCode)
                && JceUtil.equals(this.slotCnt, t.slotCnt)
                && JceUtil.equals(this.initShowUnitId, t.initShowUnitId)
                && JceUtil.equals(this.env, t.env));
    }

    public String fullClassName() {
        return "com.duowan.AdTimeServer.SlotData";
    }

    public String className() {
        return "AdTimeServer.SlotData";
    }

    public Map<String, String> getEnv() {
        return this.env;
    }

    public long getInitShowUnitId() {
        return this.initShowUnitId;
    }

    public int getSlotCnt() {
        return this.slotCnt;
    }

    public String getSlotCode() {
        return this.slotCode;
    }

    /**
     * Combines the four field hashes in a fixed order through Arrays.hashCode, covering the same
     * fields equals checks, so list comparisons of SlotData stay consistent.
     */
    public int hashCode() {
        int[] iResult = new int[4];

        iResult[0] = JceUtil.hashCode(this.slotCode);
        iResult[1] = JceUtil.hashCode(this.slotCnt);
        iResult[2] = JceUtil.hashCode(this.initShowUnitId);
        iResult[3] = JceUtil.hashCode(this.env);

        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as a string; tags 1 and 2 fall back to the current slotCnt and
        // initShowUnitId when absent, for example 0 and 0 on a fresh instance.
        setSlotCode(_is.readString(0, false));
        setSlotCnt(_is.read(this.slotCnt, 1, false));
        setInitShowUnitId(_is.read(this.initShowUnitId, 2, false));
        // The shared map template gets one String key and String value so the stream can tell that
        // tag 3 maps strings to strings; it is built on the first decode and kept for every later
        // one.
        if (cache_env == null) {
            cache_env = new HashMap<String, String>();

            cache_env.put("", "");
        }

        setEnv(_is.read(cache_env, 3, false));

    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    public void setInitShowUnitId(long initShowUnitId) {
        this.initShowUnitId = initShowUnitId;
    }

    public void setSlotCnt(int slotCnt) {
        this.slotCnt = slotCnt;
    }

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    public void writeTo(JceOutputStream _os) {
        // slotCode and env are left out when null, while the count and the id are always written,
        // so a reader sees only the null fields as absent tags.
        if (null != this.slotCode) {
            _os.write(this.slotCode, 0);
        }

        _os.write(this.slotCnt, 1);

        _os.write(this.initShowUnitId, 2);

        if (null != this.env) {
            _os.write(this.env, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Same JCE bytes inside a byte array as the other structs, read back by CREATOR.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        out.writeByteArray(data);
    }

    public static Map<String, String> cache_env;
}
