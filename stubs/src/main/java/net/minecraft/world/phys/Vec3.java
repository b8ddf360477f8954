// Stand-in for the game's vector (host program, not rebuilt).
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
