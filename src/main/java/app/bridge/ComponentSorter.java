/*
 * Checks a list of Firebase components for dependency cycles. buildGraph registers each component
 * as a node under every interface it provides, keyed also by set or value, and links each node
 * both ways to the providers of its direct-injection dependencies. sortComponents then keeps
 * removing nodes that nothing depends on, in the manner of Kahn's algorithm; when fewer nodes come
 * out than there are components, the nodes still linked both ways go into a
 * DependencyCycleException. No ordering is returned: the method either returns or throws.
 */
package app.bridge;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the graph of component dependencies and throws
 * DependencyCycleException when the components form a cycle.
 */
public class ComponentSorter {

    /**
     * Each node taken out of the queue is counted; the graph has no cycle once the count reaches
     * the number of components.
     */
    public static void sortComponents(List<Component<?>> components) {
        Set<ComponentNode> realNodes = buildGraph(components);
        // Roots are nodes with no dependents, meaning no other node requires them.
        Set<ComponentNode> rootNodes = selectRoots(realNodes);

        int processed = 0;
        while (!rootNodes.isEmpty()) {
            // Which root comes first follows HashSet iteration order; that changes the order of
            // removal, not the outcome.
            ComponentNode root = rootNodes.iterator().next();
            rootNodes.remove(root);
            processed++;

            // Removing the root from each dependency's dependents can leave that dependency with
            // none, making it a root. With A needing B and B needing C, A is the only root;
            // removing A frees B, B frees C, and processed ends at 3.
            for (ComponentNode dep : root.getDependencies()) {
                dep.removeDependent(root);
                if (dep.hasNoDependents()) {
                    rootNodes.add(dep);
                }
            }
        }
        if (processed == components.size()) {
            return;
        }

        // Cycle members keep at least one dependent and one dependency, so both tests pick them.
        // With A and B needing each other and C needing A, C is removed, A and B remain and are
        // reported; a node with no dependencies of its own is left out.
        List<Component<?>> componentsWithCycle = new ArrayList<>();
        for (ComponentNode node: realNodes) {
            if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                componentsWithCycle.add(node.getComponent());
            }
        }
        throw new DependencyCycleException(componentsWithCycle);
    }


    /**
     * Builds a fresh set of the nodes nothing depends on; sortComponents uses it as its work
     * queue, so the node set given here is not changed.
     */
    public static Set<ComponentNode> selectRoots(Set<ComponentNode> nodes) {
        Set<ComponentNode> roots = new HashSet<>();
        for (ComponentNode node: nodes) {
            if (node.hasNoDependents()) {
                roots.add(node);
            }
        }
        return roots;
    }

    /**
     * Creates one node per component, registers it under each interface it provides and returns
     * every registered node. A value component may not share a key with any earlier provider.
     */
    public static Set<ComponentNode> buildGraph(List<Component<?>> components) {
        // Maps each interface key to the nodes that provide it; the component count is only an
        // initial capacity.
        Map<DependencyKey, Set<ComponentNode>> requiredBy = new HashMap<>(components.size());
        for (Component<?> component: components) {
            ComponentNode node = new ComponentNode(component);
            for (Qualified<?> anInterface: component.getProvidedInterfaces()) {

                // non-value components provide their interface as a set
                boolean isValue = component.isValue();
                // Value components register under isSet false and all others under isSet true, so
                // a plain dependency matches only value providers and a set dependency only set
                // providers.
                DependencyKey key = new DependencyKey(anInterface, !isValue);
                if (!requiredBy.containsKey(key)) {
                    requiredBy.put(key, new HashSet<>());
                }
                Set<ComponentNode> edges = requiredBy.get(key);
                // Only a value component triggers this check, and only when an earlier provider
                // holds the key; set providers accumulate. Two value components both providing Foo
                // throw on the second.
                if (!edges.isEmpty() && isValue) {
                    throw new IllegalArgumentException(
                            String.format("Multiple components provide %s.", anInterface));
                }
                edges.add(node);
            }
        }

        // link every node to the providers of its
        // direct-injection dependencies
        for (Set<ComponentNode> componentNodes: requiredBy.values()) {
            // A node providing several interfaces is visited once per key; the HashSet edges make
            // the repeated links harmless.
            for (ComponentNode requiredByNode: componentNodes) {
                for (Dependency dependency: requiredByNode.getComponent().getDependencies()) {
                    // Only direct-injection dependencies become edges, so other kinds never take
                    // part in cycle detection.
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }
                    DependencyKey theKey =
                            new DependencyKey(dependency.getInterface(), dependency.isSet());
                    Set<ComponentNode> dependencyNodes = requiredBy.get(theKey);
                    // A dependency that no component provides adds no edge and is not reported
                    // here.
                    if (dependencyNodes == null) {
                        continue;
                    }

                    // Edges go both ways: the dependent lists its providers and each provider
                    // lists who needs it, which sortComponents uses to peel off roots.
                    for (ComponentNode dependencyNode: dependencyNodes) {
                        requiredByNode.addDependency(dependencyNode);
                        dependencyNode.addDependent(requiredByNode);
                    }
                }
            }
        }

        // Union of all provider sets; a node under several keys appears once because ComponentNode
        // keeps identity equality.
        Set<ComponentNode> realNodes = new HashSet<>();
        for (Set<ComponentNode> set: requiredBy.values()) {
            realNodes.addAll(set);
        }
        return realNodes;
    }

    /**
     * Key of a provided or requested interface, telling apart
     * whether it is provided or requested as a set.
     */
    public static class DependencyKey {

        public final Qualified<?> anInterface;
        // true when the interface is provided or requested as a set
        public final boolean isSet;

        public DependencyKey(Qualified<?> anInterface, boolean isSet) {
            this.anInterface = anInterface;
            this.isSet = isSet;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DependencyKey)) {
                return false;
            }
            DependencyKey other = (DependencyKey) o;
            return other.anInterface.equals(this.anInterface) && other.isSet == this.isSet;
        }

        @Override
        public int hashCode() {
            // Combines the interface hash with the flag; consistent with equals, which compares
            // the same two fields.
            return ((anInterface.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(isSet).hashCode();
        }
    }

    /** Class that models the component nodes within the graph. */
    public static class ComponentNode {
        public final Component<?> component;
        /**
         * dependencies are the providers this node injects, dependents the nodes injecting it;
         * only dependents shrink during sortComponents.
         */
        public final Set<ComponentNode> dependencies = new HashSet<>();
        public final Set<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(Component<?> component) {
            this.component = component;
        }


        public void addDependency(ComponentNode node) {
            this.dependencies.add(node);
        }


        public void addDependent(ComponentNode node) {
            this.dependents.add(node);
        }

        /** Removes node from the set of dependants. */
        public void removeDependent(ComponentNode node) {
            this.dependents.remove(node);
        }

        public Component<?> getComponent() {
            return this.component;
        }

        public Set<ComponentNode> getDependencies() {
            return this.dependencies;
        }

        /** Returns true if component has no dependants. */
        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        /** Returns true if component has no dependencies. */
        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }
    }



}
