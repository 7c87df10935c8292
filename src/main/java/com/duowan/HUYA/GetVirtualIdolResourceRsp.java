/*
 * Holds a response of four lists of VirtualIdolResource and converts it to and from JCE bytes.
 * writeTo emits each non-null list under its own tag from 0 to 3 in field order, and readFrom
 * reads the same four tags back as optional, each with its own static template list. A Parcel
 * carries the JCE bytes as one byte array: writeToParcel encodes through writeTo, and CREATOR
 * decodes through readFrom on a new instance. equals compares all four lists, and hashCode hashes
 * the same four, so equal objects hash alike.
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

public class GetVirtualIdolResourceRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualIdolResourceRsp> CREATOR = new Creator<GetVirtualIdolResourceRsp>() {

        @Override
        public GetVirtualIdolResourceRsp createFromParcel(Parcel parcel) {
            // Must be the bytes from writeToParcel; they are wrapped into the stream before
            // readFrom decodes them.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVirtualIdolResourceRsp getVirtualIdolResourceRsp = new GetVirtualIdolResourceRsp();
            getVirtualIdolResourceRsp.readFrom(jceInputStream);
            return getVirtualIdolResourceRsp;
        }

        @Override
        public GetVirtualIdolResourceRsp[] newArray(int size) {
            return new GetVirtualIdolResourceRsp[size];
        }
    };
    /**
     * Four templates, one per list tag, shared by every instance and each created the first time
     * readFrom needs it.
     */
    public static ArrayList<VirtualIdolResource> cache_vAllResource;
    public static ArrayList<VirtualIdolResource> cache_vMaterial;
    public static ArrayList<VirtualIdolResource> cache_vMaterialConfig;
    public static ArrayList<VirtualIdolResource> cache_vResource;
    public ArrayList<VirtualIdolResource> vAllResource = null;
    public ArrayList<VirtualIdolResource> vMaterial = null;
    public ArrayList<VirtualIdolResource> vMaterialConfig = null;
    public ArrayList<VirtualIdolResource> vResource = null;

    /**
     * Passing each field's default back through its setter leaves all four lists null.
     */
    public GetVirtualIdolResourceRsp() {
        setVResource(this.vResource);
        setVMaterial(this.vMaterial);
        setVMaterialConfig(this.vMaterialConfig);
        setVAllResource(this.vAllResource);
    }

    /**
     * Argument order maps onto tags: resources 0, materials 1, material configs 2, all resources
     * 3.
     */
    public GetVirtualIdolResourceRsp(ArrayList<VirtualIdolResource> resources, ArrayList<VirtualIdolResource> materials, ArrayList<VirtualIdolResource> materialConfigs, ArrayList<VirtualIdolResource> allResources) {
        setVResource(resources);
        setVMaterial(materials);
        setVMaterialConfig(materialConfigs);
        setVAllResource(allResources);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each list is written only when non-null, so a response with just vAllResource set
        // carries tag 3 alone.
        ArrayList<VirtualIdolResource> resources = this.vResource;
        if (resources != null) {
            jceOutputStream.write(resources, 0);
        }
        ArrayList<VirtualIdolResource> materials = this.vMaterial;
        if (materials != null) {
            jceOutputStream.write(materials, 1);
        }
        ArrayList<VirtualIdolResource> materialConfigs = this.vMaterialConfig;
        if (materialConfigs != null) {
            jceOutputStream.write(materialConfigs, 2);
        }
        ArrayList<VirtualIdolResource> allResources = this.vAllResource;
        if (allResources != null) {
            jceOutputStream.write(allResources, 3);
        }
    }

    /**
     * Tags are read in ascending order, 0 to 3, the same order writeTo writes them.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vResource == null) {
            cache_vResource = new ArrayList<>();
            // Each template holds one blank VirtualIdolResource so the list reader knows which
            // element type to create.
            cache_vResource.add(new VirtualIdolResource());
        }
        // The false flag makes each tag optional, so a list missing from the bytes does not make
        // the read fail.
        setVResource((ArrayList) jceInputStream.read(cache_vResource, 0, false));
        if (cache_vMaterial == null) {
            cache_vMaterial = new ArrayList<>();
            cache_vMaterial.add(new VirtualIdolResource());
        }
        // Same template pattern as tag 0, now for tag 1.
        setVMaterial((ArrayList) jceInputStream.read(cache_vMaterial, 1, false));
        if (cache_vMaterialConfig == null) {
            cache_vMaterialConfig = new ArrayList<>();
            cache_vMaterialConfig.add(new VirtualIdolResource());
        }
        // Tag 2, again with a template that is built once.
        setVMaterialConfig((ArrayList) jceInputStream.read(cache_vMaterialConfig, 2, false));
        if (cache_vAllResource == null) {
            cache_vAllResource = new ArrayList<>();
            cache_vAllResource.add(new VirtualIdolResource());
        }
        // Tag 3 is the last one read; the casts turn the raw lists back into typed fields.
        setVAllResource((ArrayList) jceInputStream.read(cache_vAllResource, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Fields are listed in tag order, each under its own name, at the given indent.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.vResource, "vResource");
        jceDisplayer.display(this.vMaterial, "vMaterial");
        jceDisplayer.display(this.vMaterialConfig, "vMaterialConfig");
        jceDisplayer.display(this.vAllResource, "vAllResource");
    }

    public ArrayList<VirtualIdolResource> getVResource() {
        return this.vResource;
    }

    public void setVResource(ArrayList<VirtualIdolResource> vResource) {
        this.vResource = vResource;
    }

    public ArrayList<VirtualIdolResource> getVMaterial() {
        return this.vMaterial;
    }

    public void setVMaterial(ArrayList<VirtualIdolResource> vMaterial) {
        this.vMaterial = vMaterial;
    }

    public ArrayList<VirtualIdolResource> getVMaterialConfig() {
        return this.vMaterialConfig;
    }

    public void setVMaterialConfig(ArrayList<VirtualIdolResource> vMaterialConfig) {
        this.vMaterialConfig = vMaterialConfig;
    }

    public ArrayList<VirtualIdolResource> getVAllResource() {
        return this.vAllResource;
    }

    public void setVAllResource(ArrayList<VirtualIdolResource> vAllResource) {
        this.vAllResource = vAllResource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Reuses writeTo, so a parcelled response and a JCE response share one encoding.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if CloneNotSupportedException occurs.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is needed, so subclasses never compare equal.
        if (obj == null || GetVirtualIdolResourceRsp.class != obj.getClass()) {
            return false;
        }
        GetVirtualIdolResourceRsp getVirtualIdolResourceRsp = (GetVirtualIdolResourceRsp) obj;
        // Stops at the first list that differs, checking them in tag order.
        if (!JceUtil.equals(this.vResource, getVirtualIdolResourceRsp.vResource) || !JceUtil.equals(this.vMaterial, getVirtualIdolResourceRsp.vMaterial) || !JceUtil.equals(this.vMaterialConfig, getVirtualIdolResourceRsp.vMaterialConfig) || !JceUtil.equals(this.vAllResource, getVirtualIdolResourceRsp.vAllResource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the four list hashes in tag order; if all four are 0 the result is 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vResource), JceUtil.hashCode(this.vMaterial), JceUtil.hashCode(this.vMaterialConfig), JceUtil.hashCode(this.vAllResource)});
    }

    public String className() {
        return "HUYA.GetVirtualIdolResourceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualIdolResourceRsp";
    }
}
