// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.passive;
import net.minecraft.entity.*;
import net.minecraft.world.World;
public class EntityCow extends EntityCreature {
    public EntityCow(World world) { super(world); func_70105_a(0.9F, 1.4F); field_70728_aV = 2; }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10); func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2); }
}
