/*
 * Records which keyed services are entered while another is active, building a tree of ServiceNode
 * objects under the root entered at depth 1. enterService and exitService must be called in
 * matching pairs, and both do nothing unless enabled is true and the env reports a snapshot. When
 * the outermost keyed service exits with at least one dependency, the tree is dumped and the stack
 * cleared.
 */
package app.core;

import com.dallevex.oak.componentkit.service.IEnv;

import java.util.ArrayList;
import java.util.Stack;

public class ServiceDependencyTracker {
    public IEnv env = ComponentEnvHolder.getInstance().getEnv();
    public int depth;
    public Stack<ServiceNode> callStack = new Stack<>();
    public ServiceNode root;
    public boolean enabled = false;
    private final Stack<Boolean> keyedCalls = new Stack<>();

    public void enterService(ComponentService service) {
        if (!enabled || !env.isSnapshot()) {
            return;
        }
        // Services without a key are never pushed; a marker lets exitService skip them.
        if (service.getKey() == null) {
            keyedCalls.push(Boolean.FALSE);
            return;
        }
        keyedCalls.push(Boolean.TRUE);
        depth++;
        // Depth counts only keyed services, so a keyless service in between adds no level.
        ServiceNode node = new ServiceNode(service.getKey().getSimpleName(), depth);
        if (depth == 1) {
            root = node;
        }
        if (!callStack.isEmpty()) {
            try {
                ServiceNode serviceNode = callStack.peek();
                ArrayList<ServiceNode> pDependencyList = serviceNode.getServiceDependencyList();
                // Duplicates are judged by ServiceNode.equals, so repeated calls from the same
                // parent are listed once.
                if (!pDependencyList.contains(node)) {
                    pDependencyList.add(node);
                }
            }catch (Exception e){
                //由于堆栈被清空之后可能出现异常，这里直接捕捉住
            }
        }
        callStack.push(node);
    }

    public void exitService() {
        if (!enabled || !env.isSnapshot()) {
            return;
        }
        // Pops the marker from the matching enterService; an empty marker stack is treated as a
        // keyed exit.
        if (!keyedCalls.isEmpty() && !keyedCalls.pop()) {
            return;
        }
        depth--;
        try {
            callStack.pop();
            if (depth == 0 && !root.getServiceDependencyList().isEmpty()) {
                root.dump("ServiceDependencyAnalyst");
                callStack.clear();
            }
        }catch (Exception e){
            //由于堆栈被清空之后可能出现异常，这里直接捕捉住
        }
    }
}
