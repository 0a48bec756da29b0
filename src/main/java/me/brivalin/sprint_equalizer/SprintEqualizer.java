/*
 * Mod entry point: the constructor registers the network message, then the server-type config
 * spec, whose load events fill SprintEqualizerConfig's cached fields.
 */
package me.brivalin.sprint_equalizer;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SprintEqualizer.MOD_ID)
public final class SprintEqualizer {
    public static final String MOD_ID = "sprint_equalizer";

    public SprintEqualizer(FMLJavaModLoadingContext context) {
        SprintEqualizerNetwork.register();
        context.registerConfig(ModConfig.Type.SERVER, SprintEqualizerConfig.SPEC);
    }
}
