// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.boss;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;
public class EntityWither extends EntityMob {
    public EntityWither(World world) { super(world); func_70105_a(0.9F, 3.5F); field_70728_aV = 50; }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300); func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4); }
    /**
     * Empty: none of Minecraft's wither AI, attacks or healing runs.
     */
    @Override protected void func_70619_bc() { }
    @Override public boolean func_184222_aU() { return false; }
}
