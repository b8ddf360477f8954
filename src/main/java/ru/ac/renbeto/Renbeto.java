package ru.ac.renbeto;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;

import ru.ac.minenex.ChaosStore.ChaosEventsPipe;

@Mod(Constants.MOD_ID)
public class Renbeto {

    public Renbeto(IEventBus modEventBus) {

        // This method is invoked by the NeoForge mod loader when it is ready
        // to load your mod. You can access NeoForge and Common code in this
        // project.

        NeoForge.EVENT_BUS.register(this);

        // Use NeoForge to bootstrap the Common mod.
        CommonClass.init();
    }

    @SubscribeEvent
    public void onJoinServer(EntityJoinLevelEvent event) {
        // The join event fires for every entity. Only the client's own player passes, because
        // isLocalPlayer is false for server-side players, even in singleplayer.
        if (event.getEntity() instanceof Player p) {
            if (p.isLocalPlayer()) {
                ChaosEventsPipe.INSTANCE.onClientPlayerJoinServer();
            }
        }
    }

    @SubscribeEvent
    public void onEntityLeave(EntityLeaveLevelEvent event) {
        // Same filter as the join handler, so only the local player's departure reaches the pipe.
        if (event.getEntity() instanceof Player player) {
            if (player.isLocalPlayer()) {
                ChaosEventsPipe.INSTANCE.onPlayerLeave();
            }
        }
    }
}
