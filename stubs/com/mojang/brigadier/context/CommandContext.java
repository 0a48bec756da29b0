// Stands in for Brigadier's CommandContext: only the source that runs the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
