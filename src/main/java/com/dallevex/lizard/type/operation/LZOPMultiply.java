/*
 * Multiplies two numeric arguments as doubles and returns a Double.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * Multiply op
 */
public class LZOPMultiply extends LZOperation {
    public LZOPMultiply(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        // Null is the result for a wrong argument count or a non-number argument, once LZAssert
        // has reported it.
        Double retValue = null;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "multiply must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // Widening to double means 3 times 4 gives 12.0, and long inputs above 2^53 lose
                // low digits when they are converted.
                retValue = ((Number) leftObj).doubleValue() * ((Number) rightObj).doubleValue();
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for multiply operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }

        return  retValue;
    }
}
