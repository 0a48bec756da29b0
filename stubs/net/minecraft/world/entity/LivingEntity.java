// Stands in for Minecraft's Entity and LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final Level level;
    private final UUID uuid;
    private final Set<String> tags = new HashSet<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private boolean sprinting;
    /**
     * With no setter here, yaw stays 0.
     */
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);

    public LivingEntity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        return tags.size() < 1024 && tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public float m_146908_() {
        return yRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // Any attribute is created on demand with its default, where Minecraft gives null for one
        // the entity lacks.
        return attributes.computeIfAbsent(attribute, key -> new AttributeInstance(key.defaultValue()));
    }
}
