/*
 * Fills placeholder tokens in command templates before they are sent. The target key becomes the
 * affected-players setting, and the name token becomes the event's escaped username. The two
 * position tokens become space-separated coordinates.
 */
package ru.ac.QualeRo.Creepers;

import net.minecraft.core.BlockPos;

import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.QualeRo.Utilities.ChaosUtils;
import ru.ac.QualeRo.Utilities.Replacables;
import ru.ac.minenex.Settings.SettingsManager;

public class CreeperUtils {
  public static String formatCommand(String command, EventDataFromApp event, BlockPos position) {
    String out = command.replace(Replacables.targetKey, SettingsManager.INSTANCE.get().getAffectedPlayers())
          .replace(Replacables.subscriberName, escapeQuoted(event.username()));
    // The contains check skips the random draw when the token is absent; replace puts the same
    // random position into every occurrence.
    if (out.contains(Replacables.randomPos))
      out = out.replace(Replacables.randomPos, ChaosUtils.toCoordinates(ChaosUtils.getRandomBlockPos()));
    // With a null position this token is left in the command text unchanged.
    if (out.contains(Replacables.randomPosAround) && position != null)
      out = out.replace(Replacables.randomPosAround, ChaosUtils.toCoordinates(position));
    return out;
  }

  private static String escapeQuoted(String value) {
    if (value == null)
      return null;
    // Backslashes are doubled first so the ones added before quotes are not doubled again, e.g.
    // a"b becomes a\"b; line breaks are dropped.
    return value.replace("\\", "\\\\")
          .replace("\"", "\\\"")
          .replace("\r", "")
          .replace("\n", "");
  }
}
