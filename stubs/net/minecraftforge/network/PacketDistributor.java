// Stands in for Forge's PacketDistributor: there is one client here, which gets every message.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketDistributor<T> with(Supplier<T> target) {
        return this;
    }
}
