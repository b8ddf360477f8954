/*
 * Runs randomly chosen blocks from a set, randomElements picks per run. Each pick is an
 * independent draw with replacement, so one block may run twice while another never runs.
 */
package ru.ac.QualeRo.ChaosBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;

public class RandomChaosBlock implements IChaosBlock {

	private final List<IChaosBlock> randomSet;
	private int randomElements;

	public RandomChaosBlock(IChaosBlock... set) {
		// Copied into an ArrayList because List.of is immutable and shuffleSet reorders the list
		// in place.
		randomSet = new ArrayList<>(List.of(set));
		// Without an explicit count, one block runs per call.
		randomElements = 1;
	}

	public RandomChaosBlock(int amountOfElementsToInvoke, IChaosBlock... set) {
		randomSet = new ArrayList<>(List.of(set));
		randomElements = amountOfElementsToInvoke;
	}

	public RandomChaosBlock(List<IChaosBlock> set) {
		randomSet = new ArrayList<>(set);
		randomElements = 1;
	}

	public static RandomChaosBlock ofCommands(String... commands) {
		return new RandomChaosBlock(Stream.of(commands).map(CommandChaosBlock::of).map(e -> (IChaosBlock)e).toList());
	}

	public static RandomChaosBlock ofSameDeltaCommands(int dX, int dY, int dZ, String... commands) {
		return new RandomChaosBlock(Stream.of(commands).map(e -> CommandChaosBlock.of(e, dX, dY, dZ)).map(e -> (IChaosBlock)e).toList());
	}

	public static RandomChaosBlock ofCommands(CommandChaosBlock... commands) {
		return new RandomChaosBlock( List.of(commands));
	}

	public RandomChaosBlock shuffleSet() {
		Collections.shuffle(randomSet);
		return this;
	}

	@Override
	public void run(EventDataFromApp evt) throws Exception {
		for (int i = 0; i < randomElements; i++) {
				// Scaling a value in [0, 1) by size and truncating gives an index below size: with
				// 3 blocks, 0.7 becomes 2.1, which is index 2. An empty set makes get throw.
				randomSet.get((int) (ChaosUtils.chaosRandom.nextDouble() * randomSet.size())).safeRunWithin(evt);
		}
	}
}
