/*
 * Holds an event name and its content as two strings and encodes them as JCE tags 0 and 1. writeTo
 * and readFrom form the codec, and the Parcel support stores that same encoding as a single byte
 * array that CREATOR decodes again. equals and hashCode both look only at these two strings.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveEventMessageBody extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveEventMessageBody> CREATOR = new Parcelable.Creator<LiveEventMessageBody>() {
        public LiveEventMessageBody createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveEventMessageBody liveEventMessageBody = new LiveEventMessageBody();
            liveEventMessageBody.readFrom(jceInputStream);
            return liveEventMessageBody;
        }

        public LiveEventMessageBody[] newArray(int size) {
            return new LiveEventMessageBody[size];
        }
    };
    /**
     * Both strings start empty but can become null through the constructor or readFrom; writeTo
     * skips a null one.
     */
    @Nullable
    public String content = "";
    @Nullable
    public String event = "";

    public LiveEventMessageBody() {
    }

    public LiveEventMessageBody(String event, String content) {
        this.event = event;
        this.content = content;
    }

    @Override
    public Object clone() {
        try {
            // The only fields are immutable Strings, so this shallow copy behaves as an
            // independent one.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.event, "event");
        jceDisplayer.display(this.content, "content");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal to this one.
        if (obj != null && LiveEventMessageBody.class == obj.getClass()) {
            LiveEventMessageBody liveEventMessageBody = (LiveEventMessageBody) obj;
            return JceUtil.equals(this.event, liveEventMessageBody.event) && JceUtil.equals(this.content, liveEventMessageBody.content);
        }
        return false;
    }

    public String className() {
        return "DEV.LiveEventMessageBody";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.DEV.LiveEventMessageBody";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals checks, in the same order, so equal bodies get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.event), JceUtil.hashCode(this.content)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, so a stream missing either one still decodes.
        this.event = jceInputStream.readString(0, false);
        this.content = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String event = this.event;
        // A null string writes no tag at all, not an empty one; readFrom tolerates the gap.
        if (event != null) {
            jceOutputStream.write(event, 0);
        }
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries only these bytes, so the tags in writeTo and readFrom must stay in
        // step.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
