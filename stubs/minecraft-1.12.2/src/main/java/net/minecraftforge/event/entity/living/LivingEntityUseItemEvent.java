// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
public class LivingEntityUseItemEvent extends LivingEvent {
    /**
     * Forge lets listeners change the duration through setDuration; this stub has no setter for
     * it.
     */
    private final ItemStack item; private int duration;
    private LivingEntityUseItemEvent(EntityLivingBase e, ItemStack i, int d) { super(e); item = i; duration = d; }
    public ItemStack getItem() { return item; }
    public int getDuration() { return duration; }
    @Cancelable public static class Start extends LivingEntityUseItemEvent { public Start(EntityLivingBase e, ItemStack i, int d) { super(e, i, d); } }
    @Cancelable public static class Tick extends LivingEntityUseItemEvent { public Tick(EntityLivingBase e, ItemStack i, int d) { super(e, i, d); } }
    @Cancelable public static class Stop extends LivingEntityUseItemEvent { public Stop(EntityLivingBase e, ItemStack i, int d) { super(e, i, d); } }
    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;
        public Finish(EntityLivingBase e, ItemStack i, int d, ItemStack r) { super(e, i, d); result = r; }
        /**
         * Forge's Finish also has setResultStack to replace the result; here the result cannot be
         * changed.
         */
        public ItemStack getResultStack() { return result; }
    }
}
