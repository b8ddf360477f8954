// Stand-in for the game around the mod (the game and NeoForge are hosts, not rebuilt): a
// singleplayer world with the local player, a few hostile mobs and a passive entity.
// It constructs the mod as NeoForge does, posts the local player's join, runs until its standard
// input ends, then posts the player's leave.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;

import ru.ac.renbeto.Renbeto;

public class Game {
    public static void main(String[] args) throws Exception {
        LocalPlayer player = enterWorld();
        new Renbeto(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (in.readLine() != null) {
            // the world runs until standard input ends
        }
        NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(player));
    }

    /** Opens a new singleplayer world with a new local player, a passive entity and three hostile mobs. */
    public static LocalPlayer enterWorld() {
        Minecraft game = Minecraft.getInstance();
        LocalPlayer player = new LocalPlayer();
        game.level = new ClientLevel();
        game.singleplayerServer = new IntegratedServer();
        game.player = player;
        game.level.entities.add(player);
        game.level.entities.add(new Entity());
        for (int i = 0; i < 3; i++) {
            game.level.entities.add(new Monster());
        }
        return player;
    }
}
