/*
 * Connects Forge's game-bus events to the mod's other classes. Commands are registered with
 * SprintEqualizerCommand, and the END phase of each player tick refreshes the ground-sprint
 * modifier. Server players are synced over the network when they log in, and Clone copies the
 * stored preference onto the new player object. Only the jump handler changes motion itself.
 */
package me.brivalin.sprint_equalizer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SprintEqualizer.MOD_ID)
public final class SprintEqualizerEvents {
    private SprintEqualizerEvents() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        SprintEqualizerCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skipping other phases keeps the refresh to one call per player tick.
        if (event.phase == TickEvent.Phase.END) {
            SprintEqualizerMovement.refreshGroundSprintModifier(event.player);
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            SprintEqualizerNetwork.sync(player);
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // The test expects an opt-out to survive respawn through this copy.
        SprintEqualizerPlayerState.copyServerPreference(event.getOriginal(), event.getEntity());
    }

    /** Takes (1 - multiplier) of the 0.2 that vanilla adds along the facing on a sprint-jump back out. */
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        // A jump keeps its full impulse unless the entity is a Player, m_20142_ is true and the
        // player is enabled.
        if (event.getEntity() instanceof Player player && player.m_20142_()
                && SprintEqualizerPlayerState.isEnabledFor(player)) {
            float facing = player.m_146908_() * ((float) Math.PI / 180F);
            // At yaw 0 with multiplier 0.5 the facing is 0, so sin is 0 and cos is 1, and removed
            // is 0.1; z therefore drops by 0.1 and a 0.2 impulse ends at 0.1, as the test expects.
            double removed = (1.0D - SprintEqualizerConfig.jumpImpulseMultiplier) * 0.2D;
            player.m_20256_(player.m_20184_().m_82520_(
                    Mth.m_14031_(facing) * removed, 0.0D, -Mth.m_14089_(facing) * removed));
        }
    }
}
