// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.item.*;
public enum EnchantmentCategory {
    WEAPON { public boolean m_7454_(Item i) { return i instanceof SwordItem; } },
    /**
     * False here; the game's BOW matches BowItem.
     */
    BOW { public boolean m_7454_(Item i) { return false; } },
    BREAKABLE { public boolean m_7454_(Item i) { return i.m_41465_(); } },
    ARMOR { public boolean m_7454_(Item i) { return i instanceof ArmorItem; } },
    VANISHABLE { public boolean m_7454_(Item i) { return i.m_41465_(); } };
    public abstract boolean m_7454_(Item item);
}
