/*
 * Holds one timbre card: a numeric id, a name, voice and cover URLs, an optional OrderDiscount and
 * a voice duration. It converts these to and from the JCE tagged binary format. writeTo and
 * readFrom share tag numbers 0 to 5, so a change to one must be matched in the other. Android
 * Parcel support reuses the same encoding: writeToParcel stores the writeTo output as one byte
 * array, and CREATOR passes those bytes back through readFrom on a fresh instance. Decoding relies
 * on a static cache_tDiscount prototype that every instance shares.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TimbreCard extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sVoiceUrl = "";
    @Nullable
    public String sCoverUrl = "";
    @Nullable
    public OrderDiscount tDiscount = null;
    public long lVoiceDuration = 0;

    public TimbreCard() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same tDiscount
     * object; the catch path returns null.
     */
    public Object clone() {
        try {
            return (TimbreCard) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sVoiceUrl, "sVoiceUrl");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display((JceStruct) this.tDiscount, "tDiscount");
        jceDisplayer.display(this.lVoiceDuration, "lVoiceDuration");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || TimbreCard.class != obj.getClass()) {
            return false;
        }

        TimbreCard other = (TimbreCard)obj;
        // Compares all six serialized fields, with tDiscount compared through its own equals; keep
        // this in step with hashCode, which hashes the same six fields.
        return (JceUtil.equals(this.iId, other.iId)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.sVoiceUrl, other.sVoiceUrl)) && (JceUtil.equals(this.sCoverUrl, other.sCoverUrl)) && (JceUtil.equals((Object)this.tDiscount, (Object)other.tDiscount)) && (JceUtil.equals(this.lVoiceDuration, other.lVoiceDuration));
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result + element for each field hash in
        // order. For a two-element array {2, 3} that gives 31 * (31 + 2) + 3 = 1026, so field
        // order affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sVoiceUrl),
                JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.tDiscount), JceUtil.hashCode(this.lVoiceDuration)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as its last argument, so each tag is treated as not required;
        // the primitive reads also pass the current field value along with the tag.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sVoiceUrl = jceInputStream.readString(2, false);
        this.sCoverUrl = jceInputStream.readString(3, false);
        // The OrderDiscount prototype is built on the first decode of any TimbreCard and reused by
        // every later readFrom call, across all instances.
        if(cache_tDiscount == null) {
            cache_tDiscount = new OrderDiscount();
        }
        this.tDiscount = jceInputStream.read(cache_tDiscount, 4, false);
        this.lVoiceDuration = jceInputStream.read(this.lVoiceDuration, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        // Null strings are skipped, so their tags are absent from the output. The int at tag 0 and
        // the long at tag 5 are always written.
        if(null != this.sName)
            jceOutputStream.write(this.sName, 1);
        if(null != this.sVoiceUrl)
            jceOutputStream.write(this.sVoiceUrl, 2);
        if(null != this.sCoverUrl)
            jceOutputStream.write(this.sCoverUrl, 3);
        // A null discount writes nothing for tag 4, so a reader sees that tag as absent.
        if(this.tDiscount != null) {
            jceOutputStream.write(this.tDiscount, 4);
        }
        jceOutputStream.write(this.lVoiceDuration, 5);
    }

    /**
     * Stores the arguments as given, including nulls, which writeTo then leaves out.
     */
    public TimbreCard(int iId, String sName, String sVoiceUrl, String sCoverUrl, OrderDiscount tDiscount, long lVoiceDuration) {
        this.iId = iId;
        this.sName = sName;
        this.sVoiceUrl = sVoiceUrl;
        this.sCoverUrl = sCoverUrl;
        this.tDiscount = tDiscount;
        this.lVoiceDuration = lVoiceDuration;
    }

    /**
     * A static field that readFrom fills lazily and shares across every TimbreCard; nothing else
     * in this class assigns it.
     */
    public static OrderDiscount cache_tDiscount;
    /**
     * Implement the Creator interface
     */

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        // The whole struct travels as a single byte array, and flags are not used.
        dest.writeByteArray(jceBytes);
    }

    public static final Creator<TimbreCard> CREATOR = new Creator<TimbreCard>() {
        @Override
        public TimbreCard createFromParcel(Parcel source) {
            byte[] jceBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream before readFrom decodes them into a
            // newly constructed card.
            jceInputStream.warp(jceBytes);
            TimbreCard jceStruct = new TimbreCard();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public TimbreCard[] newArray(int size) {
            return new TimbreCard[size];
        }
    };

    public String className() {
        // The short name without the com.duowan prefix; fullClassName returns the
        // package-qualified form.
        return "PrivateCall.TimbreCard";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.TimbreCard";
    }


}
