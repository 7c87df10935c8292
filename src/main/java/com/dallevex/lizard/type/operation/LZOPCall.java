/*
 * Calls a named function: the first evaluated argument must be a String naming it, and the
 * remaining arguments are handed to LZFunction.call together with the node context. With no
 * arguments, or with a name that is not a string, the failure goes through LZAssert and null is
 * returned.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;
import com.dallevex.lizard.type.operation.function.LZFunction;

import java.util.List;

import app.core.ListUtils;

/**
 * func call call(name, arg1, arg2, ...)
 */
public class LZOPCall extends LZOperation {
    public LZOPCall(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        if(arguments.size() == 0) {
            LZAssert.assertWithNodeContext(false, context, "arguments count must great than 1");
        } else {
           Object funcNameObj = ListUtils.get(arguments, 0, null);
            if(!(funcNameObj instanceof String)) {
                LZAssert.assertWithNodeContext(false, context, "function name must be string%s", arguments);
                return null;
            } else {
                String funcName = (String)funcNameObj;
                // subList is a view over the evaluated arguments, so ("max", 1, 2) passes [1, 2];
                // with only a name, the parameter list is null rather than empty.
                List<Object> params = arguments.size() > 1 ? arguments.subList(1, arguments.size()) : null;
                return LZFunction.call(funcName, params, context);
            }
        }

        return null;
    }
}
