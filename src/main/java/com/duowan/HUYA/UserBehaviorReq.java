/*
 * Holds a request made of a nested UserId struct, three strings and an Integer-to-String map, and
 * moves it through the JCE tagged format under tags 0, 1, 2, 4 and 5. Tag 3 is never used, and
 * readFrom and writeTo skip it alike. readFrom and every constructor set fields through the
 * setters, and the getters return the stored references as they are. Decoding depends on two
 * static prototype objects, created lazily on the first readFrom and then shared by every
 * instance. The Parcelable path reuses writeTo and readFrom, so the JCE layout is also the Parcel
 * layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class UserBehaviorReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes passed to the stream so it knows which types to build for tags 0 and 4;
     * they are created on first use and shared across all instances.
     */
    public static Map<Integer, String> cache_mBehavior;
    public static UserId cache_tId;
    public UserId tId = null;
    public String sVideoId = "";
    public String sViewId = "";
    /**
     * Starts null rather than empty, so writeTo omits tag 4 until a map is set.
     */
    public Map<Integer, String> mBehavior = null;
    public String sdid = "";

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects the JceStruct overload of display for the nested UserId.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sVideoId, "sVideoId");
        jceDisplayer.display(this.sViewId, "sViewId");
        jceDisplayer.display(this.mBehavior, "mBehavior");
        jceDisplayer.display(this.sdid, "sdid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (obj == null || UserBehaviorReq.class != obj.getClass()) {
            return false;
        }
        UserBehaviorReq userBehaviorReq = (UserBehaviorReq) obj;
        return JceUtil.equals(this.tId, userBehaviorReq.tId) && JceUtil.equals(this.sVideoId, userBehaviorReq.sVideoId) && JceUtil.equals(this.sViewId, userBehaviorReq.sViewId) && JceUtil.equals(this.mBehavior, userBehaviorReq.mBehavior) && JceUtil.equals(this.sdid, userBehaviorReq.sdid);
    }

    public Map<Integer, String> getMBehavior() {
        return this.mBehavior;
    }

    public String getSVideoId() {
        return this.sVideoId;
    }

    public String getSViewId() {
        return this.sViewId;
    }

    public String getSdid() {
        return this.sdid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Same fields in the same order as equals; with all component hashes 0 it yields 31^5 =
        // 28629151.
        return ((((((((JceUtil.hashCode(this.tId) + 31) * 31) + JceUtil.hashCode(this.sVideoId)) * 31) + JceUtil.hashCode(this.sViewId)) * 31) + JceUtil.hashCode(this.mBehavior)) * 31) + JceUtil.hashCode(this.sdid);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is built once and then reused by every later call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded UserId is stored through setTId, so any logic added to a setter also runs on
        // decoding.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setSVideoId(jceInputStream.readString(1, false));
        setSViewId(jceInputStream.readString(2, false));
        if (cache_mBehavior == null) {
            // A single sample entry lets the stream infer the map's key and value types, which
            // generics erasure hides at run time.
            HashMap<Integer, String> hashMap = new HashMap<>();
            cache_mBehavior = hashMap;
            hashMap.put(0, "");
        }
        // The read jumps from tag 2 to tag 4, matching writeTo.
        setMBehavior((Map) jceInputStream.read(cache_mBehavior, 4, false));
        setSdid(jceInputStream.readString(5, false));
    }

    public void setMBehavior(Map<Integer, String> mBehavior) {
        this.mBehavior = mBehavior;
    }

    public void setSVideoId(String sVideoId) {
        this.sVideoId = sVideoId;
    }

    public void setSViewId(String sViewId) {
        this.sViewId = sViewId;
    }

    public void setSdid(String sdid) {
        this.sdid = sdid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null members are skipped, leaving their tags absent; the nested UserId is encoded by its
        // own writeTo as a struct under tag 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String videoId = this.sVideoId;
        if (videoId != null) {
            jceOutputStream.write(videoId, 1);
        }
        String viewId = this.sViewId;
        if (viewId != null) {
            jceOutputStream.write(viewId, 2);
        }
        Map<Integer, String> mBehavior = this.mBehavior;
        if (mBehavior != null) {
            // The raw Map cast selects the map overload of write.
            jceOutputStream.write((Map) mBehavior, 4);
        }
        String deviceId = this.sdid;
        if (deviceId != null) {
            jceOutputStream.write(deviceId, 5);
        }
    }

    public UserBehaviorReq() {
        // Each setter receives the field's own initializer value, so the object ends with tId and
        // mBehavior null and the three strings empty.
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSViewId(this.sViewId);
        setMBehavior(this.mBehavior);
        setSdid(this.sdid);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UserBehaviorReq(UserId userId, String sVideoId, String sViewId, Map<Integer, String> mBehavior, String sdid) {
        // References are stored as given; the map is not copied, so later changes made by the
        // caller through it are visible here.
        setTId(userId);
        setSVideoId(sVideoId);
        setSViewId(sViewId);
        setMBehavior(mBehavior);
        setSdid(sdid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserBehaviorReq";
    }

    public String className() {
        return "HUYA.UserBehaviorReq";
    }

    public static final Parcelable.Creator<UserBehaviorReq> CREATOR = new Parcelable.Creator<UserBehaviorReq>() {
        @Override // android.os.Parcelable.Creator
        public UserBehaviorReq[] newArray(int size) {
            return new UserBehaviorReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public UserBehaviorReq createFromParcel(Parcel parcel) {
            // Decodes into a default-constructed instance, so absent tags leave that instance's
            // defaults in place; the byte array must come from writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserBehaviorReq userBehaviorReq = new UserBehaviorReq();
            userBehaviorReq.readFrom(jceInputStream);
            return userBehaviorReq;
        }
    };
}
