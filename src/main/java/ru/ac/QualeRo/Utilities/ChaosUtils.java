/*
 * Finds air blocks in a box around the local player and produces random world positions and their
 * command-text form. Both box searches round the player's position, scan shuffled X and Z offsets
 * and go through Y from top to bottom. One collects every air block into a set; the other returns
 * the first one it finds. chaosRandom is shared with callers that need random values.
 */
package ru.ac.QualeRo.Utilities;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

import ru.ac.QualeRo.Utils;
import ru.ac.renbeto.Constants;

public class ChaosUtils {
  public static final SecureRandom chaosRandom = new SecureRandom();

  public static Set<BlockPos> getEmptySpacesAroundPlayer(int deltaX, int deltaY, int deltaZ) {
    BlockPos position = Utils.round(Minecraft.getInstance().player.position());
    Set<BlockPos> out = new HashSet<>();

    // The result is a set, so this shuffling changes only the order in which blocks are checked,
    // not which ones are returned.
    List<Integer> _x = new ArrayList<>(IntStream.rangeClosed(-deltaX, deltaX).mapToObj(i -> i).toList()); Collections.shuffle(_x);
    // Reversing gives top-down order, e.g. 3, 2, ..., -3 for deltaY 3.
    List<Integer> _y = new ArrayList<>(IntStream.rangeClosed(-deltaY, deltaY).mapToObj(i -> i).toList()); Collections.reverse(_y);
    List<Integer> _z = new ArrayList<>(IntStream.rangeClosed(-deltaZ, deltaZ).mapToObj(i -> i).toList()); Collections.shuffle(_z);

    for (int dX : _x)
      for (int dY : _y)
        for (int dZ : _z) {
          var tmpBlockPos = position.offset(dX, dY, dZ);
          try {
            if (Minecraft.getInstance().level.getBlockState(tmpBlockPos).isAir())
              out.add(tmpBlockPos);
          } catch (Exception ex) {
            // A failed block lookup is reported and that offset is skipped, so the scan continues.
            Constants.fireException(ex);
          }
        }

    return out;
  }

  /**
   * Returns the first air block in a random X column, highest Y first. With deltas 4, 3, 4, at
   * most 9*7*9 = 567 blocks are checked.
   */
  public static BlockPos getEmptySpacesAroundPlayerOfSingle(int deltaX, int deltaY, int deltaZ) {
    BlockPos position = Utils.round(Minecraft.getInstance().player.position());

    List<Integer> _x = new ArrayList<>(IntStream.rangeClosed(-deltaX, deltaX).mapToObj(i -> i).toList()); Collections.shuffle(_x);
    List<Integer> _y = new ArrayList<>(IntStream.rangeClosed(-deltaY, deltaY).mapToObj(i -> i).toList()); Collections.reverse(_y);
    List<Integer> _z = new ArrayList<>(IntStream.rangeClosed(-deltaZ, deltaZ).mapToObj(i -> i).toList()); Collections.shuffle(_z);

    for (int dX : _x)
      for (int dY : _y)
        for (int dZ : _z) {
          var tmpBlockPos = position.offset(dX, dY, dZ);
          try {
            if (Minecraft.getInstance().level.getBlockState(tmpBlockPos).isAir())
              return tmpBlockPos;
          } catch (Exception ex) {
            Constants.fireException(ex);
          }
        }

    // Callers cannot tell this fallback apart from a real air block at the origin.
    return BlockPos.ZERO;
  }

  public static int nextRandomIntWithinWorldBounds() {
    // The upper bound is exclusive, so values run from -30,000,000 to 29,999,999;
    // getRandomBlockPos uses this range for all three axes, Y included.
    return ChaosUtils.chaosRandom.nextInt(-30_000_000, 30_000_000);
  }

  public static BlockPos getRandomBlockPos() {
    return new BlockPos(
          ChaosUtils.nextRandomIntWithinWorldBounds(),
          ChaosUtils.nextRandomIntWithinWorldBounds(),
          ChaosUtils.nextRandomIntWithinWorldBounds()
    );
  }

  public static String toCoordinates(BlockPos pos) {
    // Space-separated form for command arguments, e.g. (1, -2, 3) gives "1 -2 3".
    return pos.getX() + " " + pos.getY() + " " + pos.getZ();
  }
}
