/*
 * Shifts the first numeric argument left by the second, working in long and returning a Double; a
 * bad count or a non-number argument is reported through LZAssert and gives 0.0.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * left shift op a << b
 */
public class LZOPLeftShift extends LZOperation {
    public LZOPLeftShift(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = 0d;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "left shift must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // Both values truncate to long, so 3 shifted by 2 gives 12.0; Java uses only the
                // low six bits of a long shift count, so shifting 1 by 65 gives 2.0.
                retValue = (double)(((Number) leftObj).longValue() << (int) ((Number) rightObj).longValue());
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for left shift operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }


        return retValue;
    }
}
