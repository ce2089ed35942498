// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.boss;
import net.minecraft.entity.*;
import net.minecraft.world.World;
public class EntityDragon extends EntityLiving {
    public EntityDragon(World world) { super(world); func_70105_a(16.0F, 8.0F); field_70728_aV = 500; }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200); }
    @Override public boolean func_184222_aU() { return false; }
}
