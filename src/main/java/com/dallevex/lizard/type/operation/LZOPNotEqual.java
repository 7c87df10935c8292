/*
 * Compares two evaluated arguments for inequality and returns 1.0 when they differ and 0.0 when
 * they match, the same double encoding used by the other operators here.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

public class LZOPNotEqual extends LZOperation {
    public LZOPNotEqual(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> opArguments = calculateArguments(context);

        // A wrong argument count is reported and treated as equal, returning 0.0.
        if (opArguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "NE must has 2 arguments%s", opArguments);
            return 0.0;
        }

        Object op1 = ListUtils.get(opArguments, 0, null);
        Object op2 = ListUtils.get(opArguments, 1, null);

        // a null operand is unequal unless both branches below decide otherwise
        boolean res = true;
        if (op1 instanceof Number && op2 instanceof Number) {
            // Numbers compare as doubles with a 1e-7 tolerance, so 0.1 + 0.2 against 0.3
            // (difference about 5.5e-17) yields 0.0, and an Integer 2 equals a Double 2.0.
            res = Math.abs(((Number)op1).doubleValue() - ((Number) op2).doubleValue()) > 0.0000001;
        } else if (op1 != null && op2 != null) {
            res = !op1.equals(op2);
        }

        return res ? 1.0 : 0.0;
    }
}
