/*
 * Computes the remainder of two numeric arguments in long arithmetic and returns it as a Double,
 * or returns null after an LZAssert report when the count or the types are wrong.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * modulus  op  a%b
 */
public class LZOPModulus extends LZOperation {
    public LZOPModulus(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = null;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "modulus must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // Both sides truncate to long first, so 7.9 % 3 gives 1.0, and Java's remainder
                // keeps the dividend's sign, so -7 % 3 gives -1.0; the divisor passes through
                // MathUtils2.safeDivisor with 1 as its second argument.
                retValue = (double)(((Number) leftObj).longValue() % MathUtils2.safeDivisor(((Number) rightObj).longValue(), 1L));
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for modulus operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }

        return  retValue;
    }
}
