/*
 * Lets an event action run itself through Utils.safeSilentVoidIterator. safeRunBlock wraps the
 * event in a one-element array, and safeRunWithin passes this instance, with a null event in the
 * no-argument form.
 */
package ru.ac.QualeRo.Interfaces;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Utils;

public interface IChaosBlock extends Utils.ThrowingConsumer<EventDataFromApp> {
  default void safeRunBlock(Utils.ThrowingConsumer<EventDataFromApp> runnable, EventDataFromApp evt) {
    Utils.safeSilentVoidIterator(runnable, new EventDataFromApp[]{evt});
  }

  default void safeRunWithin() {
    safeRunBlock(this, null);
  }

  default void safeRunWithin(EventDataFromApp evt) {
    safeRunBlock(this, evt);
  }
}
