// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.item;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
public class EntityXPOrb extends Entity {
    public int field_70530_e;
    public EntityXPOrb(World w) { super(w); func_70105_a(0.5F, 0.5F); }
    public EntityXPOrb(World w, double x, double y, double z, int value) { this(w); func_70107_b(x, y, z); field_70530_e = value; }
    @Override protected void func_70088_a() { }
    /**
     * Only Value is kept; Minecraft also saves Health and Age.
     */
    @Override protected void func_70037_a(NBTTagCompound c) { field_70530_e = c.func_74762_e("Value"); }
    @Override protected void func_70014_b(NBTTagCompound c) { c.func_74768_a("Value", field_70530_e); }
    @Override public String func_70005_c_() { return "xp_orb " + field_70530_e; }
}
