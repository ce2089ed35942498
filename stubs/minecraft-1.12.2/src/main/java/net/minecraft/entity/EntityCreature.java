// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity;
import net.minecraft.world.World;
public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World world) { super(world); }
}
