/*
 * Wraps any Runnable as a chaos block; run ignores the event and calls it on the current thread,
 * letting unchecked exceptions reach the caller.
 */
package ru.ac.QualeRo.ChaosBlocks;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;

public class FunctionInvokeBlock implements IChaosBlock {

	private final Runnable invoke;

	public FunctionInvokeBlock(Runnable inv) {
		this.invoke = inv;
	}


	public static FunctionInvokeBlock of(Runnable inv) {
		return new FunctionInvokeBlock(inv);
	}


	@Override
	public void run(EventDataFromApp object) throws Exception {
		this.invoke.run();
	}
}
