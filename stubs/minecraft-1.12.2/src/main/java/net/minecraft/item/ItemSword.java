// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import com.google.common.collect.Multimap;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
public class ItemSword extends Item {
    private final float attackDamage; private final Item.ToolMaterial material;
    /**
     * Unlike Minecraft, no creative tab is set.
     */
    public ItemSword(Item.ToolMaterial m) { material = m; field_77777_bU = 1; func_77656_e(m.func_77997_a()); attackDamage = 3.0F + m.func_78000_c(); }
    @Override public boolean func_77644_a(ItemStack s, EntityLivingBase target, EntityLivingBase attacker) { s.func_77972_a(1, attacker); return true; }
    @Override public boolean func_179218_a(ItemStack s, World w, IBlockState state, BlockPos pos, EntityLivingBase e) { if (state.func_185887_b(w, pos) != 0.0F) s.func_77972_a(2, e); return true; }
    @Override public int func_77619_b() { return material.func_77995_e(); }
    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> m = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            m.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", attackDamage, 0));
            m.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4, 0));
        }
        return m;
    }
}
