/*
 * Assembles a query request that nests a CommonRequest header, a QueryChannelAndProdListReqData
 * body, a UserId and a string-to-string map. All four are object fields with optional tags 0 to 3:
 * writeTo skips any that are null, and readFrom decodes each by handing the stream a static cache_
 * sample object that is created once and shared by every instance. The setters and getters only
 * assign and return references, and the Parcel support stores the JCE bytes as one array.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * AB查询充值渠道和产品列表请求
 */
public class QueryABChannelAndProdListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static sample passed to the stream when reading tag 0; created lazily by the first readFrom
     * and shared by all instances.
     */
    public static CommonRequest cache_commonRequest;

    /**
     * 请求协议头对象
     */
    public CommonRequest commonRequest;

    /**
     * Static sample for tag 1, created on the first readFrom.
     */
    public static QueryChannelAndProdListReqData cache_queryChannelAndProdListReqData;

    /**
     * 查询渠道和产品列表请求元素
     */
    public QueryChannelAndProdListReqData queryChannelAndProdListReqData;

    /**
     * Static sample for tag 2, shared in the same way.
     */
    public static UserId cache_tId;

    /**
     * 用户信息
     */
    public UserId tId;

    /**
     * Static sample map for tag 3; readFrom gives it a single String-to-String entry before first
     * use.
     */
    public static Map<String, String> cache_context;

    /**
     * 额外字段（选填）
     */
    public Map<String, String> context;

    /**
     * Leaves all four fields null; the setter calls pass those same nulls, so the result is an
     * empty request whose writeTo writes no tags.
     */
    public QueryABChannelAndProdListReq() {
        commonRequest = null;
        queryChannelAndProdListReqData = null;
        tId = null;
        context = null;
        this.setCommonRequest(commonRequest);

        this.setQueryChannelAndProdListReqData(queryChannelAndProdListReqData);

        this.setTId(tId);

        this.setContext(context);
    }

    /**
     * Clears the fields, then stores each argument by reference through its setter, with no null
     * checks.
     */
    public QueryABChannelAndProdListReq(CommonRequest request, QueryChannelAndProdListReqData reqData, UserId userId,
                                        Map<String, String> context) {
        commonRequest = null;
        queryChannelAndProdListReqData = null;
        tId = null;
        this.context = null;
        this.setCommonRequest(request);

        this.setQueryChannelAndProdListReqData(reqData);

        this.setTId(userId);

        this.setContext(context);
    }

    public String className() {
        return "HUYARECHARGE.QueryABChannelAndProdListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.QueryABChannelAndProdListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequest, "commonRequest");
        _ds.display(this.queryChannelAndProdListReqData, "queryChannelAndProdListReqData");
        _ds.display(this.tId, "tId");
        _ds.display(this.context, "context");
    }

    /**
     * After requiring the exact class, compares the nested objects and the map with
     * JceUtil.equals; the first pair that differs ends the check.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || null == _o.getClass()) {
            return false;
        }
        if (QueryABChannelAndProdListReq.class != _o.getClass()) {
            return false;
        }
        QueryABChannelAndProdListReq _t = (QueryABChannelAndProdListReq) _o;
        if (!JceUtil.equals(this.commonRequest, _t.commonRequest)) {
            return false;
        }
        if (!JceUtil.equals(this.queryChannelAndProdListReqData, _t.queryChannelAndProdListReqData)) {
            return false;
        }
        if (!JceUtil.equals(this.tId, _t.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.context, _t.context)) {
            return false;
        }
        return true;
    }

    /**
     * Hash of the four field hashes, consistent with equals.
     */
    @Override
    public int hashCode() {
        int[] _key = {JceUtil.hashCode(this.commonRequest), JceUtil.hashCode(this.queryChannelAndProdListReqData),
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.context)};
        return Arrays.hashCode(_key);
    }

    /**
     * Each cache_ field is created only while still null, so the first call allocates it and later
     * calls reuse it; the stream gets that sample with the required flag off, and the returned
     * value is stored through the setter.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_commonRequest == null) {
            cache_commonRequest = new CommonRequest();
        }
        this.setCommonRequest((CommonRequest) _is.read(cache_commonRequest, 0, false));

        if (cache_queryChannelAndProdListReqData == null) {
            cache_queryChannelAndProdListReqData = new QueryChannelAndProdListReqData();
        }
        this.setQueryChannelAndProdListReqData((QueryChannelAndProdListReqData) _is.read(cache_queryChannelAndProdListReqData, 1, false));

        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 2, false));

        // One String-to-String entry is added before the sample is first used, and the map keeps
        // it for all later reads.
        if (cache_context == null) {
            cache_context = new HashMap<String, String>();
            cache_context.put("", "");
        }
        // Unchecked cast: the stream returns Object, and the declared Map<String, String> type is
        // assumed.
        this.setContext((Map<String, String>) _is.read(cache_context, 3, false));
    }

    /**
     * Each field is written only if non-null, which matches the optional reads; an all-null
     * instance writes no tags at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonRequest) {
            _os.write(this.commonRequest, 0);
        }
        if (null != this.queryChannelAndProdListReqData) {
            _os.write(this.queryChannelAndProdListReqData, 1);
        }
        if (null != this.tId) {
            _os.write(this.tId, 2);
        }
        if (null != this.context) {
            _os.write(this.context, 3);
        }
    }

    public void setCommonRequest(CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
    }

    public void setQueryChannelAndProdListReqData(QueryChannelAndProdListReqData reqData) {
        this.queryChannelAndProdListReqData = reqData;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setContext(Map<String, String> context) {
        this.context = context;
    }

    public CommonRequest getCommonRequest() {
        return this.commonRequest;
    }

    public Map<String, String> getContext() {
        return this.context;
    }

    public QueryChannelAndProdListReqData getQueryChannelAndProdListReqData() {
        return this.queryChannelAndProdListReqData;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Turns the parcel's byte array back into a request by running readFrom on a default instance.
     */
    public static final Creator<QueryABChannelAndProdListReq> CREATOR = new Creator<QueryABChannelAndProdListReq>() {
        @Override
        public QueryABChannelAndProdListReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            QueryABChannelAndProdListReq result = new QueryABChannelAndProdListReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public QueryABChannelAndProdListReq[] newArray(int size) {
            return new QueryABChannelAndProdListReq[size];
        }
    };

    /**
     * The nested structs and the map travel inside the single JCE byte array, not as separate
     * Parcel entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * null is returned if super.clone() throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
