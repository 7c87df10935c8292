/*
 * Describes one voting round together with its list of options. It is encoded with JCE tags 0 to 6
 * and carried through Android parcels as one JCE byte array. readFrom reads every tag as optional
 * and builds the option list with the help of a shared static template list. equals, hashCode and
 * display all walk the seven fields in tag order.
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

/**
 * 投票信息
 **/
public class VoteInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * A static template shared by every VoteInfo: a list holding one blank VoteOption, which tells
     * the JCE reader what element type to build for tag 5. It is created lazily on the first
     * readFrom and reused after that.
     */
    public static ArrayList<com.duowan.HUYA.VoteOption> cache_vOptions;

    // 投票id
    public int iVoteId = 0;
    // 当前轮次
    public int iStage = 0;
    // 主持人pid
    public long lPid = 0;
    // 剩余时间（秒）
    public int iLeftSec = 0;
    // 主题
    @Nullable
    public String sTheme = "";
    // 投票选项列表
    @Nullable
    public ArrayList<com.duowan.HUYA.VoteOption> vOptions = null;
    // 开始时间
    public long lStartTS = 0;

    public VoteInfo() {
    }

    public VoteInfo(int iVoteId, int iStage, long lPid, int iLeftSec, String sTheme, ArrayList<com.duowan.HUYA.VoteOption> vOptions, long lStartTS) {
        this.iVoteId = iVoteId;
        this.iStage = iStage;
        this.lPid = lPid;
        this.iLeftSec = iLeftSec;
        this.sTheme = sTheme;
        this.vOptions = vOptions;
        this.lStartTS = lStartTS;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone and the original share the same vOptions list and
            // VoteOption objects, and changing the options through one changes them for both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || VoteInfo.class != o.getClass()) {
            return false;
        }

        VoteInfo t = (VoteInfo) o;
        // Because of the getClass check above, a subclass instance never equals a VoteInfo; the
        // fields are compared in tag order and the first mismatch ends the check.
        return (JceUtil.equals(this.iVoteId, t.iVoteId))
                && (JceUtil.equals(this.iStage, t.iStage))
                && (JceUtil.equals(this.lPid, t.lPid))
                && (JceUtil.equals(this.iLeftSec, t.iLeftSec))
                && (JceUtil.equals(this.sTheme, t.sTheme))
                && (JceUtil.equals(this.vOptions, t.vOptions))
                && (JceUtil.equals(this.lStartTS, t.lStartTS));
    }

    @Override
    public int hashCode() {
        // The field hashes are combined as 31 * previous + h across the array, so their order
        // matters, and swapping the values of two fields usually changes the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iVoteId),
                JceUtil.hashCode(iStage),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iLeftSec),
                JceUtil.hashCode(sTheme),
                JceUtil.hashCode(vOptions),
                JceUtil.hashCode(lStartTS)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iVoteId, 0);
        _os.write(this.iStage, 1);
        _os.write(this.lPid, 2);
        _os.write(this.iLeftSec, 3);
        // A null string or a null list is skipped rather than written as empty, so a reader sees
        // that tag as absent.
        if (null != sTheme) {
            _os.write(sTheme, 4);
        }
        if (null != vOptions) {
            _os.write(vOptions, 5);
        }
        _os.write(this.lStartTS, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as its default, so when a tag is
        // missing the value set by the constructor stays in place.
        this.iVoteId = _is.read(iVoteId, 0, false);
        this.iStage = _is.read(iStage, 1, false);
        this.lPid = _is.read(lPid, 2, false);
        this.iLeftSec = _is.read(iLeftSec, 3, false);
        this.sTheme = _is.readString(4, false);
        // The template is built once, and this check must run before the tag 5 read below, because
        // that read needs it to know which element type to create.
        if (null == cache_vOptions) {
            cache_vOptions = new ArrayList<com.duowan.HUYA.VoteOption>();
            com.duowan.HUYA.VoteOption tmpVoteOption = new com.duowan.HUYA.VoteOption();
            cache_vOptions.add(tmpVoteOption);
        }
        this.vOptions = _is.read(cache_vOptions, 5, false);
        this.lStartTS = _is.read(lStartTS, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iVoteId, "iVoteId");
        _ds.display(this.iStage, "iStage");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iLeftSec, "iLeftSec");
        _ds.display(this.sTheme, "sTheme");
        _ds.display(this.vOptions, "vOptions");
        _ds.display(this.lStartTS, "lStartTS");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct, including the option list, becomes one JCE byte
     * array inside the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HUYA.VoteInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VoteInfo";
    }

    public static final Creator<VoteInfo> CREATOR = new Creator<VoteInfo>() {
        // Reverses writeToParcel: it takes the byte array, wraps it as JCE input, and fills a
        // fresh VoteInfo through readFrom.
        public VoteInfo createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            VoteInfo result = new VoteInfo();
            result.readFrom(is);
            return result;
        }

        public VoteInfo[] newArray(int size) {
            return new VoteInfo[size];
        }
    };
}
