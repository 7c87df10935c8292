/*
 * A named group made of three strings (tags 0 to 2) and a list of ACFilterOption entries (tag 3),
 * encoded in the JCE format. writeTo leaves out any field that is null, and readFrom decodes each
 * tag with required=false. Decoding the list depends on a static prototype list that already
 * contains one ACFilterOption; the element type is lost to erasure at runtime, so that element
 * gives the stream a type sample. Parcel support reuses the same encoding as a single byte array.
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

public class ACFilterGroup extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACFilterGroup> CREATOR = new Creator<ACFilterGroup>() {
        public ACFilterGroup createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFilterGroup _instance = new ACFilterGroup();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFilterGroup[] newArray(int size) {
            return new ACFilterGroup[size];
        }
    };
    /**
     * Prototype list shared by all instances; once it exists it holds exactly one element, which
     * serves as the type sample for list elements.
     */
    public static ArrayList<ACFilterOption> cache_vOption;
    /**
     * The string fields start as empty strings rather than null, so a default instance writes all
     * three string tags.
     */
    @Nullable
    public String sGroupId = "";
    @Nullable
    public String sGroupName = "";
    @Nullable
    public String sDefault = "";
    /**
     * Starts as null, so a freshly built group leaves tag 3 out until a list is assigned.
     */
    @Nullable
    public ArrayList<ACFilterOption> vOption = null;

    public ACFilterGroup() {
    }

    /**
     * Stores the list reference exactly as passed, so later changes the caller makes to that list
     * show up in this struct.
     */
    public ACFilterGroup(String sGroupId, String sGroupName, String sDefault, ArrayList<ACFilterOption> vOption) {
        this.sGroupId = sGroupId;
        this.sGroupName = sGroupName;
        this.sDefault = sDefault;
        this.vOption = vOption;
    }

    public String className() {
        return "HUYA.ACFilterGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterGroup";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the four fields in tag order, matching the fields compared by equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.sGroupName), JceUtil.hashCode(this.sDefault), JceUtil.hashCode(this.vOption)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACFilterGroup.class != obj.getClass()) {
            return false;
        }
        ACFilterGroup other = (ACFilterGroup) obj;
        return JceUtil.equals(this.sGroupId, other.sGroupId) && JceUtil.equals(this.sGroupName, other.sGroupName) && JceUtil.equals(this.sDefault, other.sDefault) && JceUtil.equals(this.vOption, other.vOption);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the vOption list with the original and
            // changes to the list affect both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each string is read by tag alone with no default value passed.
        this.sGroupId = _is.readString(0, false);
        this.sGroupName = _is.readString(1, false);
        this.sDefault = _is.readString(2, false);
        // A list with one ACFilterOption added is the only way the decoder learns the element
        // type, since ArrayList carries no element type at runtime.
        if (cache_vOption == null) {
            cache_vOption = new ArrayList<>();
            cache_vOption.add(new ACFilterOption());
        }
        // The raw ArrayList cast is needed because read returns the prototype's erased type.
        this.vOption = (ArrayList) _is.read(cache_vOption, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each field is copied to a local and written only when non-null, so a null string or list
        // leaves its tag out of the encoding.
        String groupId = this.sGroupId;
        if (groupId != null) {
            _os.write(groupId, 0);
        }
        String groupName = this.sGroupName;
        if (groupName != null) {
            _os.write(groupName, 1);
        }
        String defaultValue = this.sDefault;
        if (defaultValue != null) {
            _os.write(defaultValue, 2);
        }
        ArrayList<ACFilterOption> options = this.vOption;
        if (options != null) {
            _os.write(options, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGroupId, "sGroupId");
        _ds.display(this.sGroupName, "sGroupName");
        _ds.display(this.sDefault, "sDefault");
        // Renders the fields in tag order under their field names, with the list displayed through
        // JceDisplayer's collection handling.
        _ds.display(this.vOption, "vOption");
    }
}
