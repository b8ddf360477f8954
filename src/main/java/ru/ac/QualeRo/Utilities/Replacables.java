package ru.ac.QualeRo.Utilities;

public class Replacables {
  //<editor-fold desc="NBT entry">
  public static class NbtTags {
    /**
     * Both snippets wrap the value in double quotes, so values must already be escaped for quoted
     * NBT.
     */
    public static final String type = "Type:\"%s\"";
    public static final String customName = "CustomName:\"%s\"";

    public static String ofType(String desiredType) {
      return type.formatted(desiredType);
    }

    public static String ofCustomName(String name) {
      return customName.formatted(name);
    }

    /**
     * The name is the literal %name% token, which formatCommand replaces later.
     */
    public static String ofReplacableCustomName() {
      return customName.formatted(subscriberName);
    }
  }
  //</editor-fold desc="NBT entry">

  public static final String targetKey = "%target%";

  //<editor-fold desc="Ex. command random pos, random pos closest">
  public static final String randomPos = "%rand_pos%";
  /**
   * "%rand_pos%" is not a substring of this key, so replacing either one never touches the other.
   */
  public static final String randomPosAround = "%rand_pos_around%";
  //</editor-fold desc="Ex. command random pos, random pos closest">

  //<editor-fold desc="Ex. command to me">
  public static final String subscriberName = "%name%";
  //</editor-fold desc="Ex. command to me">
}
