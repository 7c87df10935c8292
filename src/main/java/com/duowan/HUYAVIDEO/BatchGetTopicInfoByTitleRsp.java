/*
 * Holds a response that maps string keys to TopicInfo values, encoded in JCE tagged binary as a
 * single map at tag 0. readFrom decodes it against a lazily built static prototype map, and
 * writeTo omits the map entirely when it is null. The Parcel methods carry the same JCE bytes.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BatchGetTopicInfoByTitleRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance after the first readFrom, so the placeholder entry it holds must
     * remain in place for later reads.
     */
    public static Map<String, TopicInfo> cache_topicInfoMap;
    @Nullable
    public Map<String, TopicInfo> topicInfoMap = null;

    public BatchGetTopicInfoByTitleRsp() {
    }

    public BatchGetTopicInfoByTitleRsp(Map<String, TopicInfo> topicInfoMap) {
        this.topicInfoMap = topicInfoMap;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached map holds one prototype entry so the reader knows the key and value types
        if (cache_topicInfoMap == null) {
            cache_topicInfoMap = new HashMap<>();
            cache_topicInfoMap.put("", new TopicInfo());
        }
        // The raw cast drops the generic types, so the key and value types come only from the
        // prototype entry.
        this.topicInfoMap = (Map) jceInputStream.read(cache_topicInfoMap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map writes nothing, while an empty map is still written under tag 0, so the two
        // cases differ on the wire.
        Map<String, TopicInfo> topicInfoMap = this.topicInfoMap;
        if (topicInfoMap != null) {
            jceOutputStream.write(topicInfoMap, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.topicInfoMap, "topicInfoMap");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BatchGetTopicInfoByTitleRsp.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on the map, compared through JceUtil.equals after the exact-class
        // check.
        return JceUtil.equals(this.topicInfoMap, ((BatchGetTopicInfoByTitleRsp) obj).topicInfoMap);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.topicInfoMap)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and this object share one map and its TopicInfo values.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // A fixed literal that must be edited by hand if the class moves.
        return "HUYAVIDEO.BatchGetTopicInfoByTitleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.BatchGetTopicInfoByTitleRsp";
    }

    public static final Parcelable.Creator<BatchGetTopicInfoByTitleRsp> CREATOR = new Parcelable.Creator<BatchGetTopicInfoByTitleRsp>() {

        @Override
        public BatchGetTopicInfoByTitleRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BatchGetTopicInfoByTitleRsp batchGetTopicInfoByTitleRsp = new BatchGetTopicInfoByTitleRsp();
            batchGetTopicInfoByTitleRsp.readFrom(jceInputStream);
            return batchGetTopicInfoByTitleRsp;
        }

        @Override
        public BatchGetTopicInfoByTitleRsp[] newArray(int size) {
            return new BatchGetTopicInfoByTitleRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel receives one byte array, so decoding depends entirely on readFrom matching
        // writeTo.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
