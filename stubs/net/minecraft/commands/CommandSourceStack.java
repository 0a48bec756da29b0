// Stands in for Minecraft's CommandSourceStack: a player, and where replies go, marked success or not.
package net.minecraft.commands;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_, BiConsumer<Component, Boolean> output) {
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get(), true);
    }

    public void m_81352_(Component message) {
        output.accept(message, false);
    }
}
