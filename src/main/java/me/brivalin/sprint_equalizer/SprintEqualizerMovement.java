/*
 * Keeps one speed-attribute modifier, keyed by a fixed UUID, in line with a player's sprint state
 * and enablement; callers re-run the refresh whenever either may have changed.
 */
package me.brivalin.sprint_equalizer;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class SprintEqualizerMovement {
    public static final UUID GROUND_SPRINT_MODIFIER_ID = UUID.fromString("2b337f75-4af1-4f19-93d9-d9c3a2b70f62");

    private SprintEqualizerMovement() {
    }

    public static void refreshGroundSprintModifier(Player player) {
        // On the client this returns early for every player except the synced one.
        if (!SprintEqualizerPlayerState.shouldManageMovement(player)) {
            return;
        }

        AttributeInstance movementSpeed = player.m_21051_(Attributes.f_22279_);
        if (movementSpeed == null) {
            return;
        }

        movementSpeed.m_22120_(GROUND_SPRINT_MODIFIER_ID);

        if (player.m_20142_() && SprintEqualizerPlayerState.isEnabledFor(player)) {
            // MULTIPLY_TOTAL scales the final value by one plus the amount, so the default
            // multiplier 1.26983964975591 gives an amount of about 0.2698 and speed times about
            // 1.2698.
            movementSpeed.m_22118_(new AttributeModifier(
                    GROUND_SPRINT_MODIFIER_ID,
                    "Sprint Equalizer ground sprint boost",
                    SprintEqualizerConfig.groundSprintMultiplier - 1.0D,
                    AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }
}
