/*
 * Static helpers for the client mod: reading the local player and connection, sending server
 * commands, building command names, and running lambdas that may throw. Command helpers all send
 * through the local player's connection; with no player they only log a warning. The safe runners
 * differ only in whether exceptions are logged or swallowed and in the value returned on failure.
 * The nested interfaces exist so that lambdas declaring checked exceptions can be passed to those
 * runners.
 */
package ru.ac.QualeRo;

import com.google.gson.Gson;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

import ru.ac.renbeto.Constants;

public class Utils {
    /**
     * Reads the player on every call, so it returns null whenever the client is not in a world.
     */
    public static final Supplier<LocalPlayer> localPlayer = () -> Minecraft.getInstance().player;
    public static final Supplier<ClientPacketListener> minecraftConnection = () -> Minecraft.getInstance()
            .getConnection();
    public static final String minecraftCommandPrefix = "minecraft:";
    public static final Gson json = new Gson();

    /**
     * Floors each coordinate, so (1.7, -0.2, 3.0) becomes (1, -1, 3).
     */
    public static BlockPos round(Vec3 val) {
        return BlockPos.containing(val);
    }

    /**
     * Returns a bare literal node; this method attaches no permission requirement.
     */
    public static LiteralArgumentBuilder<?> ofSecondLevelPermissions(String name) {
        return Commands.literal(name);
    }

    /**
     * Use only if minecraft level access is needed.
     */
    public static void forEachHostileMob(CommandSourceStack source, Consumer<Entity> hostileConsumer) {
        // Scans every entity in the source's level, so it needs server-side level access.
        forEachHostileMob(source.getLevel().getAllEntities(), hostileConsumer);
    }

    public static void forEachHostileMob(Iterable<Entity> entities, Consumer<Entity> hostileConsumer) {
        entities.forEach(e -> {
            if (isHostileToPlayer(e)) {
                hostileConsumer.accept(e);
            }
        });
    }

    public static boolean isHostileToPlayer(Entity e) {
        // Any entity implementing Enemy counts, whatever its current target or state.
        return e instanceof Enemy;
    }

    public static void sendCommand(String commandText) {
        LocalPlayer player = Utils.localPlayer.get();
        if (player != null) {
            Constants.LOG.info("Sending server command: {}", commandText);
            player.connection.sendCommand(commandText);
        } else {
            Constants.LOG.warn("Tried to send command, while local player is null");
        }
    }


    /**
     * Sends a script of lines in order, where two lines are handled locally instead of being sent:
     * "wait <ms>" and "dropAllItems".
     */
    public static void sendCommand(List<String> commandsText) {
        LocalPlayer player = Utils.localPlayer.get();
        if (player != null) {
            // The try in the iterator wraps the whole loop, so an exception on one line silently
            // abandons every line after it.
            safeSilentVoidIterator(commandText -> {
                // The first space-separated word selects the case; for example "wait 500" selects
                // the wait branch.
                switch (commandText.split(" ")[0]) {
                    case "wait":
                        // Sleeps on the calling thread; a missing or non-numeric argument is
                        // logged here and the script continues with the next line.
                        safeVoidRunner(() -> {
                            Thread.sleep(Integer.parseInt(commandText.split(" ", 2)[1]));
                        });
                        break;
                    case "dropAllItems": {
                        // Drops each stack of the main inventory list in turn.
                        Minecraft.getInstance().player.getInventory().items.stream()
                                .forEach(e -> {
                                    Minecraft.getInstance().player.drop(e, true);
                                });
                        break;
                    }
                    default:
                        // Blank lines are skipped, so scripts may contain empty separators.
                        if (!commandText.isBlank()) {
                            Constants.LOG.info("Sending server command: {}", commandText);
                            player.connection.sendCommand(commandText);
                        }
                }
            }, commandsText);
        } else {
            Constants.LOG.warn("Tried to send command, while local player is null");
        }
    }

    public static String sanitizeDefaultMinecraftCommand(String dirty) {
        // Both "/say hi" and "say hi" become "minecraft:say hi".
        if (dirty.startsWith("/")) {
            dirty = dirty.substring(1);
        }
        return minecraftCommandPrefix + dirty;
    }

    public static void sendMinecraftCommand(String commandText) {
        // Unlike the sanitized variant, a leading slash is not removed here.
        sendCommand(minecraftCommandPrefix + commandText);
    }

    public static void sendSanitizedMinecraftCommand(String commandText) {
        sendCommand(sanitizeDefaultMinecraftCommand(commandText));
    }

    public static void setGameRule(GameRules.Key<?> gamerule, boolean desiredStatus) {
        setGameRule(gamerule.getId(), desiredStatus);
    }

    public static void setGameRule(String gamerule, boolean desiredStatus) {
        // For example, keepInventory with true sends "minecraft:gamerule keepInventory true".
        sendMinecraftCommand("gamerule " + gamerule + " " + desiredStatus);
    }

    public static void setGameRules(boolean desiredStatus, String... gamerules) {
        for (String rule : gamerules) {
            // Each rule is sent as its own command without the namespace prefix.
            sendCommand("gamerule " + rule + " " + desiredStatus);
        }
    }

    public static boolean isPlayerOperator() {
        LocalPlayer player = localPlayer.get();
        // Level 2 is the permission level checked here; a missing player counts as not an
        // operator.
        return player != null && player.hasPermissions(2);
    }

    public static void safeVoidRunner(ThrowingRunnable toCall) {
        try {
            toCall.run();
        } catch (Exception ex) {
            Constants.LOG.error("Exception occured", ex);
        }
    }

    public static void safeSilentVoidRunner(ThrowingRunnable toCall) {
        try {
            toCall.run();
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns null when the function throws; ThrowingFunction declares no checked exceptions, so
     * only unchecked ones reach this catch.
     */
    public static <T, U> U safeSilentFunctionRunner(ThrowingFunction<T, U> function, T param) {
        try {
            return function.run(param);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static <T> void safeSilentVoidIterator(ThrowingConsumer<T> toCall, T... values) {
        safeSilentVoidIterator(toCall, Arrays.asList(values));
    }

    /**
     * Stops at the first failing value without logging; values already processed are not undone.
     */
    public static <T> void safeSilentVoidIterator(ThrowingConsumer<T> toCall, List<T> values) {
        try {
            for (T value : values) {
                toCall.run(value);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Same single-try loop as the silent iterator, but the exception that ends the loop is logged.
     */
    public static <T> void safeVoidIterator(ThrowingConsumer<T> toCall, List<T> values) {
        try {
            for (T value : values) {
                toCall.run(value);
            }
        } catch (Exception ex) {
            Constants.LOG.error("Exception occurred", ex);
        }
    }

    public static <T> T safeRunner(RetThrowingRunnable<T> toCall) {
        // Failures are logged and yield null.
        return safeRunner(toCall, null);
    }

    public static <T> T safeRunner(RetThrowingRunnable<T> toCall, T defaultValue) {
        try {
            return toCall.run();
        } catch (Exception ex) {
            Constants.LOG.error("Exception occured", ex);
            return defaultValue;
        }
    }

    public static <T> T safeSilentRunner(RetThrowingRunnable<T> toCall, T defaultValue) {
        try {
            return toCall.run();
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    public static boolean deleteFile(File file) {
        // Returns true only when the file existed and was deleted; a missing file, a failed delete
        // or an exception all give false.
        return Boolean.TRUE.equals(safeRunner(() -> {
            if (file.exists() && file.delete()) return true;
            Constants.LOG.info("Failed to delete file {}", file.getAbsolutePath());
            return false;
        }));
    }

    public static <T> T fromJson(String input, Class<T> cast) {
        // Malformed JSON is logged and gives null, so callers must handle a null result.
        return safeRunner(() -> json.fromJson(input, cast), null);
    }


    @FunctionalInterface
    public interface RetThrowingRunnable<T> {
        /**
         * Lets value-returning lambdas throw checked exceptions into the safe runners.
         */
        T run() throws Exception;
    }

    @FunctionalInterface
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    @FunctionalInterface
    public interface ThrowingConsumer<T> {
        void run(T in) throws Exception;
    }

    @FunctionalInterface
    public interface ThrowingFunction<T, U> {
        U run(T in);
    }
}
