/*
 * A named reference that is looked up in the node context's global variables on every call and
 * never cached. The lookup is wrapped in a stack-trace push and pop, so the assertion for a
 * missing variable names this node's position.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZVariable extends LZValue {
    public String mName;

    public LZVariable(boolean dynamicValue, int row, int col, String name) {
        super(dynamicValue, row, col);
        mName = name;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        LZAssert.pushTplStackTraceElement(this);
        Object result = nodeContext.globalVariable(mName);
        LZAssert.assertWithNodeContext(result != null, nodeContext, "global variable:"+mName + " is not find");
        LZAssert.popTplStackTraceElement();
        return result;
    }
}
