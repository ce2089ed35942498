// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
/**
 * Registers a subset of Minecraft's items with its stack sizes and the diamond armor's durability,
 * armor and toughness. Each translation key here is the registry path, whereas Minecraft uses
 * older keys such as ingotIron, and the armor and block items in the static block get no fields.
 */
public class Items {
    public static final Item field_190931_a = reg("air", new ItemBlock(Blocks.field_150350_a));
    public static final Item field_151042_j = reg("iron_ingot", new Item());
    public static final Item field_151043_k = reg("gold_ingot", new Item());
    public static final Item field_151045_i = reg("diamond", new Item());
    public static final Item field_151007_F = reg("string", new Item());
    public static final Item field_151072_bj = reg("blaze_rod", new Item());
    public static final Item field_151156_bN = reg("nether_star", new Item());
    public static final Item field_151100_aR = reg("dye", new Item().func_77627_a(true));
    public static final Item field_151052_q = reg("stone_sword", new ItemSword(Item.ToolMaterial.STONE));
    public static final Item field_151040_l = reg("iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151010_B = reg("golden_sword", new ItemSword(Item.ToolMaterial.GOLD));
    public static final Item field_151048_u = reg("diamond_sword", new ItemSword(Item.ToolMaterial.DIAMOND));
    public static final Item field_151068_bn = reg("potion", new ItemPotion());
    public static final Item field_185155_bH = reg("splash_potion", new ItemPotion());
    public static final Item field_185156_bI = reg("lingering_potion", new ItemPotion());
    public static final Item field_151069_bo = reg("glass_bottle", new Item());
    public static final Item field_151133_ar = reg("bucket", new Item().func_77625_d(16));
    public static final Item field_151131_as = reg("water_bucket", new Item().func_77625_d(1));
    public static final Item field_151117_aB = reg("milk_bucket", new ItemBucketMilk());
    public static final Item field_190929_cY = reg("totem_of_undying", new Item().func_77625_d(1));
    public static final Item field_151134_bR = reg("enchanted_book", new Item().func_77625_d(1));
    public static final Item field_151122_aG = reg("book", new Item());
    static {
        reg("diamond_helmet", new ItemArmor(363, 2, 3, EntityEquipmentSlot.HEAD)); reg("diamond_chestplate", new ItemArmor(528, 2, 8, EntityEquipmentSlot.CHEST));
        reg("diamond_leggings", new ItemArmor(495, 2, 6, EntityEquipmentSlot.LEGS)); reg("diamond_boots", new ItemArmor(429, 2, 3, EntityEquipmentSlot.FEET));
        reg("gold_block", new ItemBlock(Blocks.field_150340_R)); reg("diamond_block", new ItemBlock(Blocks.field_150484_ah));
        reg("stone", new ItemBlock(Blocks.field_150348_b)); reg("obsidian", new ItemBlock(Blocks.field_150343_Z));
    }
    private static Item reg(String n, Item i) { ForgeRegistries.ITEMS.register(i.func_77655_b(n).setRegistryName("minecraft", n)); return i; }
}
