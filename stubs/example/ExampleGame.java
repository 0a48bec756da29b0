// Stands in for the game: loads the mod, logs one player in and plays the lines read from standard input.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.brivalin.sprint_equalizer.SprintEqualizer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public final class ExampleGame {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public ServerPlayer player = new ServerPlayer(new Level(false), UUID.randomUUID());
    public final Player clientPlayer = new Player(new Level(true), player.m_20148_());

    public ExampleGame(Path config) throws Exception {
        FMLJavaModLoadingContext mod = FMLJavaModLoadingContext.load(SprintEqualizer.class);
        if (config != null) {
            mod.loadServerConfig(config);
        }
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        LogicalSidedProvider.CLIENTWORLD.set(Optional.of(clientPlayer.m_9236_()));
        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void tick(boolean sprinting) {
        for (Player side : List.of(player, clientPlayer)) {
            side.m_6858_(sprinting);
            // Only END is posted; the game also posts a START phase for each player tick.
            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, side));
        }
    }

    /** The client player, facing south (yaw 0), jumps from rest with vanilla's impulse if sprinting. */
    public Vec3 jump() {
        // Vanilla's jump also sets upward speed; here only the forward impulse along z is set.
        clientPlayer.m_20256_(new Vec3(0.0D, 0.0D, clientPlayer.m_20142_() ? 0.2D : 0.0D));
        EVENT_BUS.post(new LivingEvent.LivingJumpEvent(clientPlayer));
        return clientPlayer.m_20184_();
    }

    public static double speed(Player player) {
        return player.m_21051_(Attributes.f_22279_).m_22135_();
    }

    public void respawn() {
        ServerPlayer original = player;
        player = new ServerPlayer(original.m_9236_(), original.m_20148_());
        EVENT_BUS.post(new PlayerEvent.Clone(player, original));
    }

    public static void main(String[] args) throws Exception {
        ExampleGame game = new ExampleGame(args.length > 0 ? Path.of(args[0]) : null);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.startsWith("/")) {
                try {
                    game.dispatcher.execute(line.substring(1), new CommandSourceStack(game.player, (reply, success) ->
                            System.out.println((success ? "" : "failed: ") + reply.getString())));
                } catch (CommandSyntaxException e) {
                    System.out.println("failed: " + e.getMessage());
                }
            } else if (line.equals("sprint") || line.equals("walk")) {
                game.tick(line.equals("sprint"));
                System.out.printf("movement speed: server %.4f, client %.4f%n", speed(game.player), speed(game.clientPlayer));
            } else if (line.equals("jump")) {
                Vec3 motion = game.jump();
                System.out.printf("horizontal speed: %.4f%n", Math.hypot(motion.f_82479_, motion.f_82481_));
            } else if (line.equals("respawn")) {
                game.respawn();
                System.out.println("respawned");
            } else {
                System.out.println("usage: /<command>, sprint, walk, jump or respawn");
            }
        }
        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }
}
