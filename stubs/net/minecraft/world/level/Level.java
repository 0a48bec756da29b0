// Stands in for Minecraft's Level: a side and the players in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    private final Map<UUID, Player> players = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public Player m_46003_(UUID id) {
        return players.get(id);
    }

    /**
     * Not a Minecraft method; the Player stub calls it when constructed.
     */
    public void addPlayer(Player player) {
        players.put(player.m_20148_(), player);
    }
}
