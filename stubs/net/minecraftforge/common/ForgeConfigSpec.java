// Stands in for Forge's ForgeConfigSpec, on night-config's ConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec {
    private final ConfigSpec rules = new ConfigSpec();
    private Config values;

    /** Missing, mistyped or out-of-range values are reset to their defaults, as Forge corrects them. */
    public void acceptConfig(Config config) {
        rules.correct(config);
        values = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * The text is dropped; Forge writes comments into the file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.rules.define(path, defaultValue);
            return at(path, spec.new BooleanValue());
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.rules.defineInRange(path, defaultValue, min, max);
            return at(path, spec.new DoubleValue());
        }

        private static <V extends ConfigValue<?>> V at(String path, V value) {
            ((ConfigValue<?>) value).path = path;
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public class ConfigValue<T> {
        private String path;

        public T get() {
            // Before acceptConfig, values is null; Forge throws IllegalStateException instead.
            return values.get(path);
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
    }

    public class DoubleValue extends ConfigValue<Double> {
    }
}
