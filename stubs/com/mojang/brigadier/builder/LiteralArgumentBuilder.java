// Stands in for Brigadier's LiteralArgumentBuilder; here it is also the node of the command tree.
package com.mojang.brigadier.builder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // A second child with the same literal replaces the first here, where Brigadier merges
        // them.
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> find(List<String> words) {
        if (words.isEmpty()) {
            return command;
        }
        LiteralArgumentBuilder<S> child = children.get(words.get(0));
        return child == null ? null : child.find(words.subList(1, words.size()));
    }
}
