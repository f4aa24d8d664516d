// Stand-in for the server API's registry of config classes, unneeded as the config keeps objects.
package org.bukkit.configuration.serialization;

public class ConfigurationSerialization {
    public static void registerClass(Class<? extends ConfigurationSerializable> type) {
    }
}
