/*
 * Defines a sword whose use ability turns on a timed Flamereaver state, stored in the holder's
 * IBlightData capability. The use handler checks the hand, the player.func_70093_af() result, the
 * world flag, the capability, the active flag and the cooldown. If all pass, it sets the flag and
 * a 400-tick counter and applies matching 400-tick effects. It also shows particles, plays a
 * sound, damages nearby entities and sends a FlamereaverPacket to the player and to those tracking
 * it. While the flag is set, the texture predicate reports 1 and each hit applies Wither; this
 * class never clears the flag or lowers the counter or cooldown.
 */
package com.cyvitec.blightmob;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.network.FlamereaverPacket;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DawnmakerItem extends ItemSword {

    // harvestLevel 4, 1000 uses, efficiency 9.0, attack damage 12.0, enchantability 15
    public static final Item.ToolMaterial MATERIAL =
            EnumHelper.addToolMaterial("DAWNMAKER", 4, 1000, 9.0f, 12.0f, 15);

    /**
     * The constructor registers the texture predicate once for this item instance.
     */
    public DawnmakerItem() {
        super(MATERIAL);
        this.setRegistryName(CustomBlightMod.MODID, "dawnmaker");
        this.func_77655_b("customblight.dawnmaker");
        this.func_77637_a(ModItems.BLIGHT_TAB);

        // Model predicate "flamereaver_active" switches between the inactive and active texture
        this.func_185043_a(
                new ResourceLocation(CustomBlightMod.MODID, "flamereaver_active"),
                new IItemPropertyGetter() {
                    @SideOnly(Side.CLIENT)
                    public float func_185085_a(ItemStack stack,
                            @Nullable World worldIn,
                            @Nullable EntityLivingBase entityIn) {
                        // When no entity is passed in, the predicate returns 0 and the inactive
                        // texture is chosen.
                        if (entityIn == null) return 0.0f;
                        IBlightData data =
                                BlightDataCapability.get(entityIn);
                        // The flag belongs to the holder, not the stack, so every Dawnmaker held
                        // by an active entity shows the active texture. A value of 1.0 selects the
                        // active texture and 0.0 the default one.
                        return (data != null && data.isFlamereaverActive()) ? 1.0f : 0.0f;
                    }
                }
        );
    }

    // Main-hand attack damage and attack speed
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new map is built on each call and super is not consulted, so main hand gets only these
        // two modifiers and every other slot gets an empty map.
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds the amount as a flat value. The 12.0 is typed here rather than read
            // from MATERIAL, so changing one does not change the other.
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(field_111210_e, "Weapon modifier", 12.0D, 0));
            // Attack speed is lowered by a flat 2.4 through the same operation 0.
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
        }
        return map;
    }

@Override
public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
    // false is returned for every pair of stacks, so no material repairs this sword.
    return false; // no repair anvil
}

    // Shift+Right-click to activate Flamereaver
    @Override
    public ActionResult<ItemStack> func_77659_a(
            World world, EntityPlayer player, EnumHand hand) {

        ItemStack stack = player.func_184586_b(hand);

        // Off-hand use is passed on, so only the main hand can activate the ability.
        if (hand != EnumHand.MAIN_HAND) {
            return ActionResult.newResult(EnumActionResult.PASS, stack);
        }
        // Without func_70093_af() the use is passed on unchanged and nothing is activated.
        if (!player.func_70093_af()) {
            return ActionResult.newResult(EnumActionResult.PASS, stack);
        }
        // When world.field_72995_K is set, the handler reports SUCCESS and stops, so every state
        // change, effect and packet below happens only on the other branch.
        if (world.field_72995_K) {
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }

        IBlightData data =
                BlightDataCapability.get(player);
        // An entity without the capability has nowhere to keep the state, so the use is passed on.
        if (data == null) {
            return ActionResult.newResult(EnumActionResult.PASS, stack);
        }
        // FAIL rather than PASS: using it again while active or during cooldown neither restarts
        // the 400-tick timer nor applies the effects again.
        if (data.isFlamereaverActive()) {
            return ActionResult.newResult(EnumActionResult.FAIL, stack);
        }
        if (data.getFlamereaverCooldown() > 0) {
            return ActionResult.newResult(EnumActionResult.FAIL, stack);
        }

        // The flag and counter are set before any effect. 400 ticks is 20 seconds at 20 ticks per
        // second, and every effect below also lasts 400 ticks so they all expire together; change
        // these values together.
        data.setFlamereaverActive(true);
        data.setFlamereaverTicks(400);

        // Apply the Flamereaver effect if it is registered
        if (FlamereaverPotion.INSTANCE != null) {
            player.func_70690_d(new PotionEffect(
                    FlamereaverPotion.INSTANCE, 400, 0, false, true));
        }

        // Strength IV while Flamereaver is active
        player.func_70690_d(new PotionEffect(
                MobEffects.field_76420_g, 400, 3, false, true));

        // PotionCore cure + diamond_skin X
        if (Loader.isModLoaded("potioncore")) {
            // Looking the potions up by name in the registry avoids a direct dependency on
            // PotionCore, and each lookup is checked for null on its own.
            Potion curePotion = Potion.field_188414_b
                    .func_82594_a(new ResourceLocation("potioncore", "cure"));
            if (curePotion != null) {
                player.func_70690_d(new PotionEffect(
                        curePotion, 400, 0, false, true));
            }
            Potion diamondSkinPotion = Potion.field_188414_b
                    .func_82594_a(new ResourceLocation("potioncore", "diamond_skin"));
            if (diamondSkinPotion != null) {
                // Amplifiers count from 0, so 9 gives level X, just as 3 above gives Strength IV.
                player.func_70690_d(new PotionEffect(
                        diamondSkinPotion, 400, 9, false, true));
            }
        }

        // Activation particles + sound
        if (world instanceof WorldServer) {
            WorldServer ws = (WorldServer) world;
            // The three bursts use counts of 1, 8 and 20, with spreads of 0, 0.8 and 0.6, centred
            // one block above the player's position.
            ws.func_175739_a(
                    EnumParticleTypes.EXPLOSION_HUGE,
                    player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v,
                    1, 0, 0, 0, 0);
            ws.func_175739_a(
                    EnumParticleTypes.EXPLOSION_LARGE,
                    player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v,
                    8, 0.8, 0.8, 0.8, 0);
            ws.func_175739_a(
                    EnumParticleTypes.FLAME,
                    player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v,
                    20, 0.6, 0.6, 0.6, 0.05);
        }
        // Pitch is 0.7 plus nextFloat() times 0.3, so it falls in [0.7, 1.0), and volume is 2.0.
        world.func_184148_a(null,
                player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187539_bB,
                SoundCategory.PLAYERS,
                2.0f, 0.7f + world.field_73012_v.nextFloat() * 0.3f);

        // Shockwave — 6 fire damage to nearby entities (box grown by 4 blocks)
        List<EntityLivingBase> nearby =
                world.func_72872_a(EntityLivingBase.class,
                        player.func_174813_aQ().func_186662_g(4.0));
        // The search box contains the player, hence the skip. Every other living entity in range,
        // hostile or not, takes 6 damage once per activation.
        for (EntityLivingBase entity : nearby) {
            if (entity == player) continue;
            entity.func_70097_a(DamageSource.field_76376_m, 6.0f);
        }

        // The packet carries the player's entity id and true, and goes both to the player and to
        // those tracking the player.
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP mp =
                    (EntityPlayerMP) player;
            FlamereaverPacket pkt =
                    new FlamereaverPacket(player.func_145782_y(), true);
            BlightNetwork.sendToPlayer(pkt, mp);
            BlightNetwork.sendToTracking(pkt, player);
        }

        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    // While Flamereaver is active, hits inflict Wither
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Durability drops by 1 on every hit, whether or not Flamereaver is active.
        stack.func_77972_a(1, attacker);
        // Only player attackers, and only where field_72995_K is false, can apply the Wither
        // bonus.
        if (attacker instanceof EntityPlayer && !attacker.field_70170_p.field_72995_K) {
            IBlightData data =
                    BlightDataCapability.get(attacker);
            // Each hit applies Wither again with a full 100-tick duration, so steady hits keep it
            // running.
            if (data != null && data.isFlamereaverActive()) {
                // 100 ticks = 5 seconds, amplifier 4 = Tier V
                target.func_70690_d(new PotionEffect(
                        MobEffects.field_82731_v, 100, 4, false, true));
            }
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // super adds its lines first, then the ten lang keys desc1 to desc10 follow in order, each
        // with a fixed colour.
        super.func_77624_a(stack, world, tooltip, flag);
        tooltip.add(TextFormatting.GOLD  + I18n.func_135052_a("item.customblight.dawnmaker.desc1", new Object[0]));
        tooltip.add(TextFormatting.GRAY  + I18n.func_135052_a("item.customblight.dawnmaker.desc2", new Object[0]));
        tooltip.add(TextFormatting.AQUA  + I18n.func_135052_a("item.customblight.dawnmaker.desc3", new Object[0]));
        tooltip.add(TextFormatting.AQUA  + I18n.func_135052_a("item.customblight.dawnmaker.desc4", new Object[0]));
        tooltip.add(TextFormatting.AQUA  + I18n.func_135052_a("item.customblight.dawnmaker.desc5", new Object[0]));
        tooltip.add(TextFormatting.AQUA  + I18n.func_135052_a("item.customblight.dawnmaker.desc6", new Object[0]));
        tooltip.add(TextFormatting.RED   + I18n.func_135052_a("item.customblight.dawnmaker.desc7", new Object[0]));
        tooltip.add(TextFormatting.DARK_RED + I18n.func_135052_a("item.customblight.dawnmaker.desc8", new Object[0]));
        tooltip.add(TextFormatting.DARK_RED + I18n.func_135052_a("item.customblight.dawnmaker.desc9", new Object[0]));
        tooltip.add(TextFormatting.GRAY  + I18n.func_135052_a("item.customblight.dawnmaker.desc10", new Object[0]));
    }
}
