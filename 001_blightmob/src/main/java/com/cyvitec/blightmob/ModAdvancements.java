/*
 * Imitates advancements with chat announcements and a challenge sound, recording what each player
 * has earned as flags on the blight capability. Four item awards come from pickup, crafting and a
 * once-per-second inventory scan, and all of them go through tryGrant. tryGrant sets the flag
 * before announcing, so each award fires at most once per player while the flag holds. A fifth
 * award is given when a player dies to a fireball or explosion while a fireball they threw is
 * still tracked in the static blightFireballs map, which registerBlightFireball fills.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ModAdvancements {

    // ── Trackers ─────────────────────────────────────────────────────────
    private static final Map<Integer, UUID> blightFireballs = new HashMap<>();

    /**
     * A later call with the same entity ID replaces the earlier thrower.
     */
    public static void registerBlightFireball(int entityId, UUID throwerUUID) {
        blightFireballs.put(entityId, throwerUUID);
    }

    // ── Grant on pickup ───────────────────────────────────────────────────
    @SubscribeEvent
    public void onEntityItemPickup(EntityItemPickupEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        // Server side only; the EntityPlayerMP check is what makes the casts below valid.
        if (player.field_70170_p.field_72995_K) return;
        if (!(player instanceof EntityPlayerMP)) return;
        // Pickup covers the core, the key and Dawnmaker; the Inverted Spear is granted only
        // through crafting or the inventory scan.
        if (event.getItem().func_92059_d().func_77973_b() == ModItems.BLIGHT_CORE) {
            tryGrant((EntityPlayerMP) player, ModItems.BLIGHT_CORE);
        }
        if (event.getItem().func_92059_d().func_77973_b() == ModItems.GATE_KEY) {
            tryGrant((EntityPlayerMP) player, ModItems.GATE_KEY);
        }
        if (event.getItem().func_92059_d().func_77973_b() == ModItems.DAWNMAKER) {
        tryGrant((EntityPlayerMP) player, ModItems.DAWNMAKER);
    }
    }

    // ── Grant on craft ────────────────────────────────────────────────────
    @SubscribeEvent
    public void onItemCrafted(
            PlayerEvent.ItemCraftedEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        if (event.crafting.func_190926_b()) return;
        if (event.crafting.func_77973_b() == ModItems.BLIGHT_CORE)
            tryGrant(player, ModItems.BLIGHT_CORE);
        if (event.crafting.func_77973_b() == ModItems.INVERTED_SPEAR)
            tryGrant(player, ModItems.INVERTED_SPEAR);
        if (event.crafting.func_77973_b() == ModItems.GATE_KEY)
            tryGrant(player, ModItems.GATE_KEY);
        if (event.crafting.func_77973_b() == ModItems.DAWNMAKER)
        tryGrant(player, ModItems.DAWNMAKER);
    }

    // ── Self destruct ─────────────────────────────────────────────────────
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Only server-side deaths of server players can earn the self-destruct award.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
        UUID uuid = player.func_110124_au();
        String damageType = event.getSource().func_76355_l();
        // Forget fireballs that are gone: only one still in the world can have caused this death
        blightFireballs.keySet().removeIf(id -> player.field_70170_p.func_73045_a(id) == null);
        // The check does not tie the death to a particular fireball: any surviving entry for this
        // player is enough. A match removes every entry for that UUID, then grants the award.
        // Lookups use the dying player's world, so entries for fireballs in another dimension are
        // dropped first.
        if ((damageType.equals("fireball") || damageType.equals("explosion"))
                && blightFireballs.containsValue(uuid)) {
            blightFireballs.values().removeIf(u -> u.equals(uuid));
            tryGrantSelfDestruct(player);
        }
    }

    // ── Periodic inventory check ──────────────────────────────────────────
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs at the end of a server player's tick, and only when the tick counter is a multiple
        // of 20, which is about once a second.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;
        if (!(event.player instanceof EntityPlayerMP)) return;
        if (event.player.field_70173_aa % 20 != 0) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        // Each earned flag is checked first, so the inventory scan runs only for awards not yet
        // given.
        if (!data.hasEarnedBlightCore() && hasItem(player, ModItems.BLIGHT_CORE))
            tryGrant(player, ModItems.BLIGHT_CORE);
        if (!data.hasEarnedInvertedSpear() && hasItem(player, ModItems.INVERTED_SPEAR))
            tryGrant(player, ModItems.INVERTED_SPEAR);
        if (!data.hasEarnedGateKey() && hasItem(player, ModItems.GATE_KEY))
            tryGrant(player, ModItems.GATE_KEY);
        if (!data.hasEarnedDawnmaker() && hasItem(player, ModItems.DAWNMAKER))
        tryGrant(player, ModItems.DAWNMAKER);
    }

    // ── Core grant logic ──────────────────────────────────────────────────
    private static void tryGrant(EntityPlayerMP player, Item item) {
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        if (item == ModItems.BLIGHT_CORE && !data.hasEarnedBlightCore()) {
            data.setEarnedBlightCore(true);
            grantFake(player,
                    "advancement.customblight.blight_core.title",
                    "advancement.customblight.blight_core.desc");
        } else if (item == ModItems.INVERTED_SPEAR && !data.hasEarnedInvertedSpear()) {
            data.setEarnedInvertedSpear(true);
            grantFake(player,
                    "advancement.customblight.inverted_spear.title",
                    "advancement.customblight.inverted_spear.desc");
        } else if (item == ModItems.GATE_KEY && !data.hasEarnedGateKey()) {
            data.setEarnedGateKey(true);
            grantFake(player,
                    "advancement.customblight.gate_key.title",
                    "advancement.customblight.gate_key.desc");
        } else if (item == ModItems.DAWNMAKER && !data.hasEarnedDawnmaker()) {
            data.setEarnedDawnmaker(true);
            grantFakeGold(player,
                    "advancement.customblight.dawnmaker.title",
                    "advancement.customblight.dawnmaker.desc");
        }
    }

    /**
     * Follows the same set-then-announce pattern as tryGrant, for the self-destruct flag.
     */
    private static void tryGrantSelfDestruct(EntityPlayerMP player) {
        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;
        if (!data.hasEarnedSelfDestruct()) {
            data.setEarnedSelfDestruct(true);
            grantFake(player,
                    "advancement.customblight.self_destruct.title",
                    "advancement.customblight.self_destruct.desc");
        }
    }

    // ── Fake advancement announcement ─────────────────────────────────────
    private static void grantFake(EntityPlayerMP player, String titleKey, String descKey) {
        // The display name is copied before restyling, so the player's own name component keeps
        // its original style.
        ITextComponent playerName = player.func_145748_c_().func_150259_f()
                .func_150255_a(new Style().func_150238_a(TextFormatting.WHITE));
        ITextComponent titleText = new TextComponentTranslation(titleKey)
                .func_150255_a(new Style().func_150238_a(TextFormatting.LIGHT_PURPLE));
        ITextComponent bracket = new TextComponentString("[")
                .func_150255_a(new Style().func_150238_a(TextFormatting.LIGHT_PURPLE))
                .func_150257_a(titleText)
                .func_150257_a(new TextComponentString("]")
                        .func_150255_a(new Style().func_150238_a(TextFormatting.LIGHT_PURPLE)));
        ITextComponent line1 = new TextComponentTranslation(
                "chat.type.advancement.challenge", playerName, bracket);
        ITextComponent line2 = new TextComponentTranslation(descKey)
                .func_150255_a(new Style().func_150238_a(TextFormatting.AQUA));

        for (EntityPlayerMP p : player.func_184102_h().func_184103_al().func_181057_v()) {
            p.func_145747_a(line1);
            p.func_145747_a(line2);
        }
        // A null player argument plays the sound for everyone in range, the earner included, at
        // full volume and normal pitch.
        player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_194228_if,
                SoundCategory.MASTER, 1.0F, 1.0F);
    }

    /**
     * Sends the same message and sound as grantFake, with the title and brackets in gold.
     */
    private static void grantFakeGold(EntityPlayerMP player, String titleKey, String descKey) {
        ITextComponent playerName = player.func_145748_c_().func_150259_f()
                .func_150255_a(new Style().func_150238_a(TextFormatting.WHITE));
        ITextComponent titleText = new TextComponentTranslation(titleKey)
                .func_150255_a(new Style().func_150238_a(TextFormatting.GOLD));
        ITextComponent bracket = new TextComponentString("[")
                .func_150255_a(new Style().func_150238_a(TextFormatting.GOLD))
                .func_150257_a(titleText)
                .func_150257_a(new TextComponentString("]")
                        .func_150255_a(new Style().func_150238_a(TextFormatting.GOLD)));
        ITextComponent line1 = new TextComponentTranslation(
        "chat.type.advancement.challenge", playerName, bracket);
        ITextComponent line2 = new TextComponentTranslation(descKey)
                .func_150255_a(new Style().func_150238_a(TextFormatting.AQUA));

        for (EntityPlayerMP p : player.func_184102_h().func_184103_al().func_181057_v()) {
            p.func_145747_a(line1);
            p.func_145747_a(line2);
        }
        player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_194228_if,
                SoundCategory.MASTER, 1.0F, 1.0F);
    }

    // ── Inventory helper ──────────────────────────────────────────────────
    private static boolean hasItem(EntityPlayerMP player, Item item) {
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (!stack.func_190926_b() && stack.func_77973_b() == item) return true;
        for (ItemStack stack : player.field_71071_by.field_184439_c)
            if (!stack.func_190926_b() && stack.func_77973_b() == item) return true;
        return false;
    }
}
