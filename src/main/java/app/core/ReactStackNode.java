/*
 * Keeps parallel stacks of node ids and scope names, and resolves the id on top through the nodes
 * manager for every value read or write, and for attach and detach. When the resolved child is
 * itself a ReactStackNode the call recurses; otherwise it reaches a leaf. While delegating a value
 * call, the shared update context's title is set to the current scope name and then restored.
 * pushScope and popScope must be called in pairs, and every delegating method needs at least one
 * pushed scope, because Stack.peek throws EmptyStackException on an empty stack.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

import java.util.Stack;

/**
 * 作用域节点：读写操作都转发给作用域栈顶对应的节点
 */
public class ReactStackNode extends ReactConstantNode {
    /**
     * Top entry is the node id that all delegated calls use; it stays the same size as nameStack
     * because each push and pop touches both.
     */
    public final Stack<Integer> scopeStack = new Stack<>();
    public String currentName;
    /**
     * Holds the names saved by pushScope, so popScope can restore the enclosing scope's name.
     */
    private final Stack<String> nameStack = new Stack<>();

    public ReactStackNode(int tag, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(tag, config, nodesManager);
    }

    @Override
    public void setValue(Object value) {
        Integer childId = scopeStack.peek();

        // The node on top must be a ReactConstantNode for writes, or this cast fails.
        ReactConstantNode childNode = (ReactConstantNode) mNodesManager.findNodeById(childId, AnimatedNode.class);
        String oldName = mUpdateContext.title;
        // The child runs its setValue with the scope's name as the context title, and the caller's
        // title is put back afterwards.
        mUpdateContext.title = currentName;

        childNode.setValue(value);

        mUpdateContext.title = oldName;

        // This node's own memoized value is updated as well, so it matches what was written to the
        // child.
        forceUpdateMemoizedValue(value);
    }

    public void pushScope(Integer id, String name) {
        // currentName keeps the most recently pushed name; popScope restores the previous
        // one.
        nameStack.push(currentName);
        currentName = name;
        scopeStack.push(id);
    }

    /**
     * Push (5, "a") then (7, "b") leaves id 7 and name "b" on top; one pop restores id 5 and name
     * "a".
     */
    public void popScope() {
        scopeStack.pop();
        currentName = nameStack.pop();
    }

    public boolean getBooleanValue() {
        Integer childId = scopeStack.peek();
        AnimatedNode child = mNodesManager.findNodeById(childId, AnimatedNode.class);

        // Nested stack nodes are followed down to a leaf, which must be an AnimatedUpdateNode; its
        // pending-update flag is the result.
        if (child instanceof ReactStackNode) {
            return ((ReactStackNode) child).getBooleanValue();
        }
        return ((AnimatedUpdateNode) child).updatePending;
    }

    @Override
    public Object evaluate() {
        String oldName = mUpdateContext.title;
        mUpdateContext.title = currentName;

        // Reads the child's value with the scope's name set as the context title, the same way
        // setValue does.
        Object value = mNodesManager.findNodeById(scopeStack.peek(), AnimatedNode.class).value();

        mUpdateContext.title = oldName;
        return value;
    }

    public void attachChildren() {
        AnimatedNode child = mNodesManager.findNodeById(scopeStack.peek(), AnimatedNode.class);
        // The leaf's update is scheduled on attach and cancelled on detach, so these two calls
        // should be paired for the same top scope.
        if (child instanceof ReactStackNode) {
            ((ReactStackNode) child).attachChildren();
        } else {
            ((AnimatedUpdateNode) child).scheduleUpdate();
        }
    }

    public void detachChildren() {
        AnimatedNode child = mNodesManager.findNodeById(scopeStack.peek(), AnimatedNode.class);
        if (child instanceof ReactStackNode) {
            ((ReactStackNode) child).detachChildren();
        } else {
            ((AnimatedUpdateNode) child).cancelUpdate();
        }
    }
}
