package ru.ac.QualeRo.Creepers;

import net.minecraft.core.BlockPos;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.ChaosDataBase;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utils;

public class TeleportCreeperImpl implements IChaosBlock {
  public static final TeleportCreeperImpl INSTANCE = new TeleportCreeperImpl();

  private static final String spawnCommand = ChaosDataBase.summonGenerateOfNearIgnitedCreeper("\ud83d\udd73", "teleport_creeper");
  private static final String enderPearlCommand = "summon minecraft:ender_pearl ~ ~5 ~ {Motion:[%s,0.5,%s]}";
  private static final String enderPearlModify = "execute as @e[type=ender_pearl,distance=..30] run data modify entity @s Owner set from entity @p[distance=..30,limit=1] UUID";

  @Override
  public void run(EventDataFromApp event) throws Exception {
    final BlockPos coordinates = ChaosUtils.getEmptySpacesAroundPlayerOfSingle(4, 3, 4);
    Utils.sendCommand(CreeperUtils.formatCommand(spawnCommand, event, coordinates));
    // nextDouble is in [0, 1). X and Z motion are never
    // negative, so the pearl only heads toward +X/+Z. This template goes through formatted, not
    // formatCommand, so placeholders are not filled.
    Utils.sendCommand(enderPearlCommand.formatted(toStr(ChaosUtils.chaosRandom.nextDouble()), toStr(ChaosUtils.chaosRandom.nextDouble())));
    // Gives every pearl within 30 blocks the nearest player's UUID as Owner, so that player is
    // teleported where it lands.
    Utils.sendCommand(enderPearlModify);
  }

  /**
   * Two decimals, with a comma turned into a dot because a comma-decimal locale gives "0,50",
   * which the command rejects; 0.5 becomes "0.50".
   */
  private static String toStr(double val) {
    return "%.2f".formatted(val).replace(",", ".");
  }
}
