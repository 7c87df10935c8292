/*
 * Carries two longs and a list of Long values and converts them to and from the JCE tagged format
 * under tags 0, 1 and 2. writeTo and readFrom must agree on those tags and types. The Parcelable
 * methods store the output of writeTo as one byte array and decode it again with readFrom. The
 * static cache_vUids is built on the first read and shared by all instances, and it tells the
 * reader to decode tag 2 as a list of Long.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MaiXuChangeNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds a single 0L element whose only role is to mark the list element type as Long for the
     * reader.
     */
    public static ArrayList<Long> cache_vUids;
    public long lTid = 0;
    public long lSid = 0;
    @Nullable
    public ArrayList<Long> vUids = null;

    public MaiXuChangeNotice() {
    }

    public MaiXuChangeNotice(long lTid, long lSid, ArrayList<Long> vUids) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.vUids = vUids;
    }

    public String className() {
        return "HUYA.MaiXuChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MaiXuChangeNotice";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.vUids, "vUids");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never counts as equal.
        if (obj == null || MaiXuChangeNotice.class != obj.getClass()) {
            return false;
        }
        MaiXuChangeNotice maiXuChangeNotice = (MaiXuChangeNotice) obj;
        return JceUtil.equals(this.lTid, maiXuChangeNotice.lTid) && JceUtil.equals(this.lSid, maiXuChangeNotice.lSid) && JceUtil.equals(this.vUids, maiXuChangeNotice.vUids);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.vUids)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current values serve as fallbacks, so a stream missing tag 0 or tag 1 leaves that
        // field unchanged.
        this.lTid = jceInputStream.read(this.lTid, 0, false);
        this.lSid = jceInputStream.read(this.lSid, 1, false);
        // The template list is created only once, by the first readFrom on any instance.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            cache_vUids.add(0L);
        }
        this.vUids = (ArrayList) jceInputStream.read(cache_vUids, 2, false);
    }

    /**
     * Both longs are always written. vUids is skipped when it is null, while an empty list is
     * still written under tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lTid, 0);
        jceOutputStream.write(this.lSid, 1);
        ArrayList<Long> vUids = this.vUids;
        if (vUids != null) {
            jceOutputStream.write(vUids, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the encoded struct travels as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MaiXuChangeNotice> CREATOR = new Creator<MaiXuChangeNotice>() {
        // Decodes the byte array written by writeToParcel through readFrom into a new instance.
        public MaiXuChangeNotice createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MaiXuChangeNotice maiXuChangeNotice = new MaiXuChangeNotice();
            maiXuChangeNotice.readFrom(jceInputStream);
            return maiXuChangeNotice;
        }

        public MaiXuChangeNotice[] newArray(int size) {
            return new MaiXuChangeNotice[size];
        }
    };
}
