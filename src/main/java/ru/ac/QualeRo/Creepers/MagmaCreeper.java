/*
 * Spawns an ignited magma-named creeper near the player, waits, then fills the air around every
 * creeper tagged magma_creeper with lava. Both commands pass through CreeperUtils.formatCommand
 * with the same chosen position.
 */
package ru.ac.QualeRo.Creepers;

import net.minecraft.core.BlockPos;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utils;

public class MagmaCreeper implements IChaosBlock {
  public static final MagmaCreeper INSTANCE = new MagmaCreeper();

  private static final String spawnCommand = ChaosDataBase.summonGenerateOfNearIgnitedCreeper("\ud83c\udf0b", "magma_creeper");
  private static final String lavaFillCommand = "execute at @e[tag=magma_creeper] run fill ~-4 ~-3 ~-4 ~4 ~3 ~4 minecraft:lava replace air";

  @Override
  public void run(EventDataFromApp event) throws Exception {
    // Picks an air block within 4, 3, 4 blocks of the player, or BlockPos.ZERO if none is found.
    BlockPos coordinates = ChaosUtils.getEmptySpacesAroundPlayerOfSingle(4, 3, 4);
    Utils.sendCommand(CreeperUtils.formatCommand(spawnCommand, event, coordinates));
    // Blocks the calling thread for 2.5 s. The lava fill then runs at wherever tagged creepers are
    // at that moment and replaces only air in a 9x7x9 box.
    Thread.sleep(2500);
    Utils.sendCommand(CreeperUtils.formatCommand(lavaFillCommand, event, coordinates));
  }
}
