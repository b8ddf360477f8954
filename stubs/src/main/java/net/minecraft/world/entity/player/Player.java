// Stand-in for the game's player (host program, not rebuilt). A player on the server side, or
// another player, is not the local one.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public volatile boolean creative;

    public boolean isLocalPlayer() {
        return false;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isCreative() {
        return creative;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        inventory.items.remove(stack);
        System.out.println("[game] dropped " + stack);
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
    }
}
