/*
 * Bitwise exclusive OR of two evaluated numeric arguments, returned as a double.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

public class LZOPXor extends LZOperation {
    public LZOPXor(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> opArguments = calculateArguments(context);
        // A wrong argument count is reported and yields 0.0.
        if (opArguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "xor must has 2 arguments%s", opArguments);
            return 0.0;
        }

        double res = 0.0;
        Object op1 = ListUtils.get(opArguments, 0, null);
        Object op2 = ListUtils.get(opArguments, 1, null);
        if (op1 instanceof Number && op2 instanceof Number) {
            // Operands are truncated to long first, so 6.9 ^ 3 becomes 6 ^ 3 = 5 and returns 5.0;
            // xor with -1 flips every bit, so 0 ^ -1 gives -1.0.
            res = (double)(((Number)op1).longValue() ^ ((Number)op2).longValue());
        } else {
            // A missing or non-numeric operand is reported and res stays 0.0.
            LZAssert.assertWithNodeContext(false, context, "argument for xor operator must be double left:%s right:%s", op1, op2);
        }

        return res;
    }
}
