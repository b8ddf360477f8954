/*
 * Blocks the calling thread for a fixed number of milliseconds; an interruption surfaces from run
 * as InterruptedException.
 */
package ru.ac.QualeRo.ChaosBlocks;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;

/**
 * Просто останавливает текущий поток
 */
public class DelayChaosBlock implements IChaosBlock {

	private final long delay;

	public DelayChaosBlock(long time) {
		this.delay = time;
	}

	public static DelayChaosBlock of(long milliseconds) {
		return new DelayChaosBlock(milliseconds);
	}


	@Override
	public void run(EventDataFromApp evt) throws Exception {
		// A negative delay makes Thread.sleep throw IllegalArgumentException.
		Thread.sleep(delay);
	}
}
