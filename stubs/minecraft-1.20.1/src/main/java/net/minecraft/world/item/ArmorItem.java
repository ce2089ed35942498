// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import com.google.common.collect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import java.util.UUID;
public class ArmorItem extends Item {
    private static final UUID[] IDS = { UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150") };
    private final EquipmentSlot slot; private final int defense;
    public ArmorItem(EquipmentSlot slot, int defense, Properties p) { super(p); this.slot = slot; this.defense = defense; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand), worn = player.m_6844_(slot);
        // There is no curse of binding check or equip sound here, unlike Minecraft's armor swap.
        if (ItemStack.m_41728_(stack, worn)) return InteractionResultHolder.m_19100_(stack);
        player.m_8061_(slot, stack);
        return InteractionResultHolder.m_19092_(worn, level.f_46443_);
    }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot s) {
        // Only the armor value is given; Minecraft also adds an armor toughness modifier.
        return s == slot ? ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(IDS[slot.m_20749_()], "Armor modifier", defense, AttributeModifier.Operation.ADDITION)) : ImmutableMultimap.of();
    }
}
