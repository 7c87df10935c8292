/*
 * Pairs an optional header with an optional body and encodes them as JCE tags 0 and 1, with each
 * nested struct written whole inside this one. A Parcel carries the object as the byte array
 * produced by writeTo, and CREATOR decodes it by wrapping those bytes and calling readFrom on a
 * new instance. Decoding depends on two static template instances, cache_header and cache_body,
 * which all instances share.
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

public class LiveEventMessage extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveEventMessage> CREATOR = new Parcelable.Creator<LiveEventMessage>() {
        // Expects the Parcel to hold exactly the one byte array that writeToParcel writes.
        public LiveEventMessage createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveEventMessage liveEventMessage = new LiveEventMessage();
            liveEventMessage.readFrom(jceInputStream);
            return liveEventMessage;
        }

        public LiveEventMessage[] newArray(int size) {
            return new LiveEventMessage[size];
        }
    };
    @Nullable
    public LiveEventMessageBody body = null;
    /**
     * Shared template for decoding tag 1, created lazily by readFrom and reused by every instance.
     */
    public static LiveEventMessageBody cache_body;
    @Nullable
    public LiveEventMessageHeader header = null;
    public static LiveEventMessageHeader cache_header;

    public LiveEventMessage() {
    }

    public LiveEventMessage(LiveEventMessageHeader header, LiveEventMessageBody body) {
        this.header = header;
        this.body = body;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same header and body objects.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.body, "body");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (obj != null && LiveEventMessage.class == obj.getClass()) {
            LiveEventMessage liveEventMessage = (LiveEventMessage) obj;
            return JceUtil.equals(this.header, liveEventMessage.header) && JceUtil.equals(this.body, liveEventMessage.body);
        }
        return false;
    }

    public String className() {
        return "DEV.LiveEventMessage";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.DEV.LiveEventMessage";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; for example, field hashes 2 and 3 give
        // 31*(31*1+2)+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.body)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the template once, before tag 0 is read, so the stream knows which struct type
        // to decode.
        if (cache_header == null) {
            cache_header = new LiveEventMessageHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, false);
        if (cache_body == null) {
            cache_body = new LiveEventMessageBody();
        }
        this.body = jceInputStream.read(cache_body, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveEventMessageHeader liveEventMessageHeader = this.header;
        // A null header or body is left out of the output; readFrom reads both tags as optional,
        // so decoding still succeeds.
        if (liveEventMessageHeader != null) {
            jceOutputStream.write(liveEventMessageHeader, 0);
        }
        LiveEventMessageBody liveEventMessageBody = this.body;
        if (liveEventMessageBody != null) {
            jceOutputStream.write(liveEventMessageBody, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel form is only this JCE encoding, so the tag numbers here must match readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
