/*
 * Carries six string fields for an "openGuard" action and moves them through the tagged JCE binary
 * form under tags 0 to 5. writeTo and readFrom are a matched pair on those tags. writeToParcel and
 * CREATOR reuse that pair, so Android parceling is a JCE byte array inside a Parcel. equals,
 * hashCode and display all cover the six fields in tag order, so adding a field means touching
 * every one of these methods and the constructor.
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

public class OpenGuard extends JceStruct implements Cloneable, Parcelable {

    /**
     * Unlike the other defaults, which copy their own field names, action starts as "openGuard"
     * with a capital G. All six defaults are replaced when readFrom runs.
     */
    @Nullable
    public String action = "openGuard";

    @Nullable
    public String type = "type";

    @Nullable
    public String liveuid = "liveuid";

    @Nullable
    public String channelid = "channelid";

    @Nullable
    public String halfscreen = "halfscreen";

    @Nullable
    public String hidemicselect = "hidemicselect";

    public OpenGuard() {
    }

    /**
     * Takes the six values in tag order, 0 through 5, and keeps nulls as they are.
     */
    public OpenGuard(String action, String type, String liveuid, String channelid, String halfscreen, String hidemicselect) {
        this.action = action;
        this.type = type;
        this.liveuid = liveuid;
        this.channelid = channelid;
        this.halfscreen = halfscreen;
        this.hidemicselect = hidemicselect;
    }

    /**
     * Shallow copy through Object.clone; the String fields are shared, not duplicated. The method
     * yields null if CloneNotSupportedException is thrown.
     */
    @Nullable
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HYAction.OpenGuard";
    }

    /**
     * Appends the six fields with their labels to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.liveuid, "liveuid");
        jceDisplayer.display(this.channelid, "channelid");
        jceDisplayer.display(this.halfscreen, "halfscreen");
        jceDisplayer.display(this.hidemicselect, "hidemicselect");
    }

    /**
     * Identity short-circuits to true, and null or any other runtime class gives false. Otherwise
     * all six fields must match under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (OpenGuard.class != obj.getClass()) {
                return false;
            }
            OpenGuard openGuard = (OpenGuard) obj;
            return JceUtil.equals(this.action, openGuard.action) &&
                    JceUtil.equals(this.type, openGuard.type) &&
                    JceUtil.equals(this.liveuid, openGuard.liveuid) &&
                    JceUtil.equals(this.channelid, openGuard.channelid) &&
                    JceUtil.equals(this.halfscreen, openGuard.halfscreen) &&
                    JceUtil.equals(this.hidemicselect, openGuard.hidemicselect);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenGuard";
    }

    /**
     * Combines six per-field hashes with Arrays.hashCode: result starts at 1 and becomes 31 *
     * result + h per field. For example, if all six hashes were 0 the result would be 31^6 =
     * 887503681.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.liveuid), JceUtil.hashCode(this.channelid),
                JceUtil.hashCode(this.halfscreen), JceUtil.hashCode(this.hidemicselect)});
    }

    /**
     * Reads tags 0 to 5 in ascending order, matching the tags writeTo uses. Renumbering a tag on
     * only one side would put values into the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.type = jceInputStream.readString(1, false);
        this.liveuid = jceInputStream.readString(2, false);
        this.channelid = jceInputStream.readString(3, false);
        this.halfscreen = jceInputStream.readString(4, false);
        this.hidemicselect = jceInputStream.readString(5, false);
    }

    /**
     * Null fields are skipped, so a struct with only action set serializes just tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 1);
        }
        String liveuid = this.liveuid;
        if (liveuid != null) {
            jceOutputStream.write(liveuid, 2);
        }
        String channelid = this.channelid;
        if (channelid != null) {
            jceOutputStream.write(channelid, 3);
        }
        String halfscreen = this.halfscreen;
        if (halfscreen != null) {
            jceOutputStream.write(halfscreen, 4);
        }
        String hidemicselect = this.hidemicselect;
        if (hidemicselect != null) {
            jceOutputStream.write(hidemicselect, 5);
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the bytes as a single
     * array. The flags argument plays no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OpenGuard> CREATOR = new Parcelable.Creator<OpenGuard>() {
        @Override
        public OpenGuard createFromParcel(Parcel parcel) {
            // The new instance's defaults are overwritten field by field once readFrom consumes
            // the wrapped bytes.
            OpenGuard openGuard = new OpenGuard();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            openGuard.readFrom(jceInputStream);
            return openGuard;
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public OpenGuard[] newArray(int size) {
            return new OpenGuard[size];
        }
    };
}
