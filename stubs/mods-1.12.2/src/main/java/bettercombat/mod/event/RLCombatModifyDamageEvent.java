// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.event;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
public class RLCombatModifyDamageEvent extends PlayerEvent {
    private final Entity target; private final boolean offhand; private final ItemStack stack; private final float baseDamage; private float damageModifier;
    public RLCombatModifyDamageEvent(EntityPlayer p, Entity target, boolean offhand, ItemStack stack, float baseDamage, float modifier) { super(p); this.target = target; this.offhand = offhand; this.stack = stack; this.baseDamage = baseDamage; damageModifier = modifier; }
    public Entity getTarget() { return target; }
    public boolean getOffhand() { return offhand; }
    public ItemStack getStack() { return stack; }
    public float getBaseDamage() { return baseDamage; }
    public float getDamageModifier() { return damageModifier; }
    public void setDamageModifier(float m) { damageModifier = m; }
    public static class Pre extends RLCombatModifyDamageEvent { public Pre(EntityPlayer p, Entity t, boolean o, ItemStack s, float b, float m) { super(p, t, o, s, b, m); } }
    public static class Post extends RLCombatModifyDamageEvent { public Post(EntityPlayer p, Entity t, boolean o, ItemStack s, float b, float m) { super(p, t, o, s, b, m); } }
}
