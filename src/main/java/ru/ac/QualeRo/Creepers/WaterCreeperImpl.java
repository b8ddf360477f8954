/*
 * Spawns an ignited water-named creeper near the player, waits, then fills the air around every
 * creeper tagged water_creeper with water. Both commands pass through CreeperUtils.formatCommand
 * with the same chosen position.
 */
package ru.ac.QualeRo.Creepers;

import net.minecraft.core.BlockPos;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utils;

public class WaterCreeperImpl implements IChaosBlock {
  public static final WaterCreeperImpl INSTANCE = new WaterCreeperImpl();

  private static final String spawnCommand = ChaosDataBase.summonGenerateOfNearIgnitedCreeper("\ud83d\udca7", "water_creeper");
  private static final String waterFillCommand = "execute at @e[tag=water_creeper] run fill ~-5 ~-3 ~-5 ~5 ~3 ~5 minecraft:water replace air";

  @Override
  public void run(EventDataFromApp event) throws Exception {
    // Picks an air block within 4, 3, 4 blocks of the player, or BlockPos.ZERO if none is found.
    final BlockPos coordinates = ChaosUtils.getEmptySpacesAroundPlayerOfSingle(4, 3, 4);
    Utils.sendCommand(CreeperUtils.formatCommand(spawnCommand, event, coordinates));
    // Blocks the calling thread for 2.5 s. The water fill then runs wherever tagged creepers are
    // at that moment and replaces only air in an 11x7x11 box.
    Thread.sleep(2500);
    Utils.sendCommand(CreeperUtils.formatCommand(waterFillCommand, event, coordinates));
  }
}
