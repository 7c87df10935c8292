/*
 * Tests two evaluated arguments for equality and returns 1.0 when they are equal and 0.0
 * otherwise, which includes the case where the count is not two.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * Equal op a==b
 */
public class LZOPEqual extends LZOperation {
    public LZOPEqual(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = 0d;
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "divide must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0, null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            boolean result = false;
            // Two nulls are equal, while one null beside a non-null value stays unequal because
            // neither later branch matches.
            if (leftObj == null && rightObj == null) {
                result = true;
            } else if (leftObj instanceof Number && rightObj instanceof Number) {
                // Numbers compare as doubles within 1e-07, so Integer 1 equals Double 1.0 and
                // 0.1+0.2 equals 0.3.
                result = Math.abs(((Number) leftObj).doubleValue() - ((Number) rightObj).doubleValue()) < 1e-07 ? true : false;
            } else if (leftObj != null && rightObj != null) {
                // Other pairs use equals, so the String "1" and the number 1 are unequal.
                result = leftObj.equals(rightObj);
            }

            if (result) {
                retValue = 1d;
            }
        }

        return retValue;
    }
}
