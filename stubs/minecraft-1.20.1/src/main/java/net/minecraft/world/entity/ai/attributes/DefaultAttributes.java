// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.world.entity.EntityType;
import java.util.*;
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
    public static void put(EntityType<?> type, AttributeSupplier s) { SUPPLIERS.put(type, s); }
}
