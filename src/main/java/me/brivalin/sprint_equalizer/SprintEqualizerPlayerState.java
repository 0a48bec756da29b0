/*
 * Decides whether a player gets the boost. On the server this comes from the global config plus a
 * disable marker stored under DISABLED_TAG. On the client it comes from a cached id and flag that
 * applyClientState sets and resetClientState clears.
 */
package me.brivalin.sprint_equalizer;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public final class SprintEqualizerPlayerState {
    private static final String DISABLED_TAG = "sprint_equalizer_disabled";

    private static volatile UUID clientPlayerId;
    private static volatile boolean clientEnabled;

    private SprintEqualizerPlayerState() {
    }

    public static boolean shouldManageMovement(Player player) {
        // On the server every player is managed. On the client only the player whose id came
        // from the last applied sync is managed.
        if (!player.m_9236_().m_5776_()) {
            return true;
        }

        UUID localPlayerId = clientPlayerId;
        return localPlayerId != null && localPlayerId.equals(player.m_20148_());
    }

    public static boolean isEnabledFor(Player player) {
        if (!SprintEqualizerConfig.enabled || !shouldManageMovement(player)) {
            return false;
        }

        return player.m_9236_().m_5776_() ? clientEnabled : isEffectiveServerEnabled(player);
    }

    public static boolean isServerPreferenceEnabled(Player player) {
        return !player.m_19880_().contains(DISABLED_TAG);
    }

    /**
     * Example: with allowPlayerToggle false the marker is ignored and this returns true; with it
     * true, a player carrying the marker gets false.
     */
    public static boolean isEffectiveServerEnabled(Player player) {
        return !SprintEqualizerConfig.allowPlayerToggle || isServerPreferenceEnabled(player);
    }

    public static boolean setServerPreference(Player player, boolean enabled) {
        if (enabled) {
            player.m_20137_(DISABLED_TAG);
            return true;
        }

        // Disabling counts as success when the marker is already present; otherwise the result of
        // m_20049_ decides.
        return player.m_19880_().contains(DISABLED_TAG) || player.m_20049_(DISABLED_TAG);
    }

    public static void copyServerPreference(Player original, Player replacement) {
        // Only the disabled case is copied; an enabled original leaves the replacement untouched.
        if (!isServerPreferenceEnabled(original)) {
            replacement.m_20049_(DISABLED_TAG);
        }
    }

    public static void applyClientState(Player player, boolean enabled) {
        // Both fields are set before the refresh because it reads them through
        // shouldManageMovement and isEnabledFor.
        clientPlayerId = player.m_20148_();
        clientEnabled = enabled;
        SprintEqualizerMovement.refreshGroundSprintModifier(player);
    }

    public static void resetClientState() {
        clientPlayerId = null;
        clientEnabled = false;
    }
}
