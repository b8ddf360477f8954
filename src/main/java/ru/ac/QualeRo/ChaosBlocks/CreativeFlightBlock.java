/*
 * Lets the local survival player fly for a set number of milliseconds, then takes that ability
 * away from a background thread. run sets the flag at once and schedules disableFlight after the
 * sleep. A player already in creative is skipped both when enabling and when disabling, so their
 * own flight is left untouched.
 */
package ru.ac.QualeRo.ChaosBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utils;
import ru.ac.renbeto.Constants;

public class CreativeFlightBlock implements IChaosBlock {

	private final long ms;

	public CreativeFlightBlock(long milliseconds) {
		ms = milliseconds;
	}

	public static CreativeFlightBlock of(long durationMS) {
		return new CreativeFlightBlock(durationMS);
	}

	public static void allowFlight() {
		Minecraft.getInstance().player.getAbilities().mayfly = true;
	}

	public static void disableFlight() {
		// By the time the timer fires the player may be gone. Flight is only revoked while a
		// player and its connection exist, in singleplayer as on a server.
		if (Minecraft.getInstance().player != null && Minecraft.getInstance().getConnection() != null) {
			if (!Minecraft.getInstance().player.isCreative()) {
				Minecraft.getInstance().player.getAbilities().mayfly = false;
				Constants.LOG.info("Creative flight disabled");
			} else {
				Constants.LOG.info("Creative flight was not disabled cos not in survival!");
			}
		}
	}

	@Override
	public void run(EventDataFromApp object) throws Exception {
		if(Minecraft.getInstance().player.isCreative()) {
			Constants.LOG.info("Creative flight not enabled, cos player in creative gamemode");
			return;
		}
		allowFlight();
		Constants.LOG.info("Creative flight enabled");

		// runAsync without an executor uses the common ForkJoinPool, so run returns at once while
		// a pool thread sleeps for ms and then calls disableFlight off the client thread.
		CompletableFuture.runAsync(() -> {
			Utils.safeVoidRunner(() -> {
				Thread.sleep(ms);
			});

			disableFlight();
		});
	}
}
