// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity;
import java.util.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.*;
public class EntityList {
    public static Set<ResourceLocation> func_180124_b() { return ForgeRegistries.ENTITIES.getKeys(); }
    public static boolean func_180125_b(ResourceLocation rl) { return ForgeRegistries.ENTITIES.containsKey(rl); }
    public static Entity func_188429_b(ResourceLocation rl, World w) {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(rl);
        if (e == null) return null;
        try { return e.getEntityClass().getConstructor(World.class).newInstance(w); } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex); }
    }
    public static ResourceLocation func_191301_a(Entity entity) {
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValuesCollection()) if (e.getEntityClass() == entity.getClass()) return e.getRegistryName();
        return null;
    }
    public static String standInName(ResourceLocation rl) { EntityEntry e = ForgeRegistries.ENTITIES.getValue(rl); return e == null ? rl.toString() : e.getName(); }
    public static Entity func_75615_a(NBTTagCompound c, World w) { Entity e = func_188429_b(new ResourceLocation(c.func_74779_i("id")), w); if (e != null) e.func_70020_e(c); return e; }
}
