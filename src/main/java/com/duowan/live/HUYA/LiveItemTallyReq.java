/*
 * Carries a request of a UserId, a long lPid and a list of ItemTallyRecord entries, encoded as JCE
 * tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers, and readFrom decodes the
 * nested types through static sample objects that all instances share. The Parcelable path stores
 * the writeTo bytes as one byte array, and CREATOR decodes them back with readFrom into a new
 * instance.
 */
package com.duowan.live.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveItemTallyReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveItemTallyReq> CREATOR = new Parcelable.Creator<LiveItemTallyReq>() {
        @Override // android.os.Parcelable.Creator
        public LiveItemTallyReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: the single byte array is wrapped in a JCE stream and decoded
            // into a default request.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            LiveItemTallyReq temp = new LiveItemTallyReq();
            temp.readFrom(is);
            return temp;
        }

        @Override // android.os.Parcelable.Creator
        public LiveItemTallyReq[] newArray(int size) {
            return new LiveItemTallyReq[size];
        }
    };
    /**
     * Sample objects handed to the JCE reader for tags 0 and 2 so it has a value of the right type
     * to decode into; each is created on the first readFrom that needs it and then reused by every
     * instance.
     */
    public static UserId cache_tUserId;
    public static ArrayList<ItemTallyRecord> cache_vRecords;
    public long lPid = 0;
    public UserId tUserId = null;
    public ArrayList<ItemTallyRecord> vRecords = null;

    /**
     * The user id and record list stay null after this constructor, so writeTo emits only lPid
     * until they are set.
     */
    public LiveItemTallyReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setVRecords(this.vRecords);
    }

    public LiveItemTallyReq(UserId tUserId, long lPid, ArrayList<ItemTallyRecord> vRecords) {
        setTUserId(tUserId);
        setLPid(lPid);
        setVRecords(vRecords);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveItemTallyReq.class != o.getClass()) {
            return false;
        }
        LiveItemTallyReq t = (LiveItemTallyReq) o;
        // Compares the user id, lPid and the record lists, with the lists compared through
        // JceUtil.
        if (JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.vRecords, t.vRecords)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUserId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.vRecords))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setVRecords(ArrayList<ItemTallyRecord> vRecords) {
        this.vRecords = vRecords;
    }

    public ArrayList<ItemTallyRecord> getVRecords() {
        return this.vRecords;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null user id or record list is skipped, so a decoder sees those tags as absent; lPid
        // at tag 1 is always written.
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
        ArrayList<ItemTallyRecord> records = this.vRecords;
        if (records != null) {
            _os.write(records, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        // The sample list holds one ItemTallyRecord, which the reader uses as the template for
        // each element it decodes.
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<>();
            cache_vRecords.add(new ItemTallyRecord());
        }
        // The raw ArrayList cast is needed because read returns the sample's type without its
        // element type.
        setVRecords((ArrayList) _is.read(cache_vRecords, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vRecords, "vRecords");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.LiveItemTallyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemTallyReq";
    }
}
