/*
 * Evaluates a short-circuit logical AND over two arguments and returns 1.0 when both are truthy
 * and 0.0 otherwise. The left argument is computed first, and the right one is computed only when
 * the left is truthy.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

/**
 * logical op
 */
public class LZOPLogicalAnd extends LZOperation {
    public LZOPLogicalAnd(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        Double retValue = 0d;
        if(mArguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "logical and must has 2 arguments%s", mArguments);
        } else {
            // Arguments come one at a time from mArguments rather than through calculateArguments,
            // so a falsy left side skips evaluating the right one entirely.
            Object leftObj = mArguments.calculate(context , 0);
            boolean leftValue = false;
            if(leftObj instanceof Number) {
                // The truth rule: a number is true unless its long value is 0, so 0.3 is false;
                // Booleans pass through unchanged, null is false, and any other object is true.
                leftValue = ((Number)leftObj).longValue() == 0 ? false : true;
            } else if(leftObj instanceof Boolean){
                leftValue = (boolean)leftObj;
            } else if(leftObj == null) {
                leftValue = false;
            } else {
                leftValue = true;
            }

            if(!leftValue) {
                return  retValue;
            } else {
                Object rightObj = mArguments.calculate(context, 1);
                boolean rightValue = false;
                if(rightObj instanceof Number) {
                    rightValue = ((Number)rightObj).longValue() == 0 ? false : true;
                } else if(rightObj instanceof Boolean){
                    rightValue = (boolean)rightObj;
                } else if(rightObj == null) {
                    rightValue = false;
                } else {
                    rightValue = true;
                }

                retValue = (leftValue && rightValue) ? 1d : 0d;
            }
        }
        return retValue;
    }
}
