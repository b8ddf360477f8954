/*
 * Runs a fixed list of blocks in order, repeating the whole list repeatAmount times with the same
 * event; zero or a negative count runs nothing.
 */
package ru.ac.QualeRo.ChaosBlocks;

import java.util.List;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;

public class LoopChaosBlock implements IChaosBlock {
	private final long repeatAmount;
	private final List<IChaosBlock> blocks;

	public LoopChaosBlock(long repeatAmount, IChaosBlock... blocksToRepeatInOrder) {
		this.repeatAmount = repeatAmount;
		blocks = List.of(blocksToRepeatInOrder);
	}

	public LoopChaosBlock(long repeatAmount, List<IChaosBlock> blocksToRepeatInOrder) {
		this.repeatAmount = repeatAmount;
		blocks = blocksToRepeatInOrder;
	}


	public static LoopChaosBlock of(long repeatAmount, IChaosBlock... ofBlocks) {
		return new LoopChaosBlock(repeatAmount, List.of(ofBlocks));
	}

	@Override
	public void run(EventDataFromApp evt) throws Exception {
		for (long counter = 0; counter < repeatAmount; counter++) {
			blocks.forEach(e -> {
				// safeRunWithin is used because a forEach lambda cannot throw the checked
				// exception that run declares.
				e.safeRunWithin(evt);
			});
		}
	}

}
