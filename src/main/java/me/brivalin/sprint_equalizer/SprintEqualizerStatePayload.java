/*
 * Carries one player's id and enabled flag from server to client; decode must read the fields in
 * the order encode writes them, UUID first and then boolean.
 */
package me.brivalin.sprint_equalizer;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

public record SprintEqualizerStatePayload(UUID playerId, boolean enabled) {
    public static void encode(SprintEqualizerStatePayload payload, FriendlyByteBuf buffer) {
        buffer.m_130077_(payload.playerId());
        buffer.writeBoolean(payload.enabled());
    }

    public static SprintEqualizerStatePayload decode(FriendlyByteBuf buffer) {
        return new SprintEqualizerStatePayload(buffer.m_130259_(), buffer.readBoolean());
    }
}
