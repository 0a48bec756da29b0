/*
 * Handles the sprintequalizer command. The bare form reports status, and the on, off and toggle
 * forms change the caller's stored preference. A successful change updates the server-side
 * movement modifier, syncs the result to the caller's client, then echoes the new state. Each
 * handler returns 1 on success and 0 on a refused change.
 */
package me.brivalin.sprint_equalizer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class SprintEqualizerCommand {
    private SprintEqualizerCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("sprintequalizer")
                .executes(context -> showStatus(context.getSource()))
                .then(Commands.m_82127_("on")
                        .executes(context -> setEnabled(context.getSource(), true)))
                .then(Commands.m_82127_("off")
                        .executes(context -> setEnabled(context.getSource(), false)))
                .then(Commands.m_82127_("toggle")
                        .executes(context -> toggle(context.getSource()))));
    }

    /**
     * Returns 1 even when the mod is globally off, since reporting that is still a successful
     * query; otherwise it reports the effective state, which is true whenever player toggling is
     * disallowed.
     */
    private static int showStatus(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        if (!SprintEqualizerConfig.enabled) {
            source.m_288197_(() -> Component.m_237113_("Sprint Equalizer is disabled globally by the server."), false);
            return 1;
        }
        sendPersonalStatus(source, SprintEqualizerPlayerState.isEffectiveServerEnabled(player));
        return 1;
    }

    /**
     * Flips the stored preference rather than the effective state; when toggling is disallowed,
     * setEnabled refuses anyway.
     */
    private static int toggle(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        return setEnabled(source, !SprintEqualizerPlayerState.isServerPreferenceEnabled(player));
    }

    private static int setEnabled(CommandSourceStack source, boolean enabled) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        if (!SprintEqualizerConfig.enabled) {
            source.m_81352_(Component.m_237113_("Sprint Equalizer is disabled globally by the server."));
            return 0;
        }

        if (!SprintEqualizerConfig.allowPlayerToggle) {
            source.m_81352_(Component.m_237113_("Personal Sprint Equalizer switching is disabled by the server."));
            return 0;
        }

        // A false return means the disable marker was neither present nor added, so nothing is
        // refreshed or synced.
        if (!SprintEqualizerPlayerState.setServerPreference(player, enabled)) {
            source.m_81352_(Component.m_237113_("Could not save your Sprint Equalizer preference."));
            return 0;
        }

        // Refreshing before the sync makes the server's modifier match what the client is told,
        // and the change applies at once instead of waiting for another refresh.
        SprintEqualizerMovement.refreshGroundSprintModifier(player);
        SprintEqualizerNetwork.sync(player);
        sendPersonalStatus(source, enabled);
        return 1;
    }

    private static void sendPersonalStatus(CommandSourceStack source, boolean enabled) {
        source.m_288197_(
                () -> Component.m_237113_("Sprint Equalizer is " + (enabled ? "enabled" : "disabled") + " for you."),
                false);
    }
}
