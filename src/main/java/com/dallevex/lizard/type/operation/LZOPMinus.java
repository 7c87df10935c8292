/*
 * Subtracts the second numeric argument from the first as doubles and returns a Double.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * Minus op  x-y, x,y are number
 */
public class LZOPMinus extends LZOperation {
    public LZOPMinus(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        // This starts as null rather than 0.0, so a wrong count or a non-number argument, once
        // LZAssert has reported it, gives null.
        Double retValue = null;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "minus must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // Both sides widen to double, so 5 and 2 give 3.0, and 0.3 minus 0.1 gives a value
                // just under 0.2 because of double rounding.
                retValue = ((Number) leftObj).doubleValue() - ((Number) rightObj).doubleValue();
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for minus operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }

        return  retValue;
    }
}
