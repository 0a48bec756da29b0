/*
 * On the client, copies each config payload from the server into the shared config and the
 * player's own toggle state, then restores defaults when the connection ends.
 */
package me.brivalin.sprint_equalizer.client;

import me.brivalin.sprint_equalizer.SprintEqualizerConfig;
import me.brivalin.sprint_equalizer.SprintEqualizerConfigPayload;
import me.brivalin.sprint_equalizer.SprintEqualizerPlayerState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class SprintEqualizerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                SprintEqualizerConfigPayload.TYPE,
                (payload, context) -> {
                    SprintEqualizerConfig.apply(
                            payload.enabled(),
                            payload.allowPlayerToggle(),
                            payload.groundSprintMultiplier(),
                            payload.jumpImpulseMultiplier()
                    );
                    // The per-player flag is not part of the shared config, so it is applied to
                    // the receiving player in a separate call.
                    SprintEqualizerPlayerState.applyClientState(context.player(), payload.playerEnabled());
                }
        );

        // Server settings only apply for the current connection
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> {
            // Both the shared config and the player state are cleared, so the next connection runs
            // on defaults until its server sends a payload.
            SprintEqualizerConfig.resetToDefaults();
            SprintEqualizerPlayerState.resetClientState();
        });
    }
}
