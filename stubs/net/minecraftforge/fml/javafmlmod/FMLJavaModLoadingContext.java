// Stands in for Forge's FMLJavaModLoadingContext, and for FML loading a mod and its configs.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    private final EventBus modEventBus = new EventBus();
    private ModConfig serverConfig;

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // The type is ignored and each call replaces the last spec; Forge keeps every registered
        // config.
        serverConfig = new ModConfig(spec);
    }

    public void loadServerConfig(Path file) throws Exception {
        // Forge creates a missing file and saves corrections back; here the file must exist and
        // fixes stay in memory.
        serverConfig.getSpec().acceptConfig(new TomlParser().parse(Files.readString(file)));
        modEventBus.post(new ModConfigEvent.Loading(serverConfig));
    }

    /** Constructs the mod, then registers its @Mod.EventBusSubscriber classes on their buses. */
    public static FMLJavaModLoadingContext load(Class<?> modClass) throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS)
                            .register(type);
                }
            }
        }
        return context;
    }
}
