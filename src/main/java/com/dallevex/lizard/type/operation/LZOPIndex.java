/*
 * Looks up an element in a container: a Map by string key, a List by numeric position, or any
 * other non-null object by a public field name found through reflection. Out-of-range positions,
 * unsupported pairings and reflection failures are reported through LZAssert and leave the result
 * null.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;

/**
 * index op index(map, "key") or index(list, n)
 */
public class LZOPIndex extends LZOperation {
    public LZOPIndex(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Object retValue = null;

        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "index function must has 2 arguments:%s", arguments);
        } else {
            Object containerObj = ListUtils.get(arguments, 0, null);
            Object indexObj = ListUtils.get(arguments, 1, null);
            // Branch order matters: a List indexed by a String falls through to the reflection
            // branch, while a Map indexed by a number matches none of the first three tests and
            // ends in the final error.
            if (containerObj instanceof Map && indexObj instanceof String) {//hashmap
                Map map = (Map) containerObj;
                retValue = MapUtils.get(map, (String)indexObj, null);
            } else if(containerObj instanceof List && indexObj instanceof Number) {//array
                // intValue truncates toward zero, so 1.9 reads element 1, and -0.5 becomes 0 and
                // passes the range check.
                int index = ((Number)indexObj).intValue();
                // Valid positions run from 0 to size-1, so for a three-element list, 3 is rejected
                // here.
                if(index<0 || index >= ((List) containerObj).size()) {
                    LZAssert.assertWithNodeContext(false, context, "out range of array args:%s", arguments);
                } else {
                    retValue = ListUtils.get((List) containerObj, index, null);
                }
            } else if((indexObj instanceof String) && containerObj instanceof Object) {//get property from object
                try {
                    Field field = containerObj.getClass().getField((String)indexObj);
                    field.setAccessible(true);
                    retValue = field.get(containerObj);
                } catch (Exception e) {
                    LZAssert.assertWithNodeContext(false, context, "index op occur exception args:%s exception:%s", arguments, e);
                }

            }  else {
                LZAssert.assertWithNodeContext(false, context, "get op object:%s must be object index:%s must be string or number", containerObj, indexObj);
            }
        }


        return retValue;
    }
}
