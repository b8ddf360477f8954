// Stand-in for the game's item stack (host program, not rebuilt).
package net.minecraft.world.item;

public class ItemStack {
}
