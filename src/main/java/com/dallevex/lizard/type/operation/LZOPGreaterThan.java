/*
 * Checks whether the first argument is strictly greater than the second and returns 1.0 or 0.0.
 * Two numbers compare as doubles and two Strings compare lexicographically; any other pairing is
 * reported through LZAssert and gives 0.0.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * greater than op   a>b
 */
public class LZOPGreaterThan extends LZOperation {
    public LZOPGreaterThan(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = 0d;

        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "GE must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0, null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            boolean result = false;
            if (leftObj instanceof Number && rightObj instanceof Number) {
                // The comparison is strict, so equal values such as 2 and 2.0 give 0.0, and 2.5
                // against 2 gives 1.0.
                result = ((Number) leftObj).doubleValue() > ((Number) rightObj).doubleValue() ? true : false;
            } else if ((leftObj instanceof String) && (rightObj instanceof String)) {
                String leftStr = (String)leftObj;
                String rightStr = (String)rightObj;
                // compareTo works on UTF-16 code units, so "abd" > "abc" is true, and since a
                // prefix sorts first, "ab" > "abc" is false.
                result = leftStr.compareTo(rightStr) > 0;
            } else {
                LZAssert.assertWithNodeContext(false, context, "arguments for GT must be number or string%s", arguments);
            }

            if (result) {
                retValue = 1d;
            }
        }

        return retValue;
    }
}
