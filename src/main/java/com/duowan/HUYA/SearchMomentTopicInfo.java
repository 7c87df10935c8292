/*
 * Wraps a single topic string for search results. It converts the topic between the JCE tagged
 * encoding, where it sits at tag 0, and an Android Parcel that carries that encoding as a byte
 * array.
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

public class SearchMomentTopicInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SearchMomentTopicInfo> CREATOR = new Creator<SearchMomentTopicInfo>() {
        public SearchMomentTopicInfo[] newArray(int size) {
            return new SearchMomentTopicInfo[size];
        }

        // Decodes what writeToParcel stored: the byte array is wrapped in a JCE input stream and
        // read back through readFrom.
        public SearchMomentTopicInfo createFromParcel(Parcel parcel) {
            byte[] raw = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw);
            SearchMomentTopicInfo result = new SearchMomentTopicInfo();
            result.readFrom(is);
            return result;
        }
    };
    @Nullable
    public String sTopic = "";

    public SearchMomentTopicInfo() {
    }

    public String className() {
        return "HUYA.SearchMomentTopicInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchMomentTopicInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        // Appends the topic with its label to the builder at the given indent level.
        new JceDisplayer(sb, level).display(this.sTopic, "sTopic");
    }

    public int hashCode() {
        // Wraps the single field hash in an array, so the result is built the same way as in the
        // multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTopic)});
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SearchMomentTopicInfo.class != myObj.getClass()) {
            return false;
        }
        SearchMomentTopicInfo other = (SearchMomentTopicInfo) myObj;
        if (JceUtil.equals(this.sTopic, other.sTopic)) {
            return true;
        }
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTopic = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null topic writes no field at all.
        if (this.sTopic != null) {
            jceOutputStream.write(this.sTopic, 0);
        }
    }

    /**
     * The Parcel receives only the encoded bytes, so readers must use CREATOR to rebuild the
     * object.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    public SearchMomentTopicInfo(String sTopic) {
        this.sTopic = sTopic;
    }
}
