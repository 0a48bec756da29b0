/*
 * Sends the server's sprint settings and one player's own toggle to a client as a custom payload,
 * serialized field by field under a fixed channel id.
 */
package me.brivalin.sprint_equalizer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SprintEqualizerConfigPayload(
        boolean enabled,
        boolean allowPlayerToggle,
        double groundSprintMultiplier,
        double jumpImpulseMultiplier,
        boolean playerEnabled
) implements CustomPacketPayload {
    /**
     * Client and server must use this same namespace and path, or packets will not reach the
     * receiver.
     */
    public static final Type<SprintEqualizerConfigPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("sprint_equalizer", "config")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, SprintEqualizerConfigPayload> STREAM_CODEC = CustomPacketPayload.codec(
            (payload, buffer) -> {
                // Fields carry no tags, so this write order must match the reader's constructor
                // order, and a new field goes at the same position in both.
                buffer.writeBoolean(payload.enabled);
                buffer.writeBoolean(payload.allowPlayerToggle);
                buffer.writeDouble(payload.groundSprintMultiplier);
                buffer.writeDouble(payload.jumpImpulseMultiplier);
                buffer.writeBoolean(payload.playerEnabled);
            },
            buffer -> new SprintEqualizerConfigPayload(
                    buffer.readBoolean(),
                    buffer.readBoolean(),
                    buffer.readDouble(),
                    buffer.readDouble(),
                    buffer.readBoolean()
            )
    );

    @Override
    public Type<SprintEqualizerConfigPayload> type() {
        return TYPE;
    }
}
