package ru.ac.renbeto.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.ac.minenex.ChaosStore.ChaosEventsPipe;

@Mixin(Player.class)
public class PlayerJumpMixin {
    /**
     * Static, so one toggle is shared by every Player instance. It starts false, so jumps 1, 3 and
     * 5 are forwarded.
     */
    @Unique
    private static boolean oddJump = false;

    @Inject(at = @At("HEAD"), method = "jumpFromGround")
    public void onJumpFromGround(CallbackInfo ci) {
        // Runs before the jump is applied. Only the client's own player counts, not the integrated
        // server's player with the same UUID.
        if ((Object) this == Minecraft.getInstance().player) {
            // only every second jump of the local player is forwarded
            oddJump = !oddJump;
            if (oddJump) {
                ChaosEventsPipe.INSTANCE.onLocalPlayerJump();
            }
        }
    }
}
