/*
 * Kills each entity the client level is rendering that Utils.isHostileToPlayer flags, with one
 * kill command per entity addressed by its UUID. The explode instance first summons TNT on each of
 * them.
 */
package ru.ac.QualeRo.ChaosBlocks;

import net.minecraft.client.Minecraft;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utils;

public class KillAllMonstersBlock implements IChaosBlock {
	public static final KillAllMonstersBlock INSTANCE_NO_EXPLODE = new KillAllMonstersBlock(false);
	public static final KillAllMonstersBlock INSTANCE_EXPLODE = new KillAllMonstersBlock(true);

	private final boolean explode;

	public KillAllMonstersBlock(boolean shouldExplode) {
		this.explode = shouldExplode;
	}

	@Override
	public void run(EventDataFromApp object) throws Exception {
		Minecraft.getInstance().level.entitiesForRendering().forEach(entity -> {
			if (Utils.isHostileToPlayer(entity)) {
				if (explode)
					Utils.sendCommand("execute as " + entity.getUUID() + " at @s run summon minecraft:tnt ~ ~ ~ {fuse:1}");
				Utils.sendCommand("execute as " + entity.getUUID() + " run kill @s");
			}
		});
	}
}
