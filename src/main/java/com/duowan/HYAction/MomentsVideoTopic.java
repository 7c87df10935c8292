/*
 * Carries four optional strings for a video topic action and converts them to and from a tagged
 * JCE stream and an Android Parcel. writeTo assigns tags 0 to 3 in declaration order, and readFrom
 * reads them back in the same order. writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR decodes that array into a new instance through readFrom. equals and hashCode use the
 * same four fields.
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

public class MomentsVideoTopic extends JceStruct implements Cloneable, Parcelable {
    /**
     * All four defaults are non-null, so a default instance encodes every tag.
     */
    @Nullable
    public String action = "momentsvideotopic";
    @Nullable
    public String topicid = "topicid";
    @Nullable
    public String topictitle = "topictitle";
    @Nullable
    public String from_discovery = "from_discovery";

    @Override
    public Object clone() {
        try {
            // Copies the four references into a new object; a refused clone returns null rather
            // than throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.topicid, "topicid");
        jceDisplayer.display(this.topictitle, "topictitle");
        jceDisplayer.display(this.from_discovery, "from_discovery");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Rejects any object whose runtime class differs, subclasses included, before
            // comparing the four fields.
            if (MomentsVideoTopic.class != object.getClass()) {
                return false;
            }
            MomentsVideoTopic momentsVideoTopic = (MomentsVideoTopic)object;
            return JceUtil.equals(this.action, momentsVideoTopic.action) && JceUtil.equals(this.topicid, momentsVideoTopic.topicid) && JceUtil.equals(this.topictitle, momentsVideoTopic.topictitle) && JceUtil.equals(this.from_discovery, momentsVideoTopic.from_discovery);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MomentsVideoTopic";
    }

    public int hashCode() {
        // Arrays.hashCode weighs each field hash by position, matching the field order that equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.topicid), JceUtil.hashCode(this.topictitle), JceUtil.hashCode(this.from_discovery)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each field takes whatever readString returns for its tag, so the tags here must match
        // writeTo; from_discovery, for instance, is tag 3 on both sides.
        this.action = jceInputStream.readString(0, false);
        this.topicid = jceInputStream.readString(1, false);
        this.topictitle = jceInputStream.readString(2, false);
        this.from_discovery = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so their tags are absent; with topictitle null, the stream
        // holds tags 0, 1 and 3.
        String value = this.action;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
        if ((value = this.topicid) != null) {
            jceOutputStream.write(value, 1);
        }
        if ((value = this.topictitle) != null) {
            jceOutputStream.write(value, 2);
        }
        if ((value = this.from_discovery) != null) {
            jceOutputStream.write(value, 3);
        }
    }

    public MomentsVideoTopic(String action, String topicid, String topictitle, String from_discovery) {
        this.action = action;
        this.topicid = topicid;
        this.topictitle = topictitle;
        this.from_discovery = from_discovery;
    }

    public MomentsVideoTopic() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HYAction.MomentsVideoTopic";
    }

    public static final Parcelable.Creator<MomentsVideoTopic> CREATOR = new Parcelable.Creator<MomentsVideoTopic>() {
        @Override
        public MomentsVideoTopic createFromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel and fills a fresh default instance from it
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentsVideoTopic momentsVideoTopic = new MomentsVideoTopic();
            momentsVideoTopic.readFrom(jceInputStream);
            return momentsVideoTopic;
        }

        @Override
        public MomentsVideoTopic[] newArray(int n) {
            return new MomentsVideoTopic[n];
        }
    };

}
