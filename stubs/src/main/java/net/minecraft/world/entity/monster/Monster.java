// Stand-in for the game's hostile mob (host program, not rebuilt).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

public class Monster extends Entity implements Enemy {
}
