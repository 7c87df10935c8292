/*
 * Node of a service dependency tree with a name, a level and the nodes it depends on. dump logs
 * the tree through the component environment's log API, one "level:name" line per node, in
 * depth-first order. Each child's prefix gains four leading spaces over its parent's. Equality and
 * hashing use only name and level, so the children never affect them.
 */
package app.core;

import java.util.ArrayList;

public class ServiceNode {
    public String name = "";
    public ArrayList<ServiceNode> dependencies = new ArrayList<ServiceNode>();
    public int level;

    public ServiceNode(String serviceName, int level) {
        this.name = serviceName;
        this.level = level;
    }

    public ArrayList<ServiceNode> getServiceDependencyList() {
        return dependencies;
    }

    public void setServiceDependencyList(ArrayList<ServiceNode> dependencies) {
        this.dependencies = dependencies;
    }

    public void dump(String tag) {
        dumpIndented(tag, "\u2517\u2501\u2501");
    }

    public void dumpIndented(String tag, String indent) {
        ComponentEnvHolder.getInstance().getLogApi().info(tag, indent + this.level + ":" + name);
        ServiceNode node;
        // Recursion follows dependencies with no visited set, so the graph must be acyclic for
        // dumping to finish.
        for (int i = 0; i < dependencies.size(); i++) {
            node = dependencies.get(i);
            node.dumpIndented(tag, "    " + indent);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ServiceNode.class != obj.getClass()) {
            return false;
        }
        ServiceNode servNode = (ServiceNode) obj;
        if (this.name.equals(servNode.name) && this.level == servNode.level) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Sums the name's chars and adds level, so equal nodes always share a hash: "ab" at level
        // 1 gives 97+98+1 = 196. Anagrams with the same level collide.
        for (int i = 0; i < name.length(); i++) {
            result += name.charAt(i);
        }

        result = result + level;

        return result;
    }
}
