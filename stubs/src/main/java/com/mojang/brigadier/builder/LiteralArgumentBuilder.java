// Stand-in for brigadier's literal node builder (ships with the game, not served): holds the name.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
