/*
 * Carries a user id at tag 0, a user location at tag 1 and a context string at tag 2, each
 * optional, and converts them to and from the JCE tagged format. The constructors and readFrom all
 * go through the setters. writeToParcel puts the writeTo bytes in the Parcel as one array, and
 * CREATOR decodes them with readFrom into a new instance. Two static prototypes, one for each
 * nested struct, are built on the first decode and shared by all later ones.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNearbyMasterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype for tag 0, created on the first decode.
     */
    public static UserId cache_tId;
    /**
     * Shared prototype for tag 1, created independently of the tag 0 prototype.
     */
    public static UserLocation cache_tLoc;
    /**
     * Defaults to an empty string, so unlike the two struct fields it is written as tag 2 even on
     * a new instance.
     */
    public String sContext = "";
    public UserId tId = null;
    public UserLocation tLoc = null;

    public String className() {
        return "HUYA.GetNearbyMasterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNearbyMasterReq";
    }

    /**
     * Passing tLoc and sContext to their own setters keeps their initial values, null and the
     * empty string.
     */
    public GetNearbyMasterReq() {
        setTId(null);
        setTLoc(this.tLoc);
        setSContext(this.sContext);
    }

    /**
     * The arguments are stored as given; any null one is skipped when writing.
     */
    public GetNearbyMasterReq(UserId userId, UserLocation userLocation, String sContext) {
        setTId(userId);
        setTLoc(userLocation);
        setSContext(sContext);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public UserLocation getTLoc() {
        return this.tLoc;
    }

    public void setTLoc(UserLocation userLocation) {
        this.tLoc = userLocation;
    }

    public String getSContext() {
        return this.sContext;
    }

    public void setSContext(String sContext) {
        this.sContext = sContext;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and dropped.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetNearbyMasterReq.class == obj.getClass()) {
                GetNearbyMasterReq getNearbyMasterReq = (GetNearbyMasterReq) obj;
                // All three fields must match, and they are checked in tag order.
                if (!JceUtil.equals(this.tId, getNearbyMasterReq.tId) || !JceUtil.equals(this.tLoc, getNearbyMasterReq.tLoc) || !JceUtil.equals(this.sContext, getNearbyMasterReq.sContext)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // With hashes a, b and c, this is 29791 + 961a + 31b + c; for example, all zero gives
        // 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tLoc), JceUtil.hashCode(this.sContext)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tLoc, "tLoc");
        jceDisplayer.display(this.sContext, "sContext");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 1 and 2 are written in ascending order, and null fields are skipped.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.tLoc != null) {
            jceOutputStream.write(this.tLoc, 1);
        }
        if (this.sContext != null) {
            jceOutputStream.write(this.sContext, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads follow the same ascending tag order as writeTo, and each tag is optional.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_tLoc == null) {
            cache_tLoc = new UserLocation();
        }
        setTLoc(jceInputStream.read(cache_tLoc, 1, false));
        // The string tag needs no prototype.
        setSContext(jceInputStream.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the encoded JCE bytes are stored, so the parcelled form tracks writeTo exactly.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetNearbyMasterReq> CREATOR = new Creator<GetNearbyMasterReq>() {
        public GetNearbyMasterReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetNearbyMasterReq getNearbyMasterReq = new GetNearbyMasterReq();
            // Decoding starts from the default instance, then readFrom sets all three fields
            // through the setters.
            getNearbyMasterReq.readFrom(jceInputStream);
            return getNearbyMasterReq;
        }

        public GetNearbyMasterReq[] newArray(int size) {
            return new GetNearbyMasterReq[size];
        }
    };
}
