/*
 * Response message carrying a map from string to count and a list of strings, encoded as JCE tags
 * 0 and 1. readFrom decodes both collections through static template collections, each seeded once
 * with a single sample entry and shared by all instances. writeTo drops a null collection, so an
 * absent tag and a null field correspond. The Parcelable path packs the same tagged bytes into one
 * byte array and decodes them through readFrom.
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
 * 动态-单个查询投票的投票结果和用户是否投票    返回包
 */
public class MomentVoteAndCheckStatRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public Map<String, Long> mItemCount = null; // 每个选项被选的次数
    @Nullable
    public ArrayList<String> vUserChoose = null; // 当前用户选择的选项
    public MomentVoteAndCheckStatRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public MomentVoteAndCheckStatRsp(Map<String, Long> mItemCount, ArrayList<String> vUserChoose) {
        this.mItemCount = mItemCount;
        this.vUserChoose = vUserChoose;
    }

    public String className() {
        return "HUYA.MomentVoteAndCheckStatRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentVoteAndCheckStatRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mItemCount, "mItemCount");
        _ds.display(this.vUserChoose, "vUserChoose");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (MomentVoteAndCheckStatRsp.class != _o.getClass()) {
            return false;
        }
        MomentVoteAndCheckStatRsp st = (MomentVoteAndCheckStatRsp) _o;
        return (
            JceUtil.equals(this.mItemCount, st.mItemCount)
            && JceUtil.equals(this.vUserChoose, st.vUserChoose)
            );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.mItemCount),
                JceUtil.hashCode(this.vUserChoose)
            });
    }

    /**
     * Static templates passed to the reader, shared across instances and built on the first
     * readFrom. Each holds one sample entry, an empty key with 0L and one empty string, so the
     * reader has a key, value and element to take types from.
     */
    public static Map<String, Long> cache_mItemCount;
    public static ArrayList<String> cache_vUserChoose;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_mItemCount) {
            cache_mItemCount = new HashMap<>();
            // The explicit Long keeps the map's value type Long rather than another numeric
            // boxing.
            Long count = (Long) 0L;
            cache_mItemCount.put("", count);
        }
        // Tag 0 is optional, so a message without it still decodes.
        this.mItemCount = _is.read(cache_mItemCount, 0, false);
        if (null == cache_vUserChoose) {
            cache_vUserChoose = new ArrayList<>();
            String choice = "";
            cache_vUserChoose.add(choice);
        }
        // Read after the map so that tags are consumed in ascending order, matching the write
        // order.
        this.vUserChoose = _is.read(cache_vUserChoose, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only null is skipped. An empty map or list is still written under its tag, so the reader
        // can tell it apart from an absent tag.
        if (this.mItemCount != null) {
            _os.write(this.mItemCount, 0);
        }
        if (this.vUserChoose != null) {
            _os.write(this.vUserChoose, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo encoding in one parcel byte array. describeContents returns 0, since
        // no file descriptors are involved.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<MomentVoteAndCheckStatRsp> CREATOR = new Creator<MomentVoteAndCheckStatRsp>() {

        @Override
        public MomentVoteAndCheckStatRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel; the decoded collections come from readFrom using the shared
            // templates.
            byte[] ab = source.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ab);
            MomentVoteAndCheckStatRsp stu = new MomentVoteAndCheckStatRsp();
            stu.readFrom(ois);
            return stu;
        }

        @Override
        public MomentVoteAndCheckStatRsp[] newArray(int size) {
            return new MomentVoteAndCheckStatRsp[size];

        }

    };

}
