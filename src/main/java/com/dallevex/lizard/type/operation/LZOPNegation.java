/*
 * Negates one evaluated argument: a Boolean returns its negated Boolean, anything else returns the
 * double 1.0 for falsy or 0.0 for truthy.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

public class LZOPNegation extends LZOperation {
    public LZOPNegation(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> opArguments = calculateArguments(context);

        // Any argument count other than one is reported and yields null, not a number.
        if (opArguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "negation must has 1 arguments:%s", opArguments);
            return null;
        }

        Object result = ListUtils.get(opArguments, 0, null);
        boolean res = false;
        if (result instanceof Boolean) {
            res = (boolean)result;
            return !res;
        } else {
            if (result instanceof Number) {
                // longValue truncates, so 0.4 counts as zero and yields 1.0 while 1.5 yields 0.0;
                // a non-numeric, non-null object leaves res false and yields 0.0.
                res = ((Number)result).longValue() == 0;
            } else if (result == null) {
                res = true;
            }

            return res ? 1.0 : 0.0;
        }
    }
}
