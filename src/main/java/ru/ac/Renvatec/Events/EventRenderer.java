/*
 * Holds a log limit of ten, fixed timestamps and a player id.
 */
package ru.ac.Renvatec.Events;

public class EventRenderer {
    private final int logLimit = 10;
    private final long lastTime = -1;
    private final long lastReconnect = -1;
    private int lastPlayerId;
}
