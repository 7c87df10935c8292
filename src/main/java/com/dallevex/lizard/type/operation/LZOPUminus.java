/*
 * Arithmetic negation of one evaluated numeric argument, returned as a double.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

public class LZOPUminus extends LZOperation {
    public LZOPUminus(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> opArguments = calculateArguments(context);

        // A wrong argument count is reported and yields null, while a non-numeric operand below
        // yields 0.0.
        if (opArguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "uminus must has 1 arguments:%s", opArguments);
            return null;
        }

        double res = 0.0;
        Object result = ListUtils.get(opArguments, 0, null);

        if (result instanceof Number) {
            // Subtracting from 0.0 turns an input of 0.0 into 0.0 rather than -0.0, and 3 becomes
            // -3.0.
            res = 0.0 - ((Number)result).doubleValue();
        } else {
            LZAssert.assertWithNodeContext(false, context, "uminus argument must be double:%s", opArguments);
        }

        return res;
    }
}
