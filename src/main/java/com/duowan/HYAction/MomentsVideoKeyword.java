/*
 * Carries an action field and a keyword string and converts them to and from a tagged JCE stream
 * and an Android Parcel. writeTo puts action at tag 0 and keyword at tag 1, readFrom reads those
 * tags back, and the Parcel path stores the writeTo bytes as one byte array that CREATOR decodes
 * into a new instance.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MomentsVideoKeyword extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action = "momentsvideokeyword";
    @Nullable
    public String keyword = "keyword";

    @Override
    public Object clone() {
        try {
            // Copies both references into a new instance; a refused clone returns null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.keyword, "keyword");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Only an object of exactly this class can be equal; both fields must then match.
            if (MomentsVideoKeyword.class != object.getClass()) {
                return false;
            }
            MomentsVideoKeyword momentsVideoKeyword = (MomentsVideoKeyword)object;
            return JceUtil.equals(this.action, momentsVideoKeyword.action) && JceUtil.equals(this.keyword, momentsVideoKeyword.keyword);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MomentsVideoKeyword";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.keyword)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both fields are overwritten by the stream results, so tag 0 and tag 1 must stay in step
        // with writeTo.
        this.action = jceInputStream.readString(0, false);
        this.keyword = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is left out of the stream; with keyword null only tag 0 is written.
        String value = this.action;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
        if ((value = this.keyword) != null) {
            jceOutputStream.write(value, 1);
        }
    }

    public MomentsVideoKeyword(String action, String keyword) {
        this.action = action;
        this.keyword = keyword;
    }

    public MomentsVideoKeyword() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The encoded bytes go into the Parcel as one length-prefixed array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HYAction.MomentsVideoKeyword";
    }

    public static final Parcelable.Creator<MomentsVideoKeyword> CREATOR = new Parcelable.Creator<MomentsVideoKeyword>() {
        @Override
        public MomentsVideoKeyword createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentsVideoKeyword momentsVideoKeyword = new MomentsVideoKeyword();
            momentsVideoKeyword.readFrom(jceInputStream);
            return momentsVideoKeyword;
        }

        @Override
        public MomentsVideoKeyword[] newArray(int n) {
            return new MomentsVideoKeyword[n];
        }
    };

}
