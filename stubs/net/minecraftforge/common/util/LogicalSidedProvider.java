// Stands in for Forge's LogicalSidedProvider: holds the client's value, which the game sets.
package net.minecraftforge.common.util;

import java.util.Optional;

import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD = new LogicalSidedProvider<>();

    private T client;

    public T get(LogicalSide side) {
        return client;
    }

    public void set(T client) {
        this.client = client;
    }
}
