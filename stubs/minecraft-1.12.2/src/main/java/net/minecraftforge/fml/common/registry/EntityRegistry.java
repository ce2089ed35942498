// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.registry;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
public class EntityRegistry {
    public static void registerModEntity(ResourceLocation name, Class<? extends Entity> cls, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // The id, mod, tracking range, update frequency and velocity flag are ignored in this
        // stub, while Forge uses them to track the entity.
        ForgeRegistries.ENTITIES.register(new EntityEntry(cls, entityName).setRegistryName(name));
    }
}
