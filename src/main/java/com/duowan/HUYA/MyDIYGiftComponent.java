/*
 * Holds two integer ids and a String-to-String map under JCE tags 0 to 2, and serves as the
 * element type of MyDIYGift's component list. It can also be put into a Parcel as its JCE bytes.
 * readFrom decodes the map with the help of the static cache_mpContext template shared by all
 * instances, and writeTo omits the map tag when mpContext is null.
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
import java.util.HashMap;
import java.util.Map;

public class MyDIYGiftComponent extends JceStruct implements Cloneable, Parcelable {

    /**
     * After the setters store the same defaults again, both ids are zero and the map is null, so a
     * fresh instance writes only tags 0 and 1.
     */
    public MyDIYGiftComponent() {
        this.iComponentId = 0;
        this.iComponentItemId = 0;
        this.mpContext = null;
        setIComponentId(this.iComponentId);
        setIComponentItemId(this.iComponentItemId);
        setMpContext(this.mpContext);
    }

    @Override
    public Object clone() {
        Object o = null;
        // This is a shallow copy, so the clone shares the same mpContext map with the original.
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.iComponentId, "iComponentId");
        display.display(this.iComponentItemId, "iComponentItemId");
        display.display(this.mpContext, "mpContext");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || MyDIYGiftComponent.class != o.getClass()) return false;
        MyDIYGiftComponent myDIYGiftComponent = (MyDIYGiftComponent) o;
        return  JceUtil.equals(this.iComponentId, myDIYGiftComponent.iComponentId) &&
                JceUtil.equals(this.iComponentItemId, myDIYGiftComponent.iComponentItemId) &&
                JceUtil.equals(this.mpContext, myDIYGiftComponent.mpContext);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iComponentId),
                JceUtil.hashCode(this.iComponentItemId),
                JceUtil.hashCode(this.mpContext)
        });
    }

    @Override
    public void readFrom(JceInputStream input) {
        setIComponentId(input.read(iComponentId, 0, false));
        setIComponentItemId(input.read(iComponentItemId, 1, false));
        // The stream's map reader learns key and value types from a sample entry. So a one-entry
        // String-to-String map is built once and kept in the static field for all later reads by
        // any instance.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // The map returned by the reader replaces mpContext through the setter.
        setMpContext(input.read(cache_mpContext, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iComponentId, 0);
        output.write(this.iComponentItemId, 1);
        // A null map is skipped, so new MyDIYGiftComponent(5, 7, null) writes only tags 0 and 1.
        if (null != this.mpContext) output.write(this.mpContext, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MyDIYGiftComponent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MyDIYGiftComponent";
    }

    public int getIComponentId() {
        return iComponentId;
    }

    public void setIComponentId(int iComponentId) {
        this.iComponentId = iComponentId;
    }

    public int getIComponentItemId() {
        return iComponentItemId;
    }

    public void setIComponentItemId(int iComponentItemId) {
        this.iComponentItemId = iComponentItemId;
    }

    public Map<String, String> getMpContext() {
        return mpContext;
    }

    public void setMpContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    public int iComponentId;

    public int iComponentItemId;

    public Map<String, String> mpContext;

    /**
     * Stores the map reference as given, so later changes by the caller show up in this instance's
     * written output.
     */
    public MyDIYGiftComponent(int componentId, int itemId, Map<String, String> context) {
        setIComponentId(componentId);
        setIComponentItemId(itemId);
        setMpContext(context);
    }

    public static final Creator<MyDIYGiftComponent> CREATOR = new Creator<MyDIYGiftComponent>() {
        @Override
        public MyDIYGiftComponent createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decodes the byte array from writeToParcel into a default-constructed component, so
            // absent id tags stay zero.
            MyDIYGiftComponent myDIYGiftComponent = new MyDIYGiftComponent();
            myDIYGiftComponent.readFrom(jceInputStream);
            return myDIYGiftComponent;
        }

        @Override
        public MyDIYGiftComponent[] newArray(int size) {
            return new MyDIYGiftComponent[size];
        }
    };
    
    /**
     * The map-reader template is shared by every MyDIYGiftComponent. It is filled on the first
     * readFrom and is never cleared by this class.
     */
    public static Map<String, String> cache_mpContext;
}
