// Stand-in for the server API's block side.
package org.bukkit.block;

public record BlockFace(int getModX, int getModY, int getModZ) {
}
