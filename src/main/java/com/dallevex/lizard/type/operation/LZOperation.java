/*
 * Base type for expression operator nodes: the static factory turns a numeric type code and an
 * argument array into the matching operator subclass. Each subclass overrides calculate to
 * evaluate its arguments in a node context through calculateArguments and then combine the
 * results. Results are mostly doubles, with 1.0 and 0.0 standing for true and false, though some
 * operators return a Boolean or null.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

/**
 * 运算符号
 */
public class LZOperation {
    /**
     * 运算类型
     */
    public int mType;
    /**
     * 运算子
     */
    public LZArray mArguments;

    public LZOperation(int type, LZArray arguments) {
        this.mType = type;
        this.mArguments = arguments;
    }

    /**
     * Maps codes 1 to 25 to their operator classes; any other code, including 0 or a negative one,
     * falls through to LZOPUnknown, so the factory never returns null. The code is passed on and
     * kept in mType either way.
     */
    public static LZOperation getInstance(int type, LZArray arguments) {
        switch (type) {
            case 1:
                return new LZOPCall(type, arguments);
            case 2:
                return new LZOPAdd(type, arguments);
            case 3:
                return new LZOPMinus(type, arguments);
            case 4:
                return new LZOPMultiply(type, arguments);
            case 5:
                return new LZOPDivide(type, arguments);
            case 6:
                return new LZOPXor(type, arguments);
            case 7:
                return new LZOPNegation(type, arguments);
            case 8:
                return new LZOPModulus(type, arguments);
            case 9:
                return new LZOPAnd(type, arguments);
            case 10:
                return new LZOPOr(type, arguments);
            case 11:
                return new LZOPUminus(type, arguments);
            case 12:
                return new LZOPGreaterThan(type, arguments);
            case 13:
                return new LZOPGreaterEqueal(type, arguments);
            case 14:
                return new LZOPEqual(type, arguments);
            case 15:
                return new LZOPNotEqual(type, arguments);
            case 16:
                return new LZOPLessThan(type, arguments);
            case 17:
                return new LZOPLessEqual(type, arguments);
            case 18:
                return new LZOPLogicalAnd(type, arguments);
            case 19:
                return new LZOPLogicalOr(type, arguments);
            case 20:
                return new LZOPLeftShift(type, arguments);
            case 21:
                return new LZOPRightShift(type, arguments);
            case 22:
                return new LZOPGet(type, arguments);
            case 23:
                return new LZOPIndex(type, arguments);
            case 24:
                return new LZOPCondOp(type, arguments);
            case 25:
                return new LZOPAction(type, arguments);
            default:
                return new LZOPUnknown(type, arguments);
        }
    }

    /**
     * Evaluates the whole argument array in one call and casts the result to a list; each operator
     * then checks the list size itself before reading elements.
     */
    public List<Object> calculateArguments(LZNodeContext context) {
        return (List<Object>)this.mArguments.calculate(context);
    }

    /**
     * Base evaluation yields null; the factory only hands out subclasses, which override it.
     */
    public Object calculate(LZNodeContext context) {
        return null;
    }
}
