/*
 * Bitwise OR of two evaluated numeric arguments, returned as a double.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

public class LZOPOr extends LZOperation {
    public LZOPOr(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> opArguments = calculateArguments(context);

        // A wrong argument count is reported and yields 0.0.
        if (opArguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "or must has 2 arguments%s", opArguments);
            return 0.0;
        }

        double res = 0.0;
        Object op1 = ListUtils.get(opArguments, 0, null);
        Object op2 = ListUtils.get(opArguments, 1, null);
        if (op1 instanceof Number && op2 instanceof Number) {
            // Both operands are truncated to long first, so 5.7 | 2 becomes 5 | 2 = 7 and returns
            // 7.0.
            res = (double)(((Number)op1).longValue() | ((Number)op2).longValue());
        } else {
            // A missing or non-numeric operand is reported and res stays 0.0.
            LZAssert.assertWithNodeContext(false, context, "argument for or operator must be double left:%s right:%s", op1, op2);
        }

        return res;
    }
}
