// Stand-in of InventoryHUD+ for this project, written from the mod's calls.
package dlovin.inventoryhud.utils.potions;
public class ModWithPotions {
    public final boolean vanilla; public final String modid, path;
    public ModWithPotions(boolean vanilla, String modid, String path) { this.vanilla = vanilla; this.modid = modid; this.path = path; }
    @Override public String toString() { return "ModWithPotions(" + vanilla + ", " + modid + ", " + path + ")"; }
}
