/*
 * Models a single string field, action, as a JCE struct at optional tag 0 and makes it Parcelable
 * on top of the JCE encoding. Data leaves through writeTo, either directly into a JceOutputStream
 * or via writeToParcel, which stores the encoded bytes as one array. It comes back through
 * CREATOR, which wraps that array in a JceInputStream and calls readFrom on a newly built
 * instance. equals and hashCode both depend on action only, so the two stay consistent.
 */
package com.duowan.PitayaAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 粉丝周排行
 */
public class WeekRankPage extends JceStruct implements Cloneable, Parcelable{
    /**
     * Initialised to "weekrankpage"; public and nullable, so any caller can change it.
     */
    @Nullable
    public String action = "weekrankpage";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch does nothing and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.action, "action");
    }


    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null == object) {
            return false;
        } else if(WeekRankPage.class != object.getClass()) {
            return false;
        } else {
            WeekRankPage other = (WeekRankPage)object;
            return !JceUtil.equals(this.action, other.action)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.action)};
        int result = Arrays.hashCode(hashes);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 here must match the tag used in writeTo, or a round trip would lose the value.
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Skips the write for a null action, so no tag 0 appears in the output.
        if(null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public WeekRankPage() {
    }

    public WeekRankPage(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.PitayaAction.WeekRankPage";
    }

    public String className() {
        return "PitayaAction.WeekRankPage";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the parcel carries only the JCE bytes from writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<WeekRankPage> CREATOR = new Creator<WeekRankPage>() {
        public WeekRankPage createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            WeekRankPage result = new WeekRankPage();
            result.readFrom(inputStream);
            return result;
        }

        public WeekRankPage[] newArray(int size) {
            return new WeekRankPage[size];
        }
    };
}
