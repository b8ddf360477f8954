// Stand-in for the game's level (host program, not rebuilt): all air except the blocks set
// solid, and a list of entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Set<BlockPos> solidBlocks = ConcurrentHashMap.newKeySet();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return new BlockState(!solidBlocks.contains(pos));
    }
}
