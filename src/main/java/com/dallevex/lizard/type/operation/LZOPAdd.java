/*
 * Adds two evaluated arguments and picks the kind of addition from their runtime types in a fixed
 * order: string concatenation, then numeric sum, then list concatenation, then map merge. Any
 * other pairing, or an argument count other than two, is reported through LZAssert and leaves the
 * result null.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;

/**
 * add op add(x, y), x,y are number or string
 */
public class LZOPAdd extends LZOperation {
    public LZOPAdd(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments;
        arguments = calculateArguments(context);
        Object retValue = null;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "add must has 2 arguments:%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            // The string test comes first, so a String on either side wins over every other type:
            // 2 and "x" give "2x", and "a" with null gives "anull".
            if(leftObj instanceof String || rightObj instanceof String) {
                String leftStr = leftObj!=null?leftObj.toString():"null";
                String rightStr = rightObj!=null?rightObj.toString():"null";
                retValue = new StringBuilder()
                        .append(leftStr)
                        .append(rightStr)
                        .toString();
            } else if(leftObj instanceof Number && rightObj instanceof Number) {
                // Both numbers widen to double, so the integers 2 and 3 produce the Double 5.0,
                // not an Integer.
                retValue = ((Number) leftObj).doubleValue() + ((Number) rightObj).doubleValue() ;
            } else if(leftObj instanceof List && rightObj instanceof List) {
                List left = (List)leftObj;
                List right = (List)rightObj;
                // Sized to hold both lists; the left list's elements are appended before the right
                // list's, so [1,2] and [3] give [1,2,3].
                retValue = new ArrayList(left.size() + right.size());
                ListUtils.addAll((List)retValue, left, false);
                ListUtils.addAll((List)retValue, right, false);
            } else if(leftObj instanceof Map && rightObj instanceof Map) {
                Map left = (Map)leftObj;
                Map right = (Map)rightObj;
                // A new map, sized for both inputs, receives the left map's entries first and then
                // the right map's.
                retValue = new HashMap(left.size() + right.size());
                MapUtils.putAll((Map)retValue, left);
                MapUtils.putAll((Map)retValue, right);
            }else {
                LZAssert.assertWithNodeContext(false, context, "argument for add operator must be string,double,list hashmap left:%s right:%s", leftObj, rightObj);
            }
        }
        return retValue;
    }
}
