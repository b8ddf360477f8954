// Stand-in for the game's player abilities (host program, not rebuilt).
package net.minecraft.world.entity.player;

public class Abilities {
    public volatile boolean mayfly;
}
