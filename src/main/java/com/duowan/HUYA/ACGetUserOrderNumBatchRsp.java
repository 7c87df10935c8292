/*
 * Batch reply holding a map from Long uid to ACUserOrderNum, its only field, under tag 0. writeTo
 * encodes the map when it is non-null and readFrom decodes it using a static map template. The
 * Parcelable methods transport that encoded form as a byte array, so Parcel and stream share one
 * format. The template is built lazily on the first decode with one sample entry that supplies the
 * key and value types.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户技能挂单数
 */
public class ACGetUserOrderNumBatchRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * 用户的技能数据
     */
    @Nullable
    public Map<Long, ACUserOrderNum> mUid2SkillNum = null;

    public ACGetUserOrderNumBatchRsp() {
    }

    /**
     * Shallow copy, so the clone shares the same map and its ACUserOrderNum values.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mUid2SkillNum, "mUid2SkillNum");
    }

    /**
     * Equal only to an object of exactly this class whose map matches through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            Class c = obj.getClass();
            if (ACGetUserOrderNumBatchRsp.class != c) {
                return false;
            } else {
                ACGetUserOrderNumBatchRsp other = (ACGetUserOrderNumBatchRsp)obj;
                return JceUtil.equals(this.mUid2SkillNum, other.mUid2SkillNum);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserOrderNumBatchRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mUid2SkillNum)});
    }

    public void readFrom(JceInputStream jis) {
        // The sample entry, key 0L with a default ACUserOrderNum, is a type template only, not
        // part of any reply.
        if (null == cache_mUid2SkillNum) {
            cache_mUid2SkillNum = new HashMap();
            long uid = 0L;
            ACUserOrderNum num = new ACUserOrderNum();
            cache_mUid2SkillNum.put(Long.valueOf(uid), num);
        }

        // Tag 0 here, since the map is the struct's only field.
        this.mUid2SkillNum = (Map)jis.read(cache_mUid2SkillNum, 0, false);
    }

    public void writeTo(JceOutputStream jos) {
        // A null map writes nothing at all, which yields an empty encoding.
        if (null != this.mUid2SkillNum) {
            jos.write(this.mUid2SkillNum, 0);
        }

    }
    public static final Creator<ACGetUserOrderNumBatchRsp> CREATOR = new Creator<ACGetUserOrderNumBatchRsp>() {
        // Decodes the byte array stored by writeToParcel into a fresh instance.
        public ACGetUserOrderNumBatchRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ACGetUserOrderNumBatchRsp _jce = new ACGetUserOrderNumBatchRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public ACGetUserOrderNumBatchRsp[] newArray(int size) {
            return new ACGetUserOrderNumBatchRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserOrderNumBatchRsp";
    }
    /**
     * Static template shared by every instance and kept after it is first built.
     */
    public static Map<Long, ACUserOrderNum> cache_mUid2SkillNum = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    public ACGetUserOrderNumBatchRsp(Map<Long, ACUserOrderNum> mUid2SkillNum) {
        this.mUid2SkillNum = mUid2SkillNum;
    }
}
