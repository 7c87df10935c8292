/*
 * Reads a value by string key, either from a Map or, for any other non-null object, from a public
 * field of that name found by reflection. A wrong count, a non-string key, a null object or a
 * failed reflective lookup goes through LZAssert and leaves the result null.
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
 * get op  get(map, "key")
 */
public class LZOPGet extends LZOperation {
    public LZOPGet(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Object retValue = null;

        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "get must has 2 arguments%s", arguments);
        } else {
            Object mapObj = ListUtils.get(arguments, 0, null);
            Object keyObj = ListUtils.get(arguments, 1, null);
            // A Map with a string key always takes this branch, so a Map's own fields are never
            // read by name.
            if (mapObj instanceof Map && keyObj instanceof String) {
                Map map = (Map) mapObj;
                retValue = MapUtils.get(map, keyObj, null);
            } else if((keyObj instanceof String) && mapObj instanceof Object) {//get property from object
				try {
					// getField finds only public fields, including inherited ones; a missing field
					// throws and lands in the catch below.
					Field field = mapObj.getClass().getField((String)keyObj);
					field.setAccessible(true);
					retValue = field.get(mapObj);
				} catch (Exception e) {
					LZAssert.assertWithNodeContext(false, context, "get op occur exception args:%s exceptions:%s", arguments, e);
				}
			}  else {
                LZAssert.assertWithNodeContext(false, context, "get op object:%s must be object key:%s must be string", mapObj, keyObj);
            }
        }

        return retValue;
    }
}
