/*
 * JSON-mapped settings; the field initializers act as defaults.
 */
package ru.ac.minenex.Settings;

public class SettingsData {
    public int targetPlayers = 1;

    public boolean isMobGriefing = true;
}
