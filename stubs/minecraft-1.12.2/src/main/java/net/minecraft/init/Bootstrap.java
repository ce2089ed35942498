// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.entity.boss.*;
import net.minecraft.entity.item.*;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraftforge.fml.common.registry.*;
/**
 * Forces the block, item, effect, enchantment and sound holders to load and registers eight
 * entities, far less than Minecraft's bootstrap does.
 */
public class Bootstrap {
    private static boolean done;
    public static void func_151354_b() {
        if (done) return; done = true;
        Blocks.field_150350_a.toString(); Items.field_190931_a.toString(); MobEffects.field_76424_c.toString(); Enchantments.field_180310_c.toString(); SoundEvents.field_187539_bB.toString();
        ent("item", EntityItem.class, "Item"); ent("xp_orb", EntityXPOrb.class, "XPOrb"); ent("fireball", EntityLargeFireball.class, "Fireball");
        ent("boat", EntityBoat.class, "Boat"); ent("zombie", EntityZombie.class, "Zombie"); ent("cow", EntityCow.class, "Cow");
        ent("wither", EntityWither.class, "WitherBoss"); ent("ender_dragon", EntityDragon.class, "EnderDragon");
    }
    private static void ent(String id, Class<? extends net.minecraft.entity.Entity> c, String name) { ForgeRegistries.ENTITIES.register(new EntityEntry(c, name).setRegistryName("minecraft", id)); }
}
