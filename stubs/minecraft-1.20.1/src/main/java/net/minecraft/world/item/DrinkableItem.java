// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import java.util.function.Supplier;
public class DrinkableItem extends Item {
    private final boolean clearsEffects; private final Supplier<Item> remainder;
    public DrinkableItem(Properties p, boolean clearsEffects, Supplier<Item> remainder) { super(p); this.clearsEffects = clearsEffects; this.remainder = remainder; }
    public int m_8105_(ItemStack stack) { return 32; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { player.m_6672_(hand); return InteractionResultHolder.m_19096_(player.m_21120_(hand)); }
    /**
     * Unlike Minecraft, potion effects are never applied, and no remainder is given while the
     * stack is not used up.
     */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && clearsEffects) entity.m_21219_();
        if (entity instanceof Player p && p.m_150110_().f_35937_) return stack;
        stack.m_41774_(1);
        return stack.m_41619_() ? new ItemStack(remainder.get()) : stack;
    }
}
