// Stand-in for the game's block state (host program, not rebuilt): air or solid.
package net.minecraft.world.level.block.state;

public record BlockState(boolean isAir) {
}
