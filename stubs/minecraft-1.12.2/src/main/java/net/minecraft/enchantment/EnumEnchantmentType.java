// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.enchantment;
import net.minecraft.item.*;
public enum EnumEnchantmentType {
    ALL, ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW, WEARABLE;
    public boolean func_77557_a(Item i) {
        switch (this) {
            case ALL: return true;
            case WEAPON: return i instanceof ItemSword;
            case BREAKABLE: return i.func_77645_m();
            case ARMOR: case WEARABLE: return i instanceof ItemArmor;
            case ARMOR_FEET: case ARMOR_LEGS: case ARMOR_CHEST: case ARMOR_HEAD: return i instanceof ItemArmor && ((ItemArmor) i).field_77881_a.name().charAt(0) == name().charAt(6);
            // DIGGER, FISHING_ROD and BOW reject all items here; Minecraft accepts tools, rods and
            // bows.
            default: return false;
        }
    }
}
