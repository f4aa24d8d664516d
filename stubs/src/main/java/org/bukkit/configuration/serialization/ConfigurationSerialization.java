// Stand-in for the server API's registry of config classes: nothing to do, as the stand-in config keeps objects.
package org.bukkit.configuration.serialization;

public class ConfigurationSerialization {
    public static void registerClass(Class<? extends ConfigurationSerializable> type) {
    }
}
