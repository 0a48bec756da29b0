/*
 * Owns the mod's one channel and message, which carry a player's effective enabled state from
 * server to client. sync builds the payload and sends it to that player only; on the client,
 * handleClient runs on the main thread, resolves the player by id in the client level and passes
 * the flag to SprintEqualizerPlayerState.
 */
package me.brivalin.sprint_equalizer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class SprintEqualizerNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks require the exact string "1", so a peer reporting any other value
     * fails them.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(SprintEqualizer.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));

    private SprintEqualizerNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(
                        SprintEqualizerStatePayload.class,
                        0,
                        NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SprintEqualizerStatePayload::encode)
                .decoder(SprintEqualizerStatePayload::decode)
                .consumerMainThread((payload, context) -> handleClient(payload))
                .add();
    }

    /**
     * Sends the effective value, so a player carrying the disable marker still receives true while
     * player toggling is disallowed.
     */
    public static void sync(ServerPlayer player) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SprintEqualizerStatePayload(
                        player.m_20148_(),
                        SprintEqualizerPlayerState.isEffectiveServerEnabled(player)));
    }

    private static void handleClient(SprintEqualizerStatePayload payload) {
        LogicalSidedProvider.CLIENTWORLD.get(LogicalSide.CLIENT).ifPresent(level -> {
            Player player = level.m_46003_(payload.playerId());
            // If the level or player is unavailable, the update is dropped and the client cache
            // keeps its previous values.
            if (player != null) {
                SprintEqualizerPlayerState.applyClientState(player, payload.enabled());
            }
        });
    }
}
