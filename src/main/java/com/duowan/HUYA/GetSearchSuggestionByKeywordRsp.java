/*
 * Models a search-suggestion reply made of a message string, a list of SearchSuggestion entries
 * and a string-to-string trace map. writeTo emits these under tags 0, 1 and 2, omitting any that
 * are null, and readFrom decodes the same tags in the same order. writeToParcel and CREATOR carry
 * the object across a Parcel as that encoded byte array. Two static samples, one list and one map,
 * are built lazily by readFrom and shared across all instances. They give the reader the element
 * types.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索联想词请求返回结果
 */
public class GetSearchSuggestionByKeywordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSearchSuggestionByKeywordRsp> CREATOR = new Creator<GetSearchSuggestionByKeywordRsp>() {

        @Override
        public GetSearchSuggestionByKeywordRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSearchSuggestionByKeywordRsp ret = new GetSearchSuggestionByKeywordRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSearchSuggestionByKeywordRsp[] newArray(int size) {
            return new GetSearchSuggestionByKeywordRsp[size];
        }
    };
    /**
     * 请求提示信息
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<SearchSuggestion> vSuggestion = null;
    @Nullable
    public Map<String, String> mTraceData = null;
    /**
     * Type sample for the suggestion list. After the first decode it holds one empty
     * SearchSuggestion.
     */
    public static ArrayList<SearchSuggestion> cache_vSuggestion;
    /**
     * Type sample for the trace map. After the first decode it holds one entry whose key and value
     * are both Strings; what matters is their type, not their content.
     */
    public static Map<String, String> cache_mTraceData;

    public GetSearchSuggestionByKeywordRsp() {

    }

    public GetSearchSuggestionByKeywordRsp(String sMessage, ArrayList<SearchSuggestion> vSuggestion, Map<String, String> mTraceData) {
        this.sMessage = sMessage;
        this.vSuggestion = vSuggestion;
        this.mTraceData = mTraceData;
    }

    public Object clone() {
        Object o = null;

        try {
            // Falls back to null when super.clone raises CloneNotSupportedException.
            o = (GetSearchSuggestionByKeywordRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSearchSuggestionByKeywordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchSuggestionByKeywordRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sMessage, "sMessage");
        _os.display(vSuggestion, "vSuggestion");
        _os.display(mTraceData, "mTraceData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSearchSuggestionByKeywordRsp.class == o.getClass()) {

            // Requires the exact class, and all three fields must match through JceUtil. A
            // differing trace map alone makes two replies unequal.
            return JceUtil.equals(this.sMessage, ((GetSearchSuggestionByKeywordRsp) o).sMessage) && JceUtil.equals(this.vSuggestion, ((GetSearchSuggestionByKeywordRsp) o).vSuggestion) && JceUtil.equals(this.mTraceData, ((GetSearchSuggestionByKeywordRsp) o).mTraceData);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Feeds the three field hashes to Arrays.hashCode in declaration order, so it stays
        // consistent with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSuggestion), JceUtil.hashCode(this.mTraceData)});
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);

        // Checked on every decode but filled only once. A list with a single element is needed
        // because an empty list carries no element type at run time.
        if (cache_vSuggestion == null) {
            cache_vSuggestion = new ArrayList<SearchSuggestion>();
            SearchSuggestion suggestion = new SearchSuggestion();
            cache_vSuggestion.add(suggestion);
        }

        this.vSuggestion = _is.read(cache_vSuggestion, 1, false);

        // Same lazy pattern for the map: one String-to-String pair gives the reader both the key
        // type and the value type.
        if (cache_mTraceData == null) {
            cache_mTraceData = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mTraceData.put(key, value);
        }

        this.mTraceData = _is.read(cache_mTraceData, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null. A reply built with a null list or map through
        // the three-argument constructor encodes just the remaining tags.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

        if (this.vSuggestion != null) {
            _os.write(this.vSuggestion, 1);
        }

        if (this.mTraceData != null) {
            _os.write(this.mTraceData, 2);
        }

    }
}
