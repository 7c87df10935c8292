package com.duowan.ActAiChat;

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
 * RecommendMessage: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class RecommendMessage extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sRecommendMessage = "";

    public RecommendMessage() {
    }

    public RecommendMessage(String sRecommendMessage) {
        this.sRecommendMessage = sRecommendMessage;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sRecommendMessage, "sRecommendMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RecommendMessage.class != o.getClass()) {
            return false;
        }
        RecommendMessage t = (RecommendMessage) o;
        return JceUtil.equals(this.sRecommendMessage, t.sRecommendMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRecommendMessage)});
    }

    public void readFrom(JceInputStream _is) {
        this.sRecommendMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sRecommendMessage != null) {
            _os.write(this.sRecommendMessage, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecommendMessage> CREATOR = new Parcelable.Creator<RecommendMessage>() {
        public RecommendMessage createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            RecommendMessage result = new RecommendMessage();
            result.readFrom(_is);
            return result;
        }

        public RecommendMessage[] newArray(int size) {
            return new RecommendMessage[size];
        }
    };

    public String className() {
        return "ActAiChat.RecommendMessage";
    }

    public String fullClassName() {
        return "com.duowan.ActAiChat.RecommendMessage";
    }
}
