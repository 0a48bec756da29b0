/*
 * Drives the mod end to end through ExampleGame. Each test writes a server TOML file into a
 * temporary folder and loads the mod with it. It then issues commands, ticks and jumps, and checks
 * replies, return codes, movement speed and motion on both the server and the client player. The
 * expect helper records the latest reply through the command source's output, so one call checks
 * both the numeric result and part of the text.
 */
package me.brivalin.sprint_equalizer;

import static example.ExampleGame.speed;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.ExampleGame;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

class SprintEqualizerTest {
    @TempDir
    Path dir;
    private String reply;

    private ExampleGame start(String toml) throws Exception {
        return new ExampleGame(Files.writeString(dir.resolve("sprint_equalizer-server.toml"), toml));
    }

    /**
     * Every reply goes to the same field, so replyPart is checked against the last message sent,
     * whether it marked success or failure.
     */
    private void expect(ExampleGame game, String command, int result, String replyPart) throws Exception {
        assertEquals(result, game.dispatcher.execute(command,
                new CommandSourceStack(game.player, (message, success) -> reply = message.getString())));
        assertTrue(reply.contains(replyPart), reply);
    }

    @Test
    void configFileReachesCachedValuesAndOtherSpecsAreIgnored() throws Exception {
        start("enabled = false\nallowPlayerToggle = false\ngroundSprintMultiplier = 2.0\nsprintJumpImpulseMultiplier = 0.5");
        assertFalse(SprintEqualizerConfig.enabled);
        assertFalse(SprintEqualizerConfig.allowPlayerToggle);
        assertEquals(2.0, SprintEqualizerConfig.groundSprintMultiplier);
        assertEquals(0.5, SprintEqualizerConfig.jumpImpulseMultiplier);

        // Setting the flag by hand and then loading an unrelated empty spec checks that the
        // handler leaves cached values alone for specs that are not its own.
        SprintEqualizerConfig.enabled = true;
        SprintEqualizerConfig.onConfigChanged(new ModConfigEvent.Loading(new ModConfig(new ForgeConfigSpec.Builder().build())));
        assertTrue(SprintEqualizerConfig.enabled);
    }

    @Test
    void commandsShowAndChangeOwnPreferenceAndRespawnKeepsOptOut() throws Exception {
        ExampleGame game = start("");
        expect(game, "sprintequalizer", 1, "enabled for you");
        expect(game, "sprintequalizer off", 1, "disabled for you");
        expect(game, "sprintequalizer toggle", 1, "enabled for you");
        expect(game, "sprintequalizer on", 1, "enabled for you");
        expect(game, "sprintequalizer off", 1, "disabled for you");
        game.respawn();
        expect(game, "sprintequalizer", 1, "disabled for you");
    }

    @Test
    void refusalsReturnZero() throws Exception {
        ExampleGame game = start("enabled = false\nallowPlayerToggle = false");
        // Asking for status still returns 1 when the mod is off globally; only a change is refused
        // with 0.
        expect(game, "sprintequalizer", 1, "disabled globally");
        expect(game, "sprintequalizer off", 0, "disabled globally");
        game = start("allowPlayerToggle = false");
        expect(game, "sprintequalizer toggle", 0, "switching is disabled");
        game = start("");
        // The LivingEntity stub refuses new tags once 1024 are held, so the next m_20049_ fails
        // and the off command must report it with 0.
        for (int i = 0; i < 1024; i++) {
            game.player.m_20049_("tag" + i);
        }
        expect(game, "sprintequalizer off", 0, "Could not save");
    }

    @Test
    void groundSprintIsBoostedOnBothSidesWithoutStackingUntilLogout() throws Exception {
        ExampleGame game = start("groundSprintMultiplier = 1.5");
        // Base 0.1 times (1 + 0.5) gives 0.15; a second sprinting tick still reading 0.15 shows
        // the modifier is not added twice.
        game.tick(true);
        game.tick(true);
        assertEquals(0.15, speed(game.player), 1e-9);
        assertEquals(0.15, speed(game.clientPlayer), 1e-9);
        game.tick(false);
        assertEquals(0.1, speed(game.player), 1e-9);
        expect(game, "sprintequalizer off", 1, "disabled for you");
        // After opting out, sprinting keeps both sides at base speed, so the choice reached the
        // client too.
        game.tick(true);
        assertEquals(0.1, speed(game.player), 1e-9);
        assertEquals(0.1, speed(game.clientPlayer), 1e-9);

        // A sync for an unrelated player must leave the client player's setting as it was.
        SprintEqualizerNetwork.sync(new ServerPlayer(new Level(false), UUID.randomUUID()));
        game.tick(true);
        assertEquals(0.1, speed(game.clientPlayer), 1e-9);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertFalse(SprintEqualizerPlayerState.shouldManageMovement(game.clientPlayer));
    }

    @Test
    void sprintJumpImpulseIsScaledForEnabledPlayers() throws Exception {
        ExampleGame game = start("sprintJumpImpulseMultiplier = 0.5");
        game.tick(true);
        // Facing yaw 0 from rest, the 0.2 z-impulse halves to 0.1; after opting out it stays 0.2.
        assertEquals(0.1, game.jump().f_82481_, 1e-6);
        expect(game, "sprintequalizer off", 1, "disabled for you");
        assertEquals(0.2, game.jump().f_82481_, 1e-6);
    }
}
