/*
 * Sends a fixed list of chat commands one after another within a single run, with no pause between
 * them, each filled in from the triggering event by CommandChaosBlock.formatCommand. Blocks built
 * from plain strings have zero offsets for random positions, while ofSameDeltaCommands gives every
 * command the same offsets.
 */
package ru.ac.QualeRo.ChaosBlocks;

import java.util.List;
import java.util.stream.Stream;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utils;

/**
 * Сейчас происходит поочереди
 */
public class ChainedNoTimeoutCommandChaosBlock implements IChaosBlock {

	private final List<CommandChaosBlock> commands;

	public ChainedNoTimeoutCommandChaosBlock(String... commands) {
		this.commands = Stream.of(commands).map(CommandChaosBlock::new).toList();
	}

	public ChainedNoTimeoutCommandChaosBlock(List<CommandChaosBlock> preparedCommands) {
		this.commands = preparedCommands;
	}

	public static ChainedNoTimeoutCommandChaosBlock of(String... commands) {
		return new ChainedNoTimeoutCommandChaosBlock(commands);
	}

	public static ChainedNoTimeoutCommandChaosBlock ofSameDeltaCommands(int dX, int dY, int dZ, String... commands) {
		return new ChainedNoTimeoutCommandChaosBlock(Stream.of(commands).map(e -> CommandChaosBlock.of(e, dX, dY, dZ)).toList());
	}

	@Override
	public void run(EventDataFromApp object) throws Exception {
		// Only each block's template and offsets are used here; its own run method is never
		// called.
		commands.forEach(cmd -> Utils.sendCommand(CommandChaosBlock.formatCommand(cmd, object)));
	}
}
