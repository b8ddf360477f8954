/*
 * Tests the mod's start-up against EventApp, a local WebSocket server on the mod's endpoint that
 * answers config requests with the settings given here. The app starts once for the class and is
 * probed by TCP until it accepts; the mod's link is closed before the app stops. Tests cover
 * building Renbeto, world setup on the local player's join, socket events, SocketTestEnvironment's
 * blocking run, fallback on bad settings, setGamerules with no level, and the mods.toml-to-mixin
 * wiring. They share the socket link, SettingsManager.INSTANCE and Minecraft.getInstance().
 */
package ru.ac.renbeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.QualeRo.SocketTestEnvironment;
import ru.ac.QualeRo.Utils;
import ru.ac.Renvatec.ChaosTricksWSLib;
import ru.ac.Renvatec.Data.SocketMessage;
import ru.ac.minenex.ChaosMod;
import ru.ac.minenex.ChaosStore.ChaosEventsPipe;
import ru.ac.minenex.Settings.SettingsManager;
import standin.Await;
import standin.EventApp;
import standin.Game;

class ModStartTest {
    private static EventApp app;

    @BeforeAll
    static void startApp() throws Exception {
        // Griefing off is what the join test expects as gamerule mobGriefing false; targetPlayers
        // 2 becomes @a.
        app = new EventApp("{\"targetPlayers\":2,\"isMobGriefing\":false}");
        app.start();
        Await.until(() -> {
            // Must match the port of ChaosTricksWSLib.endPoint, which EventApp binds; a successful
            // connect means it is listening.
            try (Socket probe = new Socket("127.0.0.1", 13715)) {
                return true;
            } catch (Exception notYet) {
                return false;
            }
        }, 5000);
    }

    @AfterAll
    static void stopApp() throws Exception {
        ChaosTricksWSLib.INSTANCE.disconnect();
        app.stop();
    }

    @Test
    void loadedModLinksToTheAppAndSetsUpTheWorldOnceOnJoin() throws Exception {
        LocalPlayer player = Game.enterWorld();
        // Resetting to defaults, whose target is @p, means the later @a can only come from the
        // config the app sends after the join.
        SettingsManager.INSTANCE.set(SettingsManager.getDefault());
        // Building the mod on a fresh mod bus fills the event catalogue, so player_heal has tasks.
        new Renbeto(BusBuilder.builder().build());
        assertFalse(ChaosDataBase.getEventTasks("player_heal").isEmpty());

        // A joining player that is not the local one must not be recorded: lastPlayerId stays
        // different from the local player's id.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(new Player()));
        Thread.sleep(300);
        assertNotEquals(player.getId(), ChaosEventsPipe.INSTANCE.lastPlayerId);

        long joined = System.currentTimeMillis();
        // The local join fetches the config and, no earlier than 2.4 s later, sends three
        // gamerules, the last following the app's isMobGriefing false.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
        Await.until(() -> "@a".equals(SettingsManager.INSTANCE.get().getAffectedPlayers()), 5000);
        Await.until(() -> player.connection.sentCommands.size() == 3, 8000);
        assertTrue(System.currentTimeMillis() - joined >= 2400);
        assertEquals(List.of("gamerule sendCommandFeedback false", "gamerule logAdminCommands false",
                "gamerule mobGriefing false"), player.connection.sentCommands);
        // The join also allows commands for all players and raises the local player to permission
        // level 4 or more.
        assertTrue(Minecraft.getInstance().getSingleplayerServer().getPlayerList().isAllowCommandsForAllPlayers());
        assertTrue(player.hasPermissions(4));

        // An event pushed over the socket takes the same command path as a local one.
        app.sendEvent("eventid=player_heal&username=Alice");
        Await.until(() -> player.connection.sentCommands.contains("effect give @a minecraft:instant_health 1 50"), 5000);

        // Compared by identity: a second join of the same player must neither replace
        // disconnectWaiters nor drop the connection.
        var link = ChaosTricksWSLib.disconnectWaiters;
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
        Thread.sleep(300);
        assertSame(link, ChaosTricksWSLib.disconnectWaiters);
        assertTrue(ChaosTricksWSLib.INSTANCE.isConnected());
    }

    @Test
    void socketTestEnvironmentRunsUntilDisconnected() throws Exception {
        var before = ChaosTricksWSLib.disconnectWaiters;
        Thread run = new Thread(() -> SocketTestEnvironment.main(new String[0]));
        run.start();
        // main blocks while linked; a new disconnectWaiters and a live connection show it has
        // connected, and disconnecting must let it return within 5 s.
        Await.until(() -> ChaosTricksWSLib.disconnectWaiters != before && ChaosTricksWSLib.INSTANCE.isConnected(), 5000);
        ChaosTricksWSLib.INSTANCE.disconnect();
        run.join(5000);
        assertFalse(run.isAlive());
    }

    @Test
    void malformedSettingsFallBackToDefaults() {
        SettingsManager.init(new SocketMessage("config", "{\"targetPlayers\":2,\"isMobGriefing\":false}"));
        // Truncated JSON after a valid config resets to defaults (@p, griefing allowed) instead of
        // keeping targetPlayers 2.
        SettingsManager.init(new SocketMessage("config", "{\"targetPlayers\":"));
        assertEquals("@p", SettingsManager.INSTANCE.get().getAffectedPlayers());
        assertTrue(SettingsManager.INSTANCE.get().getIsGriefingAllowed());
    }

    @Test
    void gameRulesWithNoWorldSendNothing() {
        LocalPlayer player = Game.enterWorld();
        // With no client level, setGamerules sends nothing and leaves allow-commands off, as the
        // new world had it.
        Minecraft.getInstance().level = null;
        ChaosMod.INSTANCE.setGamerules();
        assertTrue(player.connection.sentCommands.isEmpty());
        assertFalse(Minecraft.getInstance().getSingleplayerServer().getPlayerList().isAllowCommandsForAllPlayers());
    }

    @Test
    void modsTomlNamesTheModAndItsClientMixin() throws Exception {
        String toml = resource("META-INF/neoforge.mods.toml");
        assertEquals(Constants.MOD_ID, value(toml, "modId"));
        // The mods.toml config entry names the mixin JSON; the first client entry joined to its
        // package must be a loadable class, or Class.forName throws.
        JsonObject mixins = Utils.json.fromJson(resource(value(toml, "config")), JsonObject.class);
        String mixin = mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString();
        assertEquals("ru.ac.renbeto.mixin.PlayerJumpMixin", Class.forName(mixin).getName());
    }

    private static String resource(String name) throws Exception {
        // getResourceAsStream returns null for a missing resource, so the read then throws and
        // fails the test.
        try (InputStream in = ModStartTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String value(String toml, String key) {
        // Takes the first line that begins with the key, then "=", then a non-empty double-quoted
        // value; modId = "x" gives x, and a missing key fails the test.
        Matcher m = Pattern.compile("(?m)^" + key + "\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        assertTrue(m.find(), key);
        return m.group(1);
    }
}
