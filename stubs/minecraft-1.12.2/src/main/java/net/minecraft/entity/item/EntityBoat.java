// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.item;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
public class EntityBoat extends Entity {
    public EntityBoat(World w) { super(w); func_70105_a(1.375F, 0.5625F); }
    @Override protected void func_70088_a() { }
    @Override public boolean func_70067_L() { return !field_70128_L; }
    /**
     * No movement, water physics or damage; seats one mob only when empty, where Minecraft seats
     * up to two.
     */
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K || !func_184188_bt().isEmpty()) return;
        for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(0.2)))
            if (!(e instanceof EntityPlayer) && e.func_184187_bx() == null && e.field_70130_N < field_70130_N) { e.func_184220_m(this); break; }
    }
    @Override protected void func_70037_a(NBTTagCompound c) { }
    @Override protected void func_70014_b(NBTTagCompound c) { }
}
