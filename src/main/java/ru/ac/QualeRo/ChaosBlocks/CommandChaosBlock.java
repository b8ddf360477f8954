/*
 * Turns a command template into a concrete command and sends it through Utils.sendCommand.
 * Placeholders are filled from the settings, the triggering event and random positions from
 * ChaosUtils, so one block can yield a new position on every run.
 */
package ru.ac.QualeRo.ChaosBlocks;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utils;
import ru.ac.minenex.Settings.SettingsManager;

/**
 * Удобное средство для запуска /cmd
 */
public class CommandChaosBlock implements IChaosBlock {

	private final String command;

	// Максимальные смещения для %rand_pos_around% вокруг игрока
	private int dX = 0, dY = 0, dZ = 0;

	public CommandChaosBlock(String commandText) {
		command = commandText;
	}

	public CommandChaosBlock(String commandText, int maxDeltaX, int maxDeltaY, int maxDeltaZ) {
		command = commandText;
		this.dX = maxDeltaX;
		this.dY = maxDeltaY;
		this.dZ = maxDeltaZ;
	}

	public static CommandChaosBlock of(String command) {
		return new CommandChaosBlock(command);
	}

	public static CommandChaosBlock of(String command, int maxDeltaX, int maxDeltaY, int maxDeltaZ) {
		return new CommandChaosBlock(command, maxDeltaX, maxDeltaY, maxDeltaZ);
	}

	public static String formatCommand(CommandChaosBlock command, EventDataFromApp event) {
		// %target% comes from the affected-players setting and %name% from the event's username;
		// each replace swaps every occurrence.
		String out = command.command.replace("%target%", SettingsManager.INSTANCE.get().getAffectedPlayers());
		out = out.replace("%name%", event.username());
		// A position is only computed when its placeholder is present, and one position is reused
		// for every occurrence; %rand_pos% ends with %, so it never matches inside
		// %rand_pos_around%.
		if (out.contains("%rand_pos%"))
			out = out.replace("%rand_pos%", ChaosUtils.toCoordinates(ChaosUtils.getRandomBlockPos()));
		// The offsets are this block's dX, dY and dZ, all zero unless the four-argument
		// constructor set them.
		if (out.contains("%rand_pos_around%"))
			out = out.replace("%rand_pos_around%", ChaosUtils.toCoordinates(ChaosUtils.getEmptySpacesAroundPlayerOfSingle(
							command.dX,
							command.dY,
							command.dZ)));
		return out;
	}

	@Override
	public void run(EventDataFromApp event) throws Exception {
		Utils.sendCommand(formatCommand(this, event));
	}
}
