/*
 * Builds a single-entry map from two evaluated arguments, using the first as the key and the
 * second as the value; with any other argument count, the map comes back empty.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LZOPAction extends LZOperation {
    public LZOPAction(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments;
        // Created before the checks, so every path returns this map and never null.
        Map<String, Object> retValue = new HashMap<>();
        arguments = calculateArguments(context);
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "action must has 2 arguments:%s", arguments);
        } else {
            if(!(arguments.get(0) instanceof String)) {
                LZAssert.assertWithNodeContext(false, context, "action name must be string:%s", arguments);
            }
            // The key is String.valueOf of the first argument, so the arguments ("tap", 3) give
            // {tap=3}.
            String name = String.valueOf(arguments.get(0));
            retValue.put(name, arguments.get(1));
        }
        return retValue;
    }
}
