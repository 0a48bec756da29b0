/*
 * Declares the server config spec and mirrors its four values into volatile static fields that
 * gameplay code reads directly. The fields start at the same defaults as the spec, so code running
 * before the server config loads sees the calibrated values. onConfigChanged then overwrites all
 * four whenever Forge loads or reloads this mod's config.
 */
package me.brivalin.sprint_equalizer;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = SprintEqualizer.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class SprintEqualizerConfig {
    public static final double CALIBRATED_GROUND_SPRINT_MULTIPLIER = 1.26983964975591D;
    public static final double CALIBRATED_JUMP_IMPULSE_MULTIPLIER = 0.828112143105486D;

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Enable sprint speed equalization.")
            .define("enabled", true);
    private static final ForgeConfigSpec.BooleanValue ALLOW_PLAYER_TOGGLE = BUILDER
            .comment("Allow players to enable or disable Sprint Equalizer for themselves without operator permissions.")
            .define("allowPlayerToggle", true);
    /**
     * Accepted range is 0.1 to 4.0. Because the movement modifier adds this value minus one, 1.0
     * leaves sprint speed unchanged and values below 1.0 slow it.
     */
    private static final ForgeConfigSpec.DoubleValue GROUND_SPRINT_MULTIPLIER = BUILDER
            .comment(
                    "Ground sprint speed relative to vanilla ground sprint speed.",
                    "The default matches vanilla sprint-jumping on normal terrain.")
            .defineInRange("groundSprintMultiplier", CALIBRATED_GROUND_SPRINT_MULTIPLIER, 0.1D, 4.0D);
    /**
     * Unlike the ground multiplier, the range starts at 0.0, so zero is an accepted value.
     */
    private static final ForgeConfigSpec.DoubleValue JUMP_IMPULSE_MULTIPLIER = BUILDER
            .comment(
                    "Multiplier for vanilla's horizontal sprint-jump impulse.",
                    "The default keeps jumping equal to the adjusted ground sprint speed.")
            .defineInRange("sprintJumpImpulseMultiplier", CALIBRATED_JUMP_IMPULSE_MULTIPLIER, 0.0D, 4.0D);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Written by onConfigChanged and read by command, network and movement code, which is why
     * these fields are volatile.
     */
    public static volatile boolean enabled = true;
    public static volatile boolean allowPlayerToggle = true;
    public static volatile double groundSprintMultiplier = CALIBRATED_GROUND_SPRINT_MULTIPLIER;
    public static volatile double jumpImpulseMultiplier = CALIBRATED_JUMP_IMPULSE_MULTIPLIER;

    private SprintEqualizerConfig() {
    }

    @SubscribeEvent
    public static void onConfigChanged(ModConfigEvent event) {
        ModConfig config = event.getConfig();
        // The identity check skips config events for any spec other than this one.
        if (config.getSpec() != SPEC) {
            return;
        }

        enabled = ENABLED.get();
        allowPlayerToggle = ALLOW_PLAYER_TOGGLE.get();
        groundSprintMultiplier = GROUND_SPRINT_MULTIPLIER.get();
        jumpImpulseMultiplier = JUMP_IMPULSE_MULTIPLIER.get();
    }
}
