/*
 * Describes one extension component type as nine JCE fields: eight strings and a list of strings.
 * It can also travel inside a Parcel. writeTo and readFrom map the fields to tags 0 through 8 in
 * declaration order. writeToParcel stores the whole struct as one JCE-encoded byte array, and
 * CREATOR rebuilds an instance by feeding that array to readFrom. The static cache_typeUaList is a
 * prototype shared across instances and is created lazily on the first decode.
 */
package com.duowan.MidExtAppStore;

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

public class ExtComponentType extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String typeName = "";
    @Nullable
    public String typeTag = "";
    @Nullable
    public String endpoint = "";
    @Nullable
    public String typeDesc = "";
    @Nullable
    public String hostId = "";
    @Nullable
    public String showForm = "";
    @Nullable
    public String uaTagList = "";
    @Nullable
    public String runTerminal = "";
    @Nullable
    public ArrayList<String> typeUaList = null;

    public ExtComponentType() {
    }

    public ExtComponentType(String typeName, String typeTag, String endpoint, String typeDesc, String hostId, String showForm, String uaTagList, String runTerminal, ArrayList<String> typeUaList) {
        this.typeName = typeName;
        this.typeTag = typeTag;
        this.endpoint = endpoint;
        this.typeDesc = typeDesc;
        this.hostId = hostId;
        this.showForm = showForm;
        this.uaTagList = uaTagList;
        this.runTerminal = runTerminal;
        this.typeUaList = typeUaList;
    }

    /**
     * Object.clone copies field references only, so the clone and the original share one
     * typeUaList; the result is null only if super.clone throws.
     */
    @Override
    @SuppressWarnings("all")
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.ExtComponentType";
    }

    public String className() {
        return "MidExtAppStore.ExtComponentType";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.typeName, "typeName");
        _ds.display(this.typeTag, "typeTag");
        _ds.display(this.endpoint, "endpoint");
        _ds.display(this.typeDesc, "typeDesc");
        _ds.display(this.hostId, "hostId");
        _ds.display(this.showForm, "showForm");
        _ds.display(this.uaTagList, "uaTagList");
        _ds.display(this.runTerminal, "runTerminal");
        _ds.display(this.typeUaList, "typeUaList");
    }

    /**
     * Needs the identical runtime class and equality on all nine fields; hashCode covers the same
     * nine, which keeps the equals/hashCode contract when a field is added to both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExtComponentType.class != o.getClass()) return false;
        ExtComponentType oo = (ExtComponentType) o;
        return JceUtil.equals(this.typeName, oo.typeName) && JceUtil.equals(this.typeTag, oo.typeTag) && JceUtil.equals(this.endpoint, oo.endpoint) && JceUtil.equals(this.typeDesc, oo.typeDesc) && JceUtil.equals(this.hostId, oo.hostId) && JceUtil.equals(this.showForm, oo.showForm) && JceUtil.equals(this.uaTagList, oo.uaTagList) && JceUtil.equals(this.runTerminal, oo.runTerminal) && JceUtil.equals(this.typeUaList, oo.typeUaList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.typeName), JceUtil.hashCode(this.typeTag), JceUtil.hashCode(this.endpoint), JceUtil.hashCode(this.typeDesc), JceUtil.hashCode(this.hostId), JceUtil.hashCode(this.showForm), JceUtil.hashCode(this.uaTagList), JceUtil.hashCode(this.runTerminal), JceUtil.hashCode(this.typeUaList)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
    /**
     * Each tag read here must equal the tag used for the same field in writeTo, or values land in
     * the wrong fields after a round trip; a new field needs a new tag in both methods.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.typeName = _is.readString(0, false);
        this.typeTag = _is.readString(1, false);
        this.endpoint = _is.readString(2, false);
        this.typeDesc = _is.readString(3, false);
        this.hostId = _is.readString(4, false);
        this.showForm = _is.readString(5, false);
        this.uaTagList = _is.readString(6, false);
        this.runTerminal = _is.readString(7, false);
        // The single empty string in the prototype list marks tag 8 as a list of strings for the
        // decoder; later reads reuse this list instead of building a new one.
        if (cache_typeUaList == null) {
            cache_typeUaList = new ArrayList<>();
            cache_typeUaList.add("");
        }
        this.typeUaList = _is.read(cache_typeUaList, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is skipped, so a struct with every field null encodes to an empty stream
        // and decodes with all tags absent.
        if (this.typeName != null) {
            _os.write(this.typeName, 0);
        }
        if (this.typeTag != null) {
            _os.write(this.typeTag, 1);
        }
        if (this.endpoint != null) {
            _os.write(this.endpoint, 2);
        }
        if (this.typeDesc != null) {
            _os.write(this.typeDesc, 3);
        }
        if (this.hostId != null) {
            _os.write(this.hostId, 4);
        }
        if (this.showForm != null) {
            _os.write(this.showForm, 5);
        }
        if (this.uaTagList != null) {
            _os.write(this.uaTagList, 6);
        }
        if (this.runTerminal != null) {
            _os.write(this.runTerminal, 7);
        }
        if (this.typeUaList != null) {
            _os.write(this.typeUaList, 8);
        }
    }

    public static ArrayList<String> cache_typeUaList;

    public static final Creator<ExtComponentType> CREATOR = new Creator<ExtComponentType>() {
        @Override
        public ExtComponentType createFromParcel(Parcel source) {
            // The byte array is wrapped, decoded with readFrom into a newly constructed instance,
            // and returned; field defaults from the no-argument constructor apply before readFrom
            // runs.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            ExtComponentType info = new ExtComponentType();
            info.readFrom(input);
            return info;
        }

        @Override
        public ExtComponentType[] newArray(int size) {
            return new ExtComponentType[size];
        }
    };
}
