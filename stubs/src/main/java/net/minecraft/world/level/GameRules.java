// Stand-in for the game's game rules (host program, not rebuilt): the rule key and its id.
package net.minecraft.world.level;

public class GameRules {
    public static final class Key<T> {
        private final String id;

        public Key(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
