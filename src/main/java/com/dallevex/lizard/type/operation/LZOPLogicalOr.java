/*
 * Evaluates a short-circuit logical OR over two arguments and returns 1.0 if either is truthy and
 * 0.0 otherwise.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

/**
 * logical op
 */
public class LZOPLogicalOr extends LZOperation {
    public LZOPLogicalOr(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        Double retValue = 0d;
        if(mArguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "logical and must has 2 arguments%s", mArguments);
        } else {
            // The left side is evaluated first through mArguments; when it is truthy, the method
            // returns 1.0 at once and the right argument is never computed.
            Object leftObj = mArguments.calculate(context , 0);
            boolean leftValue = false;
            // A number is true unless its long value is 0, so -0.9 is false and -1 is true; null
            // is false, and other non-Boolean objects are true.
            if(leftObj instanceof Number) {
                leftValue = ((Number)leftObj).longValue() == 0 ? false : true;
            } else if(leftObj instanceof Boolean){
                leftValue = (boolean)leftObj;
            } else if(leftObj == null) {
                leftValue = false;
            } else {
                leftValue = true;
            }

            if(leftValue) {
                return  1d;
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

                // This is only reached when the left side is false, so the result here equals the
                // right side's truth value.
                retValue = (leftValue || rightValue) ? 1d : 0d;
            }
        }
        return retValue;
    }
}
