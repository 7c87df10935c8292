/*
 * Carries an action value and one receptionist uid, encoded as JCE tags 0 and 1. The same bytes
 * also travel inside an Android Parcel: writeToParcel serializes through writeTo, and CREATOR
 * decodes through readFrom.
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

public class PrivateCallInviteWindow extends JceStruct implements Cloneable, Parcelable {
    /**
     * action defaults to the lower-cased class name, and the receptionistuid field below defaults
     * to its own name, so a default instance writes both tags.
     */
    @Nullable
    public String action = "privatecallinvitewindow";
    @Nullable
    public String receptionistuid = "receptionistuid";

    public PrivateCallInviteWindow() {
    }

    /**
     * Accepts null for either argument; writeTo then leaves that tag out.
     */
    public PrivateCallInviteWindow(String action, String receptionistuid) {
        this.action = action;
        this.receptionistuid = receptionistuid;
    }

    public String className() {
        return "HYAction.PrivateCallInviteWindow";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.receptionistuid, "receptionistuid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivateCallInviteWindow.class != o.getClass()) {
            return false;
        }
        PrivateCallInviteWindow que = (PrivateCallInviteWindow) o;
        // Compares the two fields through JceUtil.equals; a subclass instance is already rejected
        // by the getClass check.
        if (!JceUtil.equals(this.action, que.action) || !JceUtil.equals(this.receptionistuid, que.receptionistuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with field hashes h0 and h1, Arrays.hashCode gives 31 * (31 * 1 + h0) + h1,
        // which is 961 + 31 * h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.receptionistuid)});
    }


    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must match writeTo; false marks them as not required, since writeTo skips
        // null fields.
        this.action = _is.readString(0, false);
        this.receptionistuid = _is.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.receptionistuid != null) {
            _os.write(this.receptionistuid, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the JCE byte array goes into the parcel; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Parcelable.Creator<PrivateCallInviteWindow> CREATOR = new Parcelable.Creator<PrivateCallInviteWindow>() {
        @Override
        public PrivateCallInviteWindow createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // warp points the stream at the parcel's byte array before readFrom replaces the
            // defaults.
            is.warp(data);
            PrivateCallInviteWindow result = new PrivateCallInviteWindow();
            result.readFrom(is);
            return result;
        }

        @Override
        public PrivateCallInviteWindow[] newArray(int size) {
            return new PrivateCallInviteWindow[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.PrivateCallInviteWindow";
    }
}
