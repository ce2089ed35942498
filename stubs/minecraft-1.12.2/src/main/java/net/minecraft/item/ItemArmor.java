// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.*;
import net.minecraft.world.World;
/**
 * Armor with Minecraft's equip-on-use and its armor and toughness modifiers. Unlike Minecraft, it
 * takes no armor material, so repair with a material always fails, and it registers no dispenser
 * behavior.
 */
public class ItemArmor extends Item {
    private static final UUID[] IDS = {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
    public final EntityEquipmentSlot field_77881_a; public final int field_77879_b; private final float toughness;
    public ItemArmor(int maxDamage, float toughness, int reduce, EntityEquipmentSlot slot) { field_77881_a = slot; field_77879_b = reduce; this.toughness = toughness; func_77656_e(maxDamage); }
    @Override public ActionResult<ItemStack> func_77659_a(World w, EntityPlayer p, EnumHand h) {
        ItemStack s = p.func_184586_b(h);
        if (!p.func_184582_a(field_77881_a).func_190926_b()) return new ActionResult<>(EnumActionResult.FAIL, s);
        p.func_184201_a(field_77881_a, s.func_77946_l()); s.func_190920_e(0);
        return new ActionResult<>(EnumActionResult.SUCCESS, s);
    }
    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> m = super.func_111205_h(slot);
        if (slot == field_77881_a) {
            m.put(SharedMonsterAttributes.field_188791_g.func_111108_a(), new AttributeModifier(IDS[slot.func_188454_b()], "Armor modifier", field_77879_b, 0));
            m.put(SharedMonsterAttributes.field_189429_h.func_111108_a(), new AttributeModifier(IDS[slot.func_188454_b()], "Armor toughness", toughness, 0));
        }
        return m;
    }
}
