/*
 * Handles the script call handleMultilineText, which must get exactly one String argument; it
 * returns that text split onto two lines after its first two characters when it is four or more
 * characters long. Shorter text is returned unchanged. A wrong argument count or a non-String
 * argument raises an assertion against the node context and returns null.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.annotation.SuppressLint;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.dallevex.lizard.type.operation.function.LZMethodDec;

import java.util.List;

import app.core.ListUtils;

public class LZTVFunction extends BaseLZFunction {
    
    @LZMethodDec("handleMultilineText")
    @SuppressLint("AvoidExMethodDefaultNull")
    public static Object formatNumber(List<Object> paramList, LZNodeContext nodeContext) {
        if (paramList.size() != 1) {
            LZAssert.assertWithNodeContext(false, nodeContext, "handleMultilineText must has 1 argument:%s", paramList);
            return null;
        }
        
        Object tagNameObj = ListUtils.get(paramList, 0, null);
        if (!(tagNameObj instanceof String)) {
            LZAssert.assertWithNodeContext(false, nodeContext,
                    "handleMultilineText argument must be number type:%s", paramList);
            return null;
        }
        
        String tagName = (String) tagNameObj;
        // For example, "ABCDE" becomes "AB\nCDE" and "ABC" is returned as is; lengths count UTF-16
        // units.
        if (tagName.length() >= 4) {
            StringBuilder sb = new StringBuilder();
            sb.append(tagName.substring(0, 2)).append("\n").append(tagName.substring(2));
            return sb.toString();
        }
        return tagName;
    }
}
