// Stands in for Minecraft's Player: a living entity that joins its level.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level, UUID uuid) {
        super(level, uuid);
        level.addPlayer(this);
    }
}
