/*
 * One vote question: an id and title, its options as nested MomentVoteOption structs, a
 * string-to-count map and a list of chosen strings, encoded as JCE tags 0 to 4. The last two
 * fields have the same types as in MomentVoteAndCheckStatRsp but sit at tags 3 and 4 instead of 0
 * and 1. readFrom takes the three collections through static templates seeded lazily and shared by
 * all instances, while writeTo skips null fields. Parcels carry the same tagged bytes as one byte
 * array. A new field needs its own tag in both methods, plus entries in equals, hashCode and
 * display.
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
 * 投票问题内容
 */
public class MomentVoteInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sVoteId = ""; // 投票话题ID
    @Nullable
    public String sVoteTitle = ""; // 问题
    @Nullable
    public ArrayList<MomentVoteOption> vVoteOption = null; // 选项信息
    @Nullable
    public Map<String, Long> mItemCount = null; // 每个选项被选的次数
    @Nullable
    public ArrayList<String> vUserChoose = null; // 当前用户选择的选项
    public MomentVoteInfo() {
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

    /**
     * Keeps the passed references without copying, so later changes to these collections show
     * through this object.
     */
    public MomentVoteInfo(
            String sVoteId,
            String sVoteTitle,
            ArrayList<MomentVoteOption> vVoteOption,
            Map<String, Long> mItemCount,
            ArrayList<String> vUserChoose) {
        this.sVoteId = sVoteId;
        this.sVoteTitle = sVoteTitle;
        this.vVoteOption = vVoteOption;
        this.mItemCount = mItemCount;
        this.vUserChoose = vUserChoose;
    }

    public String className() {
        return "HUYA.MomentVoteInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentVoteInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sVoteId, "sVoteId");
        _ds.display(this.sVoteTitle, "sVoteTitle");
        _ds.display(this.vVoteOption, "vVoteOption");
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
        if (MomentVoteInfo.class != _o.getClass()) {
            return false;
        }
        MomentVoteInfo st = (MomentVoteInfo) _o;
        return (
            JceUtil.equals(this.sVoteId, st.sVoteId)
            && JceUtil.equals(this.sVoteTitle, st.sVoteTitle)
            && JceUtil.equals(this.vVoteOption, st.vVoteOption)
            && JceUtil.equals(this.mItemCount, st.mItemCount)
            && JceUtil.equals(this.vUserChoose, st.vUserChoose)
            );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.sVoteId),
                JceUtil.hashCode(this.sVoteTitle),
                JceUtil.hashCode(this.vVoteOption),
                JceUtil.hashCode(this.mItemCount),
                JceUtil.hashCode(this.vUserChoose)
            });
    }

    /**
     * Templates for tags 2, 3 and 4, built on the first readFrom and kept for every later call.
     * The sample elements inside only tell the reader which types to build.
     */
    public static ArrayList<MomentVoteOption> cache_vVoteOption;
    public static Map<String, Long> cache_mItemCount;
    public static ArrayList<String> cache_vUserChoose;

    @Override
    public void readFrom(JceInputStream _is) {
        this.sVoteId = _is.readString(0, false);
        this.sVoteTitle = _is.readString(1, false);
        // Seeds the list with one default MomentVoteOption, so the reader knows to decode each
        // element of tag 2 as that struct.
        if (null == cache_vVoteOption) {
            cache_vVoteOption = new ArrayList<>();
            MomentVoteOption option = new MomentVoteOption();
            cache_vVoteOption.add(option);
        }
        this.vVoteOption = _is.read(cache_vVoteOption, 2, false);
        // The empty key and the 0L value fix the map's key and value types for tag 3.
        if (null == cache_mItemCount) {
            cache_mItemCount = new HashMap<>();
            Long count = (Long) 0L;
            cache_mItemCount.put("", count);
        }
        this.mItemCount = _is.read(cache_mItemCount, 3, false);
        // One empty string marks tag 4 as a list of strings.
        if (null == cache_vUserChoose) {
            cache_vUserChoose = new ArrayList<>();
            String choice = "";
            cache_vUserChoose.add(choice);
        }
        this.vUserChoose = _is.read(cache_vUserChoose, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sVoteId != null) {
            _os.write(this.sVoteId, 0);
        }
        if (this.sVoteTitle != null) {
            _os.write(this.sVoteTitle, 1);
        }
        if (this.vVoteOption != null) {
            _os.write(this.vVoteOption, 2);
        }
        if (this.mItemCount != null) {
            _os.write(this.mItemCount, 3);
        }
        if (this.vUserChoose != null) {
            _os.write(this.vUserChoose, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<MomentVoteInfo> CREATOR = new Creator<MomentVoteInfo>() {

        @Override
        public MomentVoteInfo createFromParcel(Parcel source) {
            byte[] ab = source.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ab);
            MomentVoteInfo stu = new MomentVoteInfo();
            stu.readFrom(ois);
            return stu;
        }

        @Override
        public MomentVoteInfo[] newArray(int size) {
            return new MomentVoteInfo[size];

        }

    };

}
