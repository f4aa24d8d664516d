// Stand-in for the server API's event of that name.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public record BlockPistonRetractEvent(List<Block> getBlocks, BlockFace getDirection) {
}
