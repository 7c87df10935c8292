/*
 * Request holding a UserId at JCE tag 0 and a UserLocation at tag 1, both optional and null by
 * default. writeTo emits only the non-null fields. readFrom decodes each field through a static
 * template object and stores it with the setters declared at the end of the class. Parcel
 * transport reuses that JCE encoding as a byte array.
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

public class SetACUserLocationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates for decoding tags 0 and 1, shared by all instances and created lazily on
     * the first readFrom.
     */
    public static UserId cache_tId;
    public static UserLocation cache_tLocation;
    public static final Creator<SetACUserLocationReq> CREATOR = new Creator<SetACUserLocationReq>() {
        public SetACUserLocationReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACUserLocationReq jceStruct = new SetACUserLocationReq();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACUserLocationReq[] newArray(int size) {
            return new SetACUserLocationReq[size];
        }
    };
    public UserId tId = null;
    public UserLocation tLocation = null;

    public SetACUserLocationReq() {
    }

    /**
     * Assigns the fields directly, storing the given references without copying.
     */
    public SetACUserLocationReq(UserId tId, UserLocation tLocation) {
        this.tId = tId;
        this.tLocation = tLocation;
    }

    public String className() {
        return "HUYA.SetACUserLocationReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Shallow copy: both struct references are shared with the original, and null comes back
        // if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACUserLocationReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tLocation, "tLocation");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SetACUserLocationReq.class != other.getClass()) {
            return false;
        }
        SetACUserLocationReq t = (SetACUserLocationReq) other;
        // Both tId and tLocation must match for equality.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.tLocation, t.tLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (31 + a) * 31 + b over the two field hashes; with a = 2 and b = 3 this is 33 *
        // 31 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tLocation)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(inputStream.read(cache_tId, 0, false));
        // Created once and reused as the type template for tag 1 on every later decode.
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        setTLocation(inputStream.read(cache_tLocation, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            outputStream.write(userId, 0);
        }
        UserLocation userLocation = this.tLocation;
        // A missing location is left out, so a request with only tId set encodes just tag 0.
        if (userLocation != null) {
            outputStream.write(userLocation, 1);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * readFrom stores the decoded tag 0 value through this setter.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserLocation getTLocation() {
        return this.tLocation;
    }

    public void setTLocation(UserLocation tLocation) {
        this.tLocation = tLocation;
    }
}
