// Stand-in for the server API's config, keeping its values as objects.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public boolean contains(String path) {
        return values.containsKey(path);
    }

    public List<?> getList(String path) {
        return (List<?>) values.get(path);
    }
}
