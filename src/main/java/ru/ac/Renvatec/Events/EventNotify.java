/*
 * Singleton holder that has no state or behaviour of its own.
 */
package ru.ac.Renvatec.Events;

public class EventNotify {
    public static final EventNotify INSTANCE = new EventNotify();

    public EventNotify() {
    }
}
