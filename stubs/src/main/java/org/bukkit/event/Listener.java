// Stand-in for the server API's event listener type.
package org.bukkit.event;

public interface Listener {
}
