/*
 * Divides two numeric arguments as doubles and returns a Double; a wrong count or a non-number
 * argument is reported through LZAssert, and 0.0 is returned instead.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * divide  op a/b
 */
public class LZOPDivide extends LZOperation {
    public LZOPDivide(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        Double retValue = 0d;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "divide must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // The division is done in double, so 7 and 2 give 3.5 rather than 3; the divisor
                // first passes through MathUtils2.safeDivisor with 1.0 as its second argument.
                retValue = ((Number) leftObj).doubleValue() / MathUtils2.safeDivisor(((Number) rightObj).doubleValue(), 1d);
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for divide operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }

        return  retValue;
    }
}
