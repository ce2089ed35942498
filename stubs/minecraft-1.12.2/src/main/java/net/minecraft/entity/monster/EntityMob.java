// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.monster;
import net.minecraft.entity.*;
import net.minecraft.world.World;
public abstract class EntityMob extends EntityCreature {
    public EntityMob(World world) { super(world); field_70728_aV = 5; }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e); }
    @Override protected void func_70619_bc() { standInChaseAndHit(); }
}
