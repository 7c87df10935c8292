/*
 * Holds one map from integer keys to lists of GameWelfareInfo, encoded under JCE tag 0. writeTo
 * emits the map only when it is non-null. readFrom decodes it back using a static template map
 * built on first use. The Parcelable methods carry the same JCE bytes inside a Parcel, and equals,
 * hashCode and display all cover the single field.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetWelfareInfoBatchRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null after the no-argument constructor, and left out of the stream until it is set.
     */
    public Map<Integer, ArrayList<GameWelfareInfo>> gameWelfareMap = null;

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show up
     * here.
     */
    public GetWelfareInfoBatchRsp(Map<Integer, ArrayList<GameWelfareInfo>> gameWelfareMap) {
        this.gameWelfareMap = gameWelfareMap;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.gameWelfareMap, "gameWelfareMap");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            if (GetWelfareInfoBatchRsp.class != obj.getClass())
                return false;
            GetWelfareInfoBatchRsp t = (GetWelfareInfoBatchRsp) obj;
            // Runs only after the exact-class check, comparing the one map field through JceUtil.
            return JceUtil.equals(this.gameWelfareMap, t.gameWelfareMap);
        }
        return false;
    }

    /**
     * With one field the result is 31 + h(gameWelfareMap), from the start value 1.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.gameWelfareMap);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // The template holds one entry, key 0 mapped to a list with one default GameWelfareInfo,
        // so the read call sees the key, list and element types. It is static and is shared by all
        // instances once created.
        if (cache_gameWelfareMap == null) {
            cache_gameWelfareMap = new HashMap<>();
            Integer key = 0;
            ArrayList<GameWelfareInfo> list = new ArrayList<>();
            list.add(new GameWelfareInfo());
            cache_gameWelfareMap.put(key, list);
        }
        // Reads tag 0 with the required flag false and assigns the result straight to the field,
        // since this class has no setters.
        this.gameWelfareMap = _is.read(cache_gameWelfareMap, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.gameWelfareMap != null) {
            _os.write(this.gameWelfareMap, 0);
        }
    }

    /**
     * Shallow copy, so the clone shares the same map and its lists.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Leaves gameWelfareMap null; CREATOR calls this before readFrom fills the field.
     */
    public GetWelfareInfoBatchRsp() {
    }

    public static final Creator<GetWelfareInfoBatchRsp> CREATOR = new Creator<GetWelfareInfoBatchRsp>() {
        // Rebuilds an instance from the byte array written by writeToParcel, decoding it through
        // readFrom.
        public GetWelfareInfoBatchRsp createFromParcel(Parcel parcel) {
            byte[] bup = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bup);
            GetWelfareInfoBatchRsp result = new GetWelfareInfoBatchRsp();
            result.readFrom(_is);
            return result;
        }

        public GetWelfareInfoBatchRsp[] newArray(int size) {
            return new GetWelfareInfoBatchRsp[size];
        }
    };

    public static Map<Integer, ArrayList<GameWelfareInfo>> cache_gameWelfareMap;

    public String fullClassName() {
        return "com.duowan.GameCenter.GetWelfareInfoBatchRsp";
    }

    public String className() {
        return "GameCenter.GetWelfareInfoBatchRsp";
    }
}
