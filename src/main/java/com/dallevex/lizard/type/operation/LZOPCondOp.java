/*
 * Evaluates a three-part conditional: the first argument is tested for truth, and then only the
 * second or only the third argument is computed and returned.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

/**
 * cond op  cond?a:b  //condition a : b
 */
public class LZOPCondOp extends LZOperation {
    public LZOPCondOp(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        Object retValue = null;
        if(mArguments.size() != 3) {
            LZAssert.assertWithNodeContext(false, context, "cond op must has 3 arguments%s", mArguments);
        } else {
            // Arguments are evaluated one index at a time through mArguments, which keeps the
            // branch not taken from being computed.
            Object leftObj = mArguments.calculate(context , 0);
            boolean flag = false;
            if(leftObj instanceof Number) {
                // Numbers are tested after truncation to long, so 0.5 counts as false; Booleans
                // are used as they are, null is false, and any other object, even an empty string,
                // is true.
                flag = ((Number)leftObj).longValue() == 0 ? false : true;
            } else if(leftObj instanceof Boolean){
                flag = (boolean)leftObj;
            } else if(leftObj != null) {
                flag = true;
            }

            if(flag) {
                retValue = mArguments.calculate(context, 1);
            } else {
                retValue = mArguments.calculate(context, 2);
            }
        }

        return  retValue;
    }
}
