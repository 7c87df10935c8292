/*
 * Resolves the label a RefTag annotation gives an object: either its fixed name or, when
 * isDynamicName is set, the value of the named method through RefMethodUtils, with "" when there
 * is no annotation.
 */
package com.duowan.ark.util.ref.data;

import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.utils.RefMethodUtils;

public class RefDataAnalysis {

    /**
     * Reads the annotation from the runtime class of currentObject, which must be non-null, and
     * ignores type(), unlike RefLocationUtils.getPageName.
     */
    public static String getCurrentTagName(Object currentObject) {
        String curLocation = "";
        RefTag curRefTag = currentObject.getClass().getAnnotation(RefTag.class);
        if (curRefTag == null) {
            return "";
        }
        if (curRefTag.isDynamicName()) {
            curLocation = RefMethodUtils.getRefDynamicMethod(currentObject, curRefTag.dynamicMethod());
        } else {
            curLocation = curRefTag.name();
        }
        return curLocation;
    }

    /**
     * Same resolution for an annotation the caller supplies; a null annotation gives "".
     */
    public static String getChildTagName(Object currentObject, RefTag RefTag){
        String child="";
        if(RefTag==null){
            return "";
        }
        if (RefTag.isDynamicName()) {
            child = RefMethodUtils.getRefDynamicMethod(currentObject, RefTag.dynamicMethod());
        } else {
            child = RefTag.name();
        }
        return child;
    }
}
