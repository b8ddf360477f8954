package ru.ac.renbeto.platform.services;

/**
 * Helper for querying information about the platform the mod is running on.
 */
public interface IPlatformHelper {

    /**
     * Gets the name of the currently running platform.
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Checks if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {

        // Implementations only supply isDevelopmentEnvironment. True gives "development" and false
        // gives "production".
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
