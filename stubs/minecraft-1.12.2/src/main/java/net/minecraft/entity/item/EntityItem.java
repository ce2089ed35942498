// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.item;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int pickupDelay, age;
    public EntityItem(World w) { super(w); func_70105_a(0.25F, 0.25F); }
    public EntityItem(World w, double x, double y, double z, ItemStack s) { this(w); func_70107_b(x, y, z); stack = s; }
    @Override protected void func_70088_a() { }
    public ItemStack func_92059_d() { return stack; }
    public void func_174869_p() { pickupDelay = 10; }
    public void func_174868_q() { pickupDelay = 0; }
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) pickupDelay--;
        // Motion is halved each tick here; Minecraft scales it by 0.98 in air.
        field_70181_x -= 0.04; func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.5; field_70179_y *= 0.5;
        // Fixed 6000-tick life; Forge's ItemExpireEvent is never posted.
        if (++age >= 6000 || stack.func_190926_b()) func_70106_y();
    }
    @Override public void func_70100_b_(EntityPlayer p) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || p.func_110143_aJ() <= 0) return;
        EntityItemPickupEvent ev = new EntityItemPickupEvent(p, this);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        ItemStack copy = stack.func_77946_l(); int before = stack.func_190916_E();
        if (ev.getResult() == Event.Result.ALLOW || before <= 0 || p.field_71071_by.func_70441_a(stack)) {
            copy.func_190920_e(before - stack.func_190916_E());
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(p, this, copy));
            if (stack.func_190926_b()) func_70106_y();
        }
    }
    /**
     * Nothing is saved or loaded, unlike Minecraft.
     */
    @Override protected void func_70037_a(NBTTagCompound c) { }
    @Override protected void func_70014_b(NBTTagCompound c) { }
    @Override public String func_70005_c_() { return "item " + stack; }
}
