/*
 * Holds a feedback record made of a user id struct, a long message id, an int type and a content
 * string, and encodes it in the tagged binary stream under tags 0 to 3. writeTo skips the user id
 * and the content when they are null, and always writes both numbers. readFrom decodes the user id
 * through a lazily created static template and reads the rest under the same tags. writeToParcel
 * and CREATOR carry that encoding as one byte array.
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

import java.util.Arrays;

public class SaveAIChatFeedbackReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A template from another package, shared across all instances and created on the first
     * readFrom; it only tells the reader what type to decode at tag 0.
     */
    public static com.duowan.HUYA.UserId cache_tId;
    @Nullable
    public com.duowan.HUYA.UserId tId = null;
    /**
     * Written under tag 1 as a long, so its full 64-bit range is kept.
     */
    public long msgId = 0;
    public int feedBackType = 0;
    @Nullable
    public String feedBackContent = "";

    public static final Parcelable.Creator<SaveAIChatFeedbackReq> CREATOR = new Parcelable.Creator<SaveAIChatFeedbackReq>() {
        public SaveAIChatFeedbackReq createFromParcel(Parcel parcel) {
            // Pairs with writeToParcel: one byte array in, one decoded instance out through
            // readFrom.
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            SaveAIChatFeedbackReq jceStruct = new SaveAIChatFeedbackReq();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public SaveAIChatFeedbackReq[] newArray(int size) {
            return new SaveAIChatFeedbackReq[size];
        }
    };

    public SaveAIChatFeedbackReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the fields shallowly, so the clone shares the same user id
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYAVIDEO.SaveAIChatFeedbackReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveAIChatFeedbackReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order matches the tags 0 to 3, so this constructor and writeTo list the fields in
     * the same order.
     */
    public SaveAIChatFeedbackReq(com.duowan.HUYA.UserId tId, long msgId, int feedBackType, String feedBackContent) {
        this.tId = tId;
        this.msgId = msgId;
        this.feedBackType = feedBackType;
        this.feedBackContent = feedBackContent;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.msgId, "msgId");
        _ds.display(this.feedBackType, "feedBackType");
        _ds.display(this.feedBackContent, "feedBackContent");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || SaveAIChatFeedbackReq.class != _o.getClass()) {
            return false;
        }
        SaveAIChatFeedbackReq saveAIChatFeedbackReq = (SaveAIChatFeedbackReq) _o;
        // All four fields must match; the exact-class check above excludes subclasses.
        return JceUtil.equals(this.tId, saveAIChatFeedbackReq.tId) && JceUtil.equals(this.msgId, saveAIChatFeedbackReq.msgId) && JceUtil.equals(this.feedBackType, saveAIChatFeedbackReq.feedBackType) && JceUtil.equals(this.feedBackContent, saveAIChatFeedbackReq.feedBackContent);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        // Tag 0 is optional here (the false flag), so a stream without a user id does not stop the
        // other fields from being read.
        this.tId = _is.read(cache_tId, 0, false);
        this.msgId = _is.read(this.msgId, 1, false);
        this.feedBackType = _is.read(this.feedBackType, 2, false);
        this.feedBackContent = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        com.duowan.HUYA.UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // Both numbers are written unconditionally, so zero values still take up tags 1 and 2.
        _os.write(this.msgId, 1);
        _os.write(this.feedBackType, 2);
        String content = this.feedBackContent;
        if (content != null) {
            _os.write(content, 3);
        }
    }

    public int hashCode() {
        // The element order here must match equals; Arrays.hashCode of four elements expands to
        // (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.feedBackType), JceUtil.hashCode(this.feedBackContent)});
    }
}
