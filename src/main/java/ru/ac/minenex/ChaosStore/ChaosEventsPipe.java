/*
 * Dispatch point that platform hooks call into for game events; most handlers are empty, and only
 * the local player's join does work. A join starts an async check that the player's entity id
 * differs from the last one handled. For a new id it records the id, schedules gamerule setup
 * after a delay and asks ChaosTricksWSLib to reconnect.
 */
package ru.ac.minenex.ChaosStore;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import ru.ac.Renvatec.ChaosTricksWSLib;
import ru.ac.QualeRo.Utils;
import ru.ac.minenex.ChaosMod;
import ru.ac.renbeto.Constants;

public class ChaosEventsPipe {
    public static final ChaosEventsPipe INSTANCE = new ChaosEventsPipe();

    private ChaosEventsPipe() {
    }

    public void onServerTick() {

    }

    public void onClientTick() {

    }

    public void onLocalPlayerJump() {

    }

    public void onRenderTick() {

    }


    public void onAttributeCreation() {

    }

    public void onPlayerTick() {

    }

    public void onPlayerLeave() {

    }

    /**
     * Entity id of the last local player handled, where -1 means none yet. It is volatile because
     * pool threads read and write it.
     */
    public volatile int lastPlayerId = -1;

    //Todo: нужно проверить не на мультиплеерном ли сервере
    public void onClientPlayerJoinServer() {
        CompletableFuture.runAsync(() -> {
            Utils.safeSilentVoidRunner(() -> {
                LocalPlayer localPlayer = Minecraft.getInstance().player;

                // A repeated join for the same entity id is ignored, so setup runs once per new
                // player entity. For example, id 57 arriving after lastPlayerId 57 does nothing.
                if (localPlayer != null && (localPlayer.getId() != lastPlayerId)) {

                    Constants.LOG.info("Player joined server request hit!");

                    lastPlayerId = localPlayer.getId();

                    CompletableFuture.runAsync(() -> {
                        Utils.safeVoidRunner(() -> {
                            // The 2.5 second wait runs in its own task, so the reconnect below is
                            // not held back by it.
                            Thread.sleep(2500);
                            ChaosMod.INSTANCE.setGamerules();
                        });
                    });

                    ChaosTricksWSLib.INSTANCE.reconnect();

                }
            });
        });
    }
}
