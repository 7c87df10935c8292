/*
 * Holds one seat entry made of a string-to-string map, two ints and a long user id, encoded as a
 * JCE struct with the map under tag 0 and the scalars under tags 1 to 3. writeTo omits the map
 * when it is null and always writes the scalars, and readFrom reads the same tags in the same
 * order. writeToParcel and CREATOR carry that encoding across Android components as one byte
 * array. The static map prototype is shared by all instances and is built on the first readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class MakeFriendsMeetingSeat extends JceStruct implements Cloneable, Parcelable {
    /**
     * Used only as the decoding prototype for tag 0: its single "" to "" entry tells the stream
     * that keys and values are strings.
     */
    public static Map<String, String> cache_mpContext = null;
    public int iLocked = 0;
    public int iPos = 0;
    public long lUid = 0;
    @Nullable
    public Map<String, String> mpContext = null;

    public MakeFriendsMeetingSeat() {
    }

    /**
     * Parameter order differs from tag order (tags run mpContext, iPos, iLocked, lUid), so callers
     * must pass iPos before iLocked as named here.
     */
    public MakeFriendsMeetingSeat(Map<String, String> mpContext, int iPos, int iLocked, long lUid) {
        this.mpContext = mpContext;
        this.iPos = iPos;
        this.iLocked = iLocked;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.MakeFriendsMeetingSeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsMeetingSeat";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((Map) this.mpContext, "mpContext");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iLocked, "iLocked");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (obj == null || MakeFriendsMeetingSeat.class != obj.getClass()) {
            return false;
        }
        MakeFriendsMeetingSeat makeFriendsMeetingSeat = (MakeFriendsMeetingSeat) obj;
        return JceUtil.equals(this.mpContext, makeFriendsMeetingSeat.mpContext) && JceUtil.equals(this.iPos, makeFriendsMeetingSeat.iPos) && JceUtil.equals(this.iLocked, makeFriendsMeetingSeat.iLocked) && JceUtil.equals(this.lUid, makeFriendsMeetingSeat.lUid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four field hashes as 31 * result + h starting from 1, so the
        // order of the array elements matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iLocked), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mpContext == null) {
            // Builds the shared prototype lazily on the first decode.
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // The map is read with the required flag false because writeTo leaves it out when null.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 0, false);
        // Each scalar passes its current value as the fallback for a missing tag, so a fresh
        // object keeps 0.
        this.iPos = jceInputStream.read(this.iPos, 1, false);
        this.iLocked = jceInputStream.read(this.iLocked, 2, false);
        this.lUid = jceInputStream.read(this.lUid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> mpContext = this.mpContext;
        // A null map produces no tag 0, while an empty map is still written.
        if (mpContext != null) {
            jceOutputStream.write((Map) mpContext, 0);
        }
        // The scalars are always written, even when they are 0.
        jceOutputStream.write(this.iPos, 1);
        jceOutputStream.write(this.iLocked, 2);
        jceOutputStream.write(this.lUid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole encoding travels as one byte array, and flags is not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MakeFriendsMeetingSeat> CREATOR = new Parcelable.Creator<MakeFriendsMeetingSeat>() {
        @Override
        public MakeFriendsMeetingSeat createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel's bytes in a new stream and runs readFrom on a default instance,
            // the reverse of writeToParcel.
            jceInputStream.warp(createByteArray);
            MakeFriendsMeetingSeat makeFriendsMeetingSeat = new MakeFriendsMeetingSeat();
            makeFriendsMeetingSeat.readFrom(jceInputStream);
            return makeFriendsMeetingSeat;
        }

        @Override
        public MakeFriendsMeetingSeat[] newArray(int size) {
            return new MakeFriendsMeetingSeat[size];
        }
    };
}
