/*
 * Keeps the current settings in a swappable shared reference and answers queries about them and
 * about marker files under config\ChaosTricks. A default instance is installed when the class
 * loads. init replaces it with settings parsed from a socket message's JSON, falling back to
 * defaults when parsing throws. Each new instance checks for the first-run marker file as it is
 * constructed and creates the file when it is absent.
 */
package ru.ac.minenex.Settings;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import ru.ac.Renvatec.Data.SocketMessage;
import ru.ac.QualeRo.Utils;
import ru.ac.renbeto.Constants;

public class SettingsManager {
    private static final File firstRunFile = new File("config\\ChaosTricks\\disableFirstRun");

    private static final File debug = new File("config\\ChaosTricks\\debug");

    /**
     * Readers call INSTANCE.get() each time. init swaps in a whole new manager rather than
     * changing data, so a reader sees either the old settings or the new ones.
     */
    public static AtomicReference<SettingsManager> INSTANCE = new AtomicReference<>();

    private SettingsData data;

    public static SettingsManager getDefault() {
        SettingsManager config = new SettingsManager();
        config.data = new SettingsData();
        return config;
    }

    public static void init(SocketMessage message) {
        String json = message.data();
        Constants.LOG.info("Initializing config...");
        SettingsManager config = new SettingsManager();

        try {
            config.data = Utils.fromJson(json, SettingsData.class);
            Constants.LOG.info("Config initialization successful!");
        } catch (Exception e) {
            config.data = new SettingsData();
            Constants.LOG.info("Failed to initialize config,fall back to default...");
        }
        INSTANCE.set(config);
    }

    public String getAffectedPlayers() {
        // Only targetPlayers 2 selects every player (@a). A value of 1, any other value, or
        // missing data selects the nearest player (@p).
        return data != null && data.targetPlayers == 2 ? "@a" : "@p";
    }

    static {
        // Runs after firstRunFile and INSTANCE are initialized, and building the default instance
        // needs both.
        INSTANCE.set(SettingsManager.getDefault());
    }

    public boolean getIsGriefingAllowed() {
        if (data == null) return true;

        return data.isMobGriefing;
    }

    /**
     * Evaluated on every construction, including the default one, so creating a manager may create
     * the marker file.
     */
    private boolean isFirstRun = checkIfFirstRun();

    public boolean checkIfFirstRun() {
        // Only an explicit TRUE counts; a null result counts as not first run.
        return Boolean.TRUE.equals(Utils.safeRunner(this::firstRunChecker));
    }

    private boolean firstRunChecker() throws Exception {
        if (firstRunFile.exists()) {
            isFirstRun = false;
            return false;
        }

        // Parent directories are created first because createNewFile fails when they are missing.
        // The empty file itself is the marker.
        firstRunFile.getAbsoluteFile().getParentFile().mkdirs();
        firstRunFile.createNewFile();
        return true;
    }

    private void resetFirstRun() {
        if (Utils.deleteFile(firstRunFile)) {
            isFirstRun = false;
        }
    }

    public boolean isDebug() {
        // Debug mode depends purely on the marker file existing; its content is never read.
        return debug.exists();
    }
}
