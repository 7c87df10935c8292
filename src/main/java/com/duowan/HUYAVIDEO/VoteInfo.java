/*
 * Carries a vote's title and its list of VoteOption entries, encoding them as JCE tags 0 and 1 and
 * packing that encoding into Android Parcels as a single byte array. readFrom decodes the list by
 * passing the static cache_vVoteOption template to the stream, and builds that template on first
 * use. writeTo skips either field when it is null. equals, hashCode and display cover both fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class VoteInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sVoteTitle = "";

    /**
     * Null by default, so a freshly built VoteInfo writes no tag 1 until a list is assigned.
     */
    @Nullable
    public ArrayList<VoteOption> vVoteOption = null;

    public VoteInfo() {
    }

    public VoteInfo(String sVoteTitle, ArrayList<VoteOption> vVoteOption) {
        this.sVoteTitle = sVoteTitle;
        this.vVoteOption = vVoteOption;
    }

    public static final Creator<VoteInfo> CREATOR = new Creator<VoteInfo>() {
        @Override
        public VoteInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VoteInfo jceStruct = new VoteInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public VoteInfo[] newArray(int size) {
            return new VoteInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sVoteTitle, "sVoteTitle");
        jceDisplayer.display(this.vVoteOption, "vVoteOption");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VoteInfo.class != obj.getClass()) {
            return false;
        }
        VoteInfo jceStruct = (VoteInfo) obj;
        if (JceUtil.equals(this.sVoteTitle, jceStruct.sVoteTitle) && JceUtil.equals(this.vVoteOption, jceStruct.vVoteOption)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sVoteTitle), JceUtil.hashCode(this.vVoteOption)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sVoteTitle = jceInputStream.readString(0, false);
        // The template list is built lazily on the first decode and then reused by every instance.
        // Its single default VoteOption element is handed to read for tag 1 in place of a class
        // literal, and the returned object is cast back to ArrayList<VoteOption>.
        if (cache_vVoteOption == null) {
            cache_vVoteOption = new ArrayList<>();
            VoteOption voteOption = new VoteOption();
            cache_vVoteOption.add(voteOption);
        }
        this.vVoteOption = (ArrayList<VoteOption>) jceInputStream.read(cache_vVoteOption, 1, false);
    }

    /**
     * Shared by all VoteInfo instances; it stays null until the first readFrom call.
     */
    public static ArrayList<VoteOption> cache_vVoteOption;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String voteTitle = this.sVoteTitle;
        if (voteTitle != null) {
            jceOutputStream.write(voteTitle, 0);
        }
        // An empty list is still written under tag 1; only a null list is omitted.
        ArrayList<VoteOption> voteOptionList = this.vVoteOption;
        if (voteOptionList != null) {
            jceOutputStream.write(voteOptionList, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The title and option list go through writeTo, and the result lands in the parcel as one
        // byte array that CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return null;
    }

    public String className() {
        return "HUYAVIDEO.VoteInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VoteInfo";
    }
}
