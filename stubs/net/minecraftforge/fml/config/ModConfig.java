// Stands in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;

    public ModConfig(ForgeConfigSpec spec) {
        this.spec = spec;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /**
     * Forge also has COMMON and CLIENT.
     */
    public enum Type {
        SERVER
    }
}
