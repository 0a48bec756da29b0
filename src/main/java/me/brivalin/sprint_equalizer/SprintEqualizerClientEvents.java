/*
 * Clears the client-side cache on both login and logout, so a player id and flag synced during one
 * connection are never applied in the next until a new sync arrives.
 */
package me.brivalin.sprint_equalizer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SprintEqualizer.MOD_ID, value = Dist.CLIENT)
public final class SprintEqualizerClientEvents {
    private SprintEqualizerClientEvents() {
    }

    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        SprintEqualizerPlayerState.resetClientState();
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        SprintEqualizerPlayerState.resetClientState();
    }
}
