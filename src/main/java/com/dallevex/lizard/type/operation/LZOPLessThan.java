/*
 * Checks whether the first argument is strictly less than the second and returns 1.0 or 0.0. Two
 * numbers compare as doubles and two Strings compare lexicographically; other pairings are
 * reported through LZAssert and give 0.0.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * less than op a<b
 */
public class LZOPLessThan extends LZOperation {
    public LZOPLessThan(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = 0d;

        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "LT must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0, null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            boolean flag = false;
            if (leftObj instanceof Number && rightObj instanceof Number) {
                // The comparison is strict, so 5 and 5.0 give 0.0, while 4.999 and 5 give 1.0.
                flag = ((Number) leftObj).doubleValue() < ((Number) rightObj).doubleValue() ? true : false;
            } else if ((leftObj instanceof String) && (rightObj instanceof String)) {
                String leftStr = (String)leftObj;
                String rightStr = (String)rightObj;
                // compareTo on Strings orders by UTF-16 code units, so "10" < "9" is true because
                // '1' sorts before '9', unlike the numeric order.
                flag = leftStr.compareTo(rightStr) < 0;
            } else {
                LZAssert.assertWithNodeContext(false, context, "arguments for lt must be number or string%s", arguments);
            }

            if (flag) {
                retValue = 1d;
            }
        }


        return retValue;
    }
}
