// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import com.google.common.collect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
/**
 * There is no block mining behaviour: Minecraft's sword also cuts cobwebs quickly and loses 2
 * durability when it breaks blocks.
 */
public class SwordItem extends Item {
    private final Tier tier; private final float attackDamage; private final Multimap<Attribute, AttributeModifier> modifiers;
    public SwordItem(Tier tier, int damage, float speed, Properties p) {
        super(p.m_41499_(tier.m_6609_()));
        this.tier = tier; attackDamage = damage + tier.m_6631_();
        modifiers = ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }
    public int m_6473_() { return tier.m_6601_(); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND)); return true; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot); }
}
