/*
 * Jce-serializable holder for the pathgift action's two strings: the action name and the name of
 * the gift-id parameter. readFrom and writeTo map them to tags 0 and 1. The equals, hashCode,
 * display and clone methods all work on exactly these two fields.
 */
package com.duowan.kiwi.springboard.api.action;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Url上直接赠送礼物[pathgift|PathGift]
 * action是pathgift, gift_id目前是giftid
 */
public class PathGift extends JceStruct implements Cloneable {

    public String action = "pathgift";
    public String gift_id = "giftid";

    /**
     * Both fields end up at their declared defaults, "pathgift" and "giftid".
     */
    public PathGift() {
        this.setAction("pathgift");
        this.setGift_id(gift_id);
    }

    /**
     * Stores the arguments as given, nulls included.
     */
    public PathGift(String action, String gift_id) {
        this.setAction(action);
        this.setGift_id(gift_id);
    }

    public Object clone() {
        Object o = null;
        try {
            o = (super.clone());
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HYAction.PathGift";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.PathGift";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(gift_id, "gift_id");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal to a PathGift.
        if (PathGift.class != other.getClass()) {
            return false;
        }
        PathGift tmp= (PathGift)(other);
        return (JceUtil.equals(action, tmp.action) && JceUtil.equals(gift_id, tmp.gift_id));
    }

    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal objects always
        // share a hash.
        int[] value = {JceUtil.hashCode(action), JceUtil.hashCode(gift_id)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // Both tags are read with required set to false. This matches writeTo, which leaves out
        // any field that is null.
        this.setAction(paramJceInputStream.readString(0, false));
        this.setGift_id(paramJceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (null != this.getAction()) {
            paramJceOutputStream.write(this.getAction(), 0);
        }
        if (null != this.getGift_id()) {
            paramJceOutputStream.write(this.getGift_id(), 1);
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }
}
