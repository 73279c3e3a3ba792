/*
 * Keeps the optional plugins under short lowercase keys and checks each one's presence once, when
 * the manager is built, which happens again on every reload.
 */
package me.mivilio.rankmeup.dependencies;

import java.util.HashMap;

public class DependencyManager {

    private final HashMap<String, Dependency> dependencies = new HashMap<>();

    public DependencyManager() {
        dependencies.put("papi", new Dependency("PlaceholderAPI"));
        loadDependencies();
    }

    private void loadDependencies() {
        for(String dependency : dependencies.keySet()) {
            dependencies.get(dependency).enable();
        }
    }

    /**
     * Get a Dependency
     *
     * @param type Dependency key
     * @return Dependency
     */
    public Dependency getDependency(String type) { return dependencies.get(type.toLowerCase()); }
}
