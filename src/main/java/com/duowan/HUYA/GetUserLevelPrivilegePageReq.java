/*
 * Request message holding a user identifier (tag 0) and a list of integer type codes (tag 1),
 * encoded in the JCE tag format. Every assignment goes through the setters, including construction
 * and decoding. As a result, logic added to setTId or setVType also runs when a request is
 * decoded. Parcel transfer wraps the bytes from writeTo, and CREATOR rebuilds an instance via
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserLevelPrivilegePageReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelPrivilegePageReq> CREATOR;
    /**
     * Both caches are shared by all instances and filled once, on the first readFrom call.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vType;
    public UserId tId = null;
    public ArrayList<Integer> vType = null;

    public GetUserLevelPrivilegePageReq() {
        // Leaves both fields null: setTId gets null, and setVType gets the field's own initial
        // value, which is also null.
        setTId(null);
        setVType(this.vType);
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vType, "vType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLevelPrivilegePageReq.class != obj.getClass()) {
            return false;
        }
        GetUserLevelPrivilegePageReq getUserLevelPrivilegePageReq = (GetUserLevelPrivilegePageReq) obj;
        return JceUtil.equals(this.tId, getUserLevelPrivilegePageReq.tId) && JceUtil.equals(this.vType, getUserLevelPrivilegePageReq.vType);
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this request.
     */
    public ArrayList<Integer> getVType() {
        return this.vType;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vType == null) {
            cache_vType = new ArrayList<>();
            // The single 0 entry gives the stream a sample element, so it knows the list holds
            // integers.
            cache_vType.add(Integer.valueOf(0));
        }
        // Tag 1 is read as optional, like tag 0 above.
        setVType((ArrayList) jceInputStream.read(cache_vType, 1, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVType(ArrayList<Integer> vType) {
        this.vType = vType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Integer> vType = this.vType;
        // A null list writes nothing for tag 1, whereas an empty list is still written.
        if (vType != null) {
            jceOutputStream.write(vType, 1);
        }
    }

    /**
     * Stores both references through the setters as given.
     */
    public GetUserLevelPrivilegePageReq(UserId userId, ArrayList<Integer> vType) {
        setTId(userId);
        setVType(vType);
    }

    public String className() {
        return "HUYA.GetUserLevelPrivilegePageReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelPrivilegePageReq";
    }

    /**
     * The parcel flags are ignored, and the parcel receives only the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<GetUserLevelPrivilegePageReq>() {
            public GetUserLevelPrivilegePageReq createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                GetUserLevelPrivilegePageReq getUserLevelPrivilegePageReq = new GetUserLevelPrivilegePageReq();
                getUserLevelPrivilegePageReq.readFrom(jceInputStream);
                return getUserLevelPrivilegePageReq;
            }

            public GetUserLevelPrivilegePageReq[] newArray(int size) {
                return new GetUserLevelPrivilegePageReq[size];
            }
        };
    }
}
