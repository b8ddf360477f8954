// Stand-in for the game's player inventory (host program, not rebuilt): the main stacks.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new CopyOnWriteArrayList<>();
}
