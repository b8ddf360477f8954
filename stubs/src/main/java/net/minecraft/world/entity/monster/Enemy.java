// Stand-in for the game's hostile-mob marker (host program, not rebuilt).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
