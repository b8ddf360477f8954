/*
 * Holds the mod's shared game-control actions: an operator check, handing batches of app events to
 * the event manager, and preparing a freshly joined world. setGamerules works in a fixed order: it
 * first opens commands and raises the local player's permission level on the integrated server,
 * then sends the gamerule commands.
 */
package ru.ac.minenex;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.players.PlayerList;

import org.slf4j.Logger;

import ru.ac.Renvatec.Data.EventManager;
import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Utils;
import ru.ac.minenex.Settings.SettingsManager;
import ru.ac.renbeto.Constants;

public class ChaosMod {
    public static final ChaosMod INSTANCE = new ChaosMod();

    private static final Logger logger = Constants.LOG;

    public ChaosMod() {
    }

    /**
     * Singleplayer counts as operator outright. Otherwise the local player needs permission level
     * 2, and with no player present the result is false.
     */
    public static boolean isPlayerOp() {
        if (Minecraft.getInstance().isSingleplayer()) {
            return true;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            return player.hasPermissions(2);
        }
        return false;
    }

    public static void addEvents(List<EventDataFromApp> events) {
        // Like a socket event, off the caller's thread; one task keeps the file order.
        CompletableFuture.runAsync(() -> events.forEach(EventManager.INSTANCE::processLocalEvent));
    }

    private void setupGriefing() {
        // Writes the setting's boolean straight into the command, for example "gamerule
        // mobGriefing false". With no loaded settings data the getter yields true.
        Utils.sendCommand("gamerule mobGriefing " + SettingsManager.INSTANCE.get().getIsGriefingAllowed());
    }

    //todo:проверить требуется ли
    public void setGamerules() {
        // Does anything only when a client world is loaded. The permission setup comes first so
        // that the gamerule commands after it are sent by a player allowed to run them.
        ClientLevel world = Minecraft.getInstance().level;
        if (world != null) {
            logger.info("Settings world gamerules...");

            setupLocalServerEnvironment();
            logger.info("Setuped local server environment");

            Utils.safeSilentVoidRunner(() -> Utils.setGameRules(false, "sendCommandFeedback", "logAdminCommands"));

            Utils.safeSilentVoidRunner(this::setupGriefing);

        } else {
            logger.info("No world present, skipping gamerules");
        }
    }

    /**
     * Takes effect only where an integrated server exists. It enables commands for all players and
     * raises the local player to level 4, each only if not already set.
     */
    private void setupLocalServerEnvironment() {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server != null) {
            PlayerList playerList = server.getPlayerList();

            if (!playerList.isAllowCommandsForAllPlayers()) {
                playerList.setAllowCommandsForAllPlayers(true);
            }

            if (!Minecraft.getInstance().player.hasPermissions(4)) {
                Minecraft.getInstance().player.setPermissionLevel(4);
            }
        }
    }
}
