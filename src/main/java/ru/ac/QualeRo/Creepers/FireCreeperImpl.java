/*
 * Spawns an ignited fire-named creeper near the player, waits, then fills the air around every
 * creeper tagged fire_creeper with fire. Both commands pass through CreeperUtils.formatCommand
 * with the same chosen position.
 */
package ru.ac.QualeRo.Creepers;

import net.minecraft.core.BlockPos;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utils;

public class FireCreeperImpl implements IChaosBlock {
  public static final FireCreeperImpl INSTANCE = new FireCreeperImpl();

  private static final String spawnCommand = ChaosDataBase.summonGenerateOfNearIgnitedCreeper("\ud83d\udd25", "fire_creeper");
  private static final String fireFillCommand = "execute at @e[tag=fire_creeper] run fill ~-5 ~-3 ~-5 ~5 ~3 ~5 minecraft:fire replace air";

  @Override
  public void run(EventDataFromApp event) throws Exception {
    // Picks an air block within 4, 3, 4 blocks of the player, or BlockPos.ZERO if none is found.
    final BlockPos coordinates = ChaosUtils.getEmptySpacesAroundPlayerOfSingle(4, 3, 4);
    Utils.sendCommand(CreeperUtils.formatCommand(spawnCommand, event, coordinates));
    // Blocks the calling thread for 2.5 s. The fill then runs wherever tagged creepers are at that
    // moment and replaces only air in an 11x7x11 box.
    Thread.sleep(2500);
    Utils.sendCommand(CreeperUtils.formatCommand(fireFillCommand, event, coordinates));
  }
}
