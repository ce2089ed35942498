// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.monster;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
public class EntityZombie extends EntityMob {
    public EntityZombie(World world) { super(world); func_70105_a(0.6F, 1.95F); }
    /**
     * Omits Minecraft's zombie reinforcement-chance attribute and its random value.
     */
    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2);
    }
}
