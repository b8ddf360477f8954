/*
 * Turns socket event messages into event records and runs the tasks registered for that event id
 * in the background.
 */
package ru.ac.Renvatec.Data;

import java.util.concurrent.CompletableFuture;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.minenex.Settings.SettingsManager;
import ru.ac.renbeto.Constants;

public class EventManager {
    public static final EventManager INSTANCE = new EventManager();
    private static final int waitPrefixLength = "wait ".length();

    private EventManager() {

    }

    /**
     * Replaces each %target% placeholder with the configured affected players.
     */
    private static String sanitizeTargets(String command) {
        return command.replace("%target%", SettingsManager.INSTANCE.get().getAffectedPlayers());
    }

    public void onEvent(SocketMessage msg) {
        EventDataFromApp event = EventDataFromApp.fromString(msg.data());
        Constants.LOG.info("Received Event: {}", event);
        // Runs off the socket thread, so tasks that sleep do not block message handling.
        CompletableFuture.runAsync(() -> processLocalEvent(event));
    }

    public void processLocalEvent(EventDataFromApp eventDataFromApp) {
        // Each task receives the full event record.
        ChaosDataBase.getEventTasks(eventDataFromApp.eventid())
                .forEach(e -> e.safeRunWithin(eventDataFromApp));
    }
}
