/*
 * Describes one extension endpoint as JCE tags 0 to 13: ids, type strings, view paths and config,
 * plus a nested authority struct, game info, a list of sources and a string map. writeTo emits
 * each field at its tag and skips null references. readFrom reads the fields back in the same tag
 * order, handing static sample objects to the decoder so it knows which nested types to build. The
 * Parcelable methods reuse that encoding as one byte array, and equals, hashCode and display cover
 * all fourteen fields.
 */
package com.duowan.MidExtQuery;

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
import java.util.HashMap;
import java.util.Map;

public class ExtComEndpoint extends JceStruct implements Cloneable, Parcelable {

    /**
     * Int fields such as this one are always written by writeTo and start at 0 on a new instance.
     */
    public int extEndpointId = 0;

    @Nullable
    public String endpointType = "";

    @Nullable
    public String extType = "";

    public int extUserType = 0;

    @Nullable
    public String extViewerPath = "";

    @Nullable
    public String extAnchorViewerPath = "";

    @Nullable
    public String extConfig = "";

    /**
     * Starts null, and writeTo omits tag 7 while it stays null; the same rule holds for
     * extGameInfo, sourceList and extraAttributeMap.
     */
    @Nullable
    public ExtTypeAuthority typeAuthority = null;

    @Nullable
    public String extTechType = "";

    @Nullable
    public EndpointGameInfo extGameInfo = null;

    @Nullable
    public ArrayList<EndpointSource> sourceList = null;

    public int showForm = 0;

    public int isAnchorTag = 0;

    @Nullable
    public Map<String, String> extraAttributeMap = null;

    public ExtComEndpoint() {

    }

    /**
     * Shallow copy: the clone shares typeAuthority, extGameInfo, sourceList and extraAttributeMap
     * with the original, so a change made to a nested object through one copy is seen through the
     * other. Returns null if Object.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.ExtComEndpoint";
    }

    /**
     * Appends each field under its name at the given nesting level, in tag order; the nested
     * structs, the list and the map are included.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(extEndpointId, "extEndpointId");
        jceDisplayer.display(endpointType, "endpointType");
        jceDisplayer.display(extType, "extType");
        jceDisplayer.display(extUserType, "extUserType");
        jceDisplayer.display(extViewerPath, "extViewerPath");
        jceDisplayer.display(extAnchorViewerPath, "extAnchorViewerPath");
        jceDisplayer.display(extConfig, "extConfig");
        jceDisplayer.display(typeAuthority, "typeAuthority");
        jceDisplayer.display(extTechType, "extTechType");
        jceDisplayer.display(extGameInfo, "extGameInfo");
        jceDisplayer.display(sourceList, "sourceList");
        jceDisplayer.display(showForm, "showForm");
        jceDisplayer.display(isAnchorTag, "isAnchorTag");
        jceDisplayer.display(extraAttributeMap, "extraAttributeMap");
    }

    /**
     * Compares all fourteen fields through JceUtil, including the nested structs, the list and the
     * map, and demands the exact same runtime class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExtComEndpoint.class != obj.getClass()) {
            return false;
        }
        ExtComEndpoint extComEndpoint = (ExtComEndpoint) obj;
        if (!JceUtil.equals(extEndpointId, extComEndpoint.extEndpointId)
                || !JceUtil.equals(endpointType, extComEndpoint.endpointType)
                || !JceUtil.equals(extType, extComEndpoint.extType)
                || !JceUtil.equals(extUserType, extComEndpoint.extUserType)
                || !JceUtil.equals(extViewerPath, extComEndpoint.extViewerPath)
                || !JceUtil.equals(extAnchorViewerPath, extComEndpoint.extAnchorViewerPath)
                || !JceUtil.equals(extConfig, extComEndpoint.extConfig)
                || !JceUtil.equals(typeAuthority, extComEndpoint.typeAuthority)
                || !JceUtil.equals(extTechType, extComEndpoint.extTechType)
                || !JceUtil.equals(extGameInfo, extComEndpoint.extGameInfo)
                || !JceUtil.equals(sourceList, extComEndpoint.sourceList)
                || !JceUtil.equals(showForm, extComEndpoint.showForm)
                || !JceUtil.equals(isAnchorTag, extComEndpoint.isAnchorTag)
                || !JceUtil.equals(extraAttributeMap, extComEndpoint.extraAttributeMap)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtComEndpoint";
    }

    /**
     * Hashes the same fourteen fields as equals, in the same order, so the two stay consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(extEndpointId), JceUtil.hashCode(endpointType),
                JceUtil.hashCode(extType), JceUtil.hashCode(extUserType), JceUtil.hashCode(extViewerPath),
                JceUtil.hashCode(extAnchorViewerPath), JceUtil.hashCode(extConfig), JceUtil.hashCode(typeAuthority),
                JceUtil.hashCode(extTechType), JceUtil.hashCode(extGameInfo), JceUtil.hashCode(sourceList),
                JceUtil.hashCode(showForm), JceUtil.hashCode(isAnchorTag), JceUtil.hashCode(extraAttributeMap)});
    }

    /**
     * Reads tags 0 to 13 in ascending order, matching writeTo. An int tag that is absent leaves
     * its field unchanged, because the field's current value is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.extEndpointId = jceInputStream.read(this.extEndpointId, 0, false);
        this.endpointType = jceInputStream.readString(1, false);
        this.extType = jceInputStream.readString(2, false);
        this.extUserType = jceInputStream.read(this.extUserType, 3, false);
        this.extViewerPath = jceInputStream.readString(4, false);
        this.extAnchorViewerPath = jceInputStream.readString(5, false);
        this.extConfig = jceInputStream.readString(6, false);
        // The static sample objects are created on the first readFrom call and then shared by
        // every instance; they are passed to the reader to show which type to decode at that tag.
        if (cache_typeAuthority == null) {
            cache_typeAuthority = new ExtTypeAuthority();
        }
        this.typeAuthority = jceInputStream.read(cache_typeAuthority, 7, false);
        this.extTechType = jceInputStream.readString(8, false);
        if (cache_extGameInfo == null) {
            cache_extGameInfo = new EndpointGameInfo();
        }
        this.extGameInfo = jceInputStream.read(cache_extGameInfo, 9, false);
        if (cache_sourceList == null) {
            // The single EndpointSource in the sample list tells the reader the element type of
            // the list at tag 10.
            cache_sourceList = new ArrayList<>();
            cache_sourceList.add(new EndpointSource());
        }
        this.sourceList = (ArrayList) jceInputStream.read(cache_sourceList, 10, false);
        this.showForm = jceInputStream.read(this.showForm, 11, false);
        this.isAnchorTag = jceInputStream.read(this.isAnchorTag, 12, false);
        if (cache_extraAttributeMap == null) {
            // The one sample entry gives the reader the key and value types for the map at tag 13.
            cache_extraAttributeMap = new HashMap<>();
            cache_extraAttributeMap.put("", "");
        }
        this.extraAttributeMap = (Map) jceInputStream.read(cache_extraAttributeMap, 13, false);
    }

    /**
     * Ints are written unconditionally and reference fields only when non-null. For example, an
     * endpoint whose sourceList and extraAttributeMap are null yields tags 0 to 9, 11 and 12 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.extEndpointId, 0);
        String endpointType = this.endpointType;
        if (endpointType != null) {
            jceOutputStream.write(endpointType, 1);
        }
        String extType = this.extType;
        if (extType != null) {
            jceOutputStream.write(extType, 2);
        }
        jceOutputStream.write(this.extUserType, 3);
        String extViewerPath = this.extViewerPath;
        if (extViewerPath != null) {
            jceOutputStream.write(extViewerPath, 4);
        }
        String extAnchorViewerPath = this.extAnchorViewerPath;
        if (extAnchorViewerPath != null) {
            jceOutputStream.write(extAnchorViewerPath, 5);
        }
        String extConfig = this.extConfig;
        if (extConfig != null) {
            jceOutputStream.write(extConfig, 6);
        }
        ExtTypeAuthority typeAuthority = this.typeAuthority;
        if (typeAuthority != null) {
            jceOutputStream.write(typeAuthority, 7);
        }
        String extTechType = this.extTechType;
        if (extTechType != null) {
            jceOutputStream.write(extTechType, 8);
        }
        EndpointGameInfo extGameInfo = this.extGameInfo;
        if (extGameInfo != null) {
            jceOutputStream.write(extGameInfo, 9);
        }
        ArrayList<EndpointSource> sourceList = this.sourceList;
        if (sourceList != null) {
            jceOutputStream.write(sourceList, 10);
        }
        jceOutputStream.write(this.showForm, 11);
        jceOutputStream.write(this.isAnchorTag, 12);
        Map<String, String> extraAttributeMap = this.extraAttributeMap;
        if (extraAttributeMap != null) {
            jceOutputStream.write(extraAttributeMap, 13);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the full JCE encoding in one parcel byte array; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtComEndpoint> CREATOR = new Creator<ExtComEndpoint>() {
        // Decodes into a new instance, so int fields missing from the bytes keep their declared
        // defaults, such as showForm at 0.
        public ExtComEndpoint createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtComEndpoint extComEndpoint = new ExtComEndpoint();
            extComEndpoint.readFrom(jceInputStream);
            return extComEndpoint;
        }

        public ExtComEndpoint[] newArray(int size) {
            return new ExtComEndpoint[size];
        }
    };

    /**
     * Shared sample objects used only by readFrom. They are created lazily and kept for the life
     * of the class, are not part of any instance's state and are never written out.
     */
    public static ExtTypeAuthority cache_typeAuthority;

    public static EndpointGameInfo cache_extGameInfo;

    public static ArrayList<EndpointSource> cache_sourceList;

    public static Map<String, String> cache_extraAttributeMap;

    /**
     * Stores every argument by reference, without copying the list, the map or the nested structs.
     */
    public ExtComEndpoint(int extEndpointId, String endpointType, String extType, int extUserType, String extViewerPath, String extAnchorViewerPath, String extConfig, ExtTypeAuthority typeAuthority, String extTechType, EndpointGameInfo extGameInfo, ArrayList<EndpointSource> sourceList, int showForm, int isAnchorTag, Map<String, String> extraAttributeMap) {
        this.extEndpointId = extEndpointId;
        this.endpointType = endpointType;
        this.extType = extType;
        this.extUserType = extUserType;
        this.extViewerPath = extViewerPath;
        this.extAnchorViewerPath = extAnchorViewerPath;
        this.extConfig = extConfig;
        this.typeAuthority = typeAuthority;
        this.extTechType = extTechType;
        this.extGameInfo = extGameInfo;
        this.sourceList = sourceList;
        this.showForm = showForm;
        this.isAnchorTag = isAnchorTag;
        this.extraAttributeMap = extraAttributeMap;
    }
}
