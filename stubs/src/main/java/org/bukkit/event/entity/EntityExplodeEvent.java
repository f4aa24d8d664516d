// Stand-in for the server API's event of that name.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;

public record EntityExplodeEvent(List<Block> blockList) {
}
