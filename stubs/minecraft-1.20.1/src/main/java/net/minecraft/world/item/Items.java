// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties()));
    public static final Item f_42388_ = reg("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties()));
    public static final Item f_42417_ = reg("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42747_ = reg("totem_of_undying", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    /**
     * The empty and water buckets are plain items here and cannot pick up or place fluids as
     * Minecraft's do.
     */
    public static final Item f_42446_ = reg("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42589_ = reg("potion", new DrinkableItem(new Item.Properties().m_41487_(1), false, () -> Items.f_42590_));
    /**
     * These are plain items, so unlike Minecraft's, splash and lingering potions cannot be thrown.
     */
    public static final Item f_42736_ = reg("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42455_ = reg("milk_bucket", new DrinkableItem(new Item.Properties().m_41487_(1), true, () -> Items.f_42446_));
    public static final Item f_42447_ = reg("water_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42787_ = reg("honey_bottle", new DrinkableItem(new Item.Properties().m_41487_(16), false, () -> Items.f_42590_));
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties()));
    public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    /**
     * Rotten flesh and beef are plain items here; in Minecraft both are edible.
     */
    public static final Item f_42583_ = reg("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_42579_ = reg("beef", new Item(new Item.Properties()));
    public static final Item f_42454_ = reg("leather", new Item(new Item.Properties()));
    public static final Item f_42468_ = reg("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 2, new Item.Properties().m_41503_(165)));
    public static final Item f_42469_ = reg("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6, new Item.Properties().m_41503_(240)));
    public static final Item f_42470_ = reg("iron_leggings", new ArmorItem(EquipmentSlot.LEGS, 5, new Item.Properties().m_41503_(225)));
    public static final Item f_42471_ = reg("iron_boots", new ArmorItem(EquipmentSlot.FEET, 2, new Item.Properties().m_41503_(195)));
    private static Item reg(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation(id), item); return item; }
}
