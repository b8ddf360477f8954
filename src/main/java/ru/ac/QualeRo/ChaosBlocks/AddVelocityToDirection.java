/*
 * Pushes the local client player along its own facing, forward with a small lift or backward with
 * a larger one, through two shared instances that differ only in sign.
 */
package ru.ac.QualeRo.ChaosBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;

public class AddVelocityToDirection implements IChaosBlock {
	public static final AddVelocityToDirection INSTANCE_FORWARD = new AddVelocityToDirection(1);
	public static final AddVelocityToDirection INSTANCE_BACKWARD = new AddVelocityToDirection(-1);

	/**
	 * z runs along the player's yaw and y lifts, as moveRelative reads them, so BACKWARD lifts
	 * twice as much as FORWARD.
	 */
	private static final Vec3 FORWARD = new Vec3(0, 0.25, 1);
	private static final Vec3 BACKWARD = new Vec3(0, 0.5, -1);

	private final int frontal;

	public AddVelocityToDirection(int frontal) {
		this.frontal = frontal;
	}


	@Override
	public void run(EventDataFromApp object) throws Exception {
		// Any positive frontal picks FORWARD; zero or negative picks BACKWARD.
		Minecraft.getInstance().player.moveRelative(1.0f, frontal > 0 ? FORWARD : BACKWARD);
	}
}
