package ru.ac.renbeto;

import ru.ac.QualeRo.ChaosDataBase;

/**
 * The loader-independent part of the mod, bootstrapped by the NeoForge entry point.
 */
public class CommonClass {

    public static void init() {
        // Builds the event catalogue at load, not on the first event.
        ChaosDataBase.init();
    }
}
