/*
 * Applies the combat rules of blighted mobs and of the nunchaku weapon to damage events. The
 * attack handler decides whether a nunchaku hit may go ahead at all. The hurt handler then scales
 * or cancels the damage and runs the per-colour effects for blighted attackers and defenders. For
 * BLUE and PURPLE hits it leaves a flag in the player's blight data, which the knockback handler
 * uses to cancel the knockback that follows. Extra damage dealt from inside the hurt handler is
 * wrapped in the thread-local PROCESSING flag, so the nested hurt event returns at once instead of
 * running these effects again.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.enchantment.EnchantmentSpinningFury;
import com.cyvitec.blightmob.integration.RLCombatCompat;
import com.cyvitec.blightmob.network.WhiteStackPacket;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlightCombatHandler {

    // LivingHurtEvent 재진입 방지용 — 시스템 데미지 적용 중 플래그
    private static final ThreadLocal<Boolean> PROCESSING = ThreadLocal.withInitial(() -> false);

    // ============ LivingAttackEvent — 쌍절곤 공격 판정 ============

    /**
     * 쌍절곤 공격 판정: sweep 공격과 비회전 공격은 취소하고,
     * 비RL 환경에서 회전 중이면 Spinning Fury 무적 시간 무시를 적용한다.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingAttack(LivingAttackEvent event) {
        // Only hits whose true source is a server player are judged here; hits from mobs and
        // client-side entities pass through unchanged.
        if (!(event.getSource().func_76346_g() instanceof EntityPlayerMP)) return;
        EntityPlayerMP attacker =
                (EntityPlayerMP) event.getSource().func_76346_g();

        // The weapon check looks only at the main-hand item, so a nunchaku held in the off hand
        // does not take part.
        if (!(attacker.func_184614_ca().func_77973_b() instanceof NunchakuItem)) return;

        boolean rlLoaded = RLCombatCompat.isLoaded();
        IBlightData data = BlightDataCapability.get(attacker);
        // Spinning state comes from the attacker's blight data; a missing capability counts as not
        // spinning, which leads to the hit being cancelled below.
        boolean spinning = data != null && data.isNunchakuSpinning();
        String dmgType = event.getSource().func_76355_l();

        // sweep 공격 차단 (모든 환경)
        if ("sweepAttack".equals(dmgType)) {
            event.setCanceled(true);
            return;
        }

        // RL 설치 시: 회전 중이면 통과, 비회전이면 cancel
        if (rlLoaded) {
            // With the RL combat compatibility loaded, this handler only lets the hit through or
            // stops it; the invulnerability bypass is not applied on this path.
            if (!spinning) event.setCanceled(true);
            return;
        }

        // 비RL 환경: 회전 중일 때만 여기서 처리, non-spinning은 cancel
        if (data != null && spinning) {
            // The bypass runs before the hit lands, so a reset timer lets this same attack through
            // the target's invulnerability window.
            applySpinningFuryIframeBypass(attacker, event.getEntityLiving());
        } else {
            event.setCanceled(true);
        }
    }

    /**
     * Spinning Fury 레벨당 2% 확률로, 피격 무적 시간이 절반 넘게 남은 대상의
     * 무적 시간을 초기화한다.
     */
    private void applySpinningFuryIframeBypass(EntityPlayerMP player,
                                                  EntityLivingBase target) {
        // Returns without effect when the enchantment was not registered.
        if (ModEnchantments.SPINNING_FURY == null) return;
        int level = EnchantmentHelper.func_77506_a(
                ModEnchantments.SPINNING_FURY, player.func_184614_ca());
        if (level <= 0) return;
        // The chance grows linearly with level: level 3 gives three times IFRAME_CHANCE_PER_LEVEL.
        float chance = level * EnchantmentSpinningFury.IFRAME_CHANCE_PER_LEVEL;
        // The timer is reset only while more than half of its maximum remains; with a maximum of
        // 20 ticks, integer halving gives 10, so 11 or more ticks must remain.
        if (player.func_70681_au().nextFloat() < chance && target.field_70172_ad > target.field_70771_an / 2) {
            target.field_70172_ad = 0;
        }
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        // Returns at once while a handler below is dealing its own follow-up damage, so reflected,
        // piercing and lethal hits do not run these effects again.
        if (PROCESSING.get()) return;

        EntityLivingBase target = event.getEntityLiving();
        EntityLivingBase attacker = getAttacker(event);

        // ============ 쌍절곤 sweep 처리 ============
        // 쌍절곤을 든 플레이어의 sweepAttack 데미지만 대상.
        // 다른 NunchakuItem 데미지 (근접, PvP 등) 는 건드리지 않음.
        if (attacker instanceof EntityPlayer) {
            EntityPlayer attackerPlayer = (EntityPlayer) attacker;
            if (attackerPlayer.func_184614_ca().func_77973_b() instanceof NunchakuItem) {
                String dmgType = event.getSource().func_76355_l();
                // Repeats the sweep cancel from onLivingAttack for any EntityPlayer attacker, not
                // only server players.
                if ("sweepAttack".equals(dmgType)) {
                    event.setCanceled(true);
                    return;
                }
            }
        }

        // ============ 비-RL 환경: 콤보 피해 증폭 ============
        // RL 이 설치되어 있지 않을 때만 여기서 직접 처리
        if (attacker instanceof EntityPlayer
                && !RLCombatCompat.isLoaded()) {
            EntityPlayer attackerPlayer = (EntityPlayer) attacker;
            if (attackerPlayer.func_184614_ca().func_77973_b() instanceof NunchakuItem) {
                IBlightData pd = BlightDataCapability.get(attackerPlayer);
                if (pd != null && pd.getNunchakuComboPower() > 0) {
                    // Combo power is a bonus fraction: a power of 0.5 turns 8 damage into 12.
                    event.setAmount(event.getAmount() * (1.0f + pd.getNunchakuComboPower()));
                }
            }
        }

        // 공격자가 블라이트 몹인 경우
        if (attacker != null && target instanceof EntityPlayer) {
            IBlightData attackerData = BlightDataCapability.get(attacker);
            // Attackers that are players are left out even when they carry blight data, so only
            // blighted mobs use these effects.
            if (attackerData != null && attackerData.hasBlight()
                    && !(attacker instanceof EntityPlayer)) {
                handleAttackerEffects(event, attackerData.getBlightType(), attacker, (EntityPlayer) target);
            }
        }

        // 피격자가 블라이트 몹인 경우
        if (attacker instanceof EntityPlayer) {
            IBlightData targetData = BlightDataCapability.get(target);
            if (targetData != null && targetData.hasBlight()
                    && !(target instanceof EntityPlayer)) {
                handleDefenderEffects(event, targetData.getBlightType(), (EntityPlayer) attacker, target);
            }
        }

        // WHITE: PlayerMP 공격 시 공격 중첩 누적
        if (attacker != null && target instanceof EntityPlayerMP) {
            IBlightData attackerData = BlightDataCapability.get(attacker);
            if (attackerData != null && "WHITE".equals(attackerData.getBlightType())) {
                // Unlike the branch above, this one also counts a WHITE attacker that is a player;
                // the target must be a server player so the stack packet can be sent.
                handleWhiteStack(event, attacker, (EntityPlayerMP) target);
            }
        }

        // WHITE: 피격 적응 스택 (스택이 쌓이면 피해 감소, 같은 무기 5회 = 면역)
        IBlightData targetData = BlightDataCapability.get(target);
        // Runs for any attacker, including null for damage with no source, and after the
        // amplifiers above, so the reduction applies to the already scaled amount.
        if (targetData != null && "WHITE".equals(targetData.getBlightType())) {
            handleWhiteAdapt(event, targetData, target, attacker);
        }
    }

    // ============ Attacker Effects (블라이트 몹이 플레이어 공격 시) ============

    private void handleAttackerEffects(LivingHurtEvent event, String type,
                                       EntityLivingBase attacker, EntityPlayer player) {
        switch (type) {
            case "RED":
                // Matter Breaker: 3배 피해, 그리고 그 절반을 별도 피해로 즉시 적용
                float newAmount = event.getAmount() * 3.0f;
                // Example: a 4 damage hit becomes 12, and 6 more is then dealt through a separate
                // damage call.
                event.setAmount(newAmount);
                float pierce = newAmount * 0.5f;
                PROCESSING.set(true);
                try {
                    // 이번 피격의 무적 시간이 별도 피해를 원래 피해와의 차이로 줄이지 않도록 초기화
                    player.field_70172_ad = 0;
                    // The follow-up uses its own damage source while PROCESSING is set, so onHurt
                    // ignores it and it cannot chain into another RED effect.
                    player.func_70097_a(DamageSource.field_76380_i, pierce);
                } finally {
                    PROCESSING.set(false);
                }
                break;

            case "BLUE":
                // Pulling Grip: 공격자 반대 방향으로 날려보냄 (KB 취소, 수평 속도로 대체)
                {
                    double dx = player.field_70165_t - attacker.field_70165_t;
                    double dz = player.field_70161_v - attacker.field_70161_v;
                    // Distance is clamped to 0.001 so entities on the same spot do not divide by
                    // zero; in that case the horizontal push comes out as zero.
                    double dist = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
                    // Example: an offset of (3, 4) gives distance 5 and a velocity of (1.5, 0.5,
                    // 2.0), the unit direction scaled to 2.5.
                    player.field_70159_w = (dx / dist) * 2.5;
                    player.field_70181_x = 0.5;
                    player.field_70179_y = (dz / dist) * 2.5;
                    // Marking the velocity as changed makes the server send the new motion to the
                    // client.
                    player.field_70133_I = true;
                    IBlightData pd = BlightDataCapability.get(player);
                    // The pending marker tells onKnockBack to cancel the knockback that would
                    // otherwise overwrite this motion.
                    if (pd != null) pd.setKbPending("BLUE");
                }
                break;

            case "PURPLE":
                // Annihilation Gaze: 5초 실명 + 위로 띄움 (KB 취소)
                player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 100, 0));
                player.field_70181_x = 0.85;
                player.field_70133_I = true;
                {
                    IBlightData pd = BlightDataCapability.get(player);
                    if (pd != null) pd.setKbPending("PURPLE");
                }
                break;

            case "ORANGE":
                // Molten Eruption: 1.5배 피해
                event.setAmount(event.getAmount() * 1.5f);
                break;

            default:
                break;
        }
    }

    // ============ Defender Effects (플레이어가 블라이트 몹 공격 시) ============

    private void handleDefenderEffects(LivingHurtEvent event, String type,
                                       EntityPlayer attacker, EntityLivingBase target) {
        switch (type) {
            case "RED":
                // Aura of Pain + Recursive Rebuild: 공격자 HP 8% 피해 반사
                float reflect = attacker.func_110143_aJ() * 0.08f;
                if (reflect > 0) {
                    PROCESSING.set(true);
                    try {
                        attacker.func_70097_a(DamageSource.field_76377_j, reflect);
                    } finally {
                        PROCESSING.set(false);
                    }
                }
                break;

            case "BLACK":
                // Spreading Hunger: 시듦 + 구속
                attacker.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 60, 0));
                // Slowness uses amplifier 1, which is level II; both effects last 60 ticks.
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 60, 1));
                break;

            case "ORANGE":
                // Molten Eruption: 공격자 5초간 화염
                attacker.func_70015_d(5);
                break;

            default:
                break;
        }
    }

    // ============ WHITE Handlers ============

    private void handleWhiteStack(LivingHurtEvent event, EntityLivingBase attacker,
                                   EntityPlayerMP player) {
        IBlightData data = BlightDataCapability.get(player);
        // Without the player's blight data no stack can be tracked, so the hit adds nothing.
        if (data == null) return;

        // Hits are counted per attacker entity id, so separate WHITE mobs each build their own
        // count on the same player.
        int attackerId = attacker.func_145782_y();
        long now = player.field_70170_p.func_82737_E();

        // 마지막 피격 후 4800틱 경과 시 초기화
        if (now - data.getWhiteTime(attackerId) > 4800L) {
            data.setWhiteHits(attackerId, 0);
        }

        // The count is capped at 13; once there, each further hit keeps it at 13 and triggers the
        // kill again.
        int hit = Math.min(data.getWhiteHits(attackerId) + 1, 13);
        data.setWhiteHits(attackerId, hit);
        data.setWhiteTime(attackerId, now);

        // GUI 업데이트 패킷
        BlightNetwork.sendToPlayer(new WhiteStackPacket(hit), player);

        // 13회 도달 = 토템 제거 + 즉사
        if (hit >= 13) {
            // The totem is removed before the 1024 damage is dealt.
            removeTotem(player);
            PROCESSING.set(true);
            try {
                player.func_70097_a(DamageSource.field_76376_m, 1024.0f);
            } finally {
                PROCESSING.set(false);
            }
        }
    }

    private void handleWhiteAdapt(LivingHurtEvent event, IBlightData data,
                                   EntityLivingBase mob, EntityLivingBase attacker) {
        // 적응 스택 누적 (최대 10) = 피해 감소
        int stack = Math.min(data.getAdapt() + 1, 10);
        data.setAdapt(stack);

        // 피해 감소 (스택당 3%)
        event.setAmount(event.getAmount() * (1.0f - stack * 0.03f));

        // 같은 무기 연속 체크 (공격자가 플레이어인 경우만)
        if (!(attacker instanceof EntityPlayer)) return;
        EntityPlayer attackerPlayer = (EntityPlayer) attacker;
        // Weapons are compared by the item's string form, so different stacks of the same item
        // count as the same weapon.
        String weapon = attackerPlayer.func_184614_ca().func_77973_b().toString();
        if (weapon.equals(data.getLastWeapon())) {
            int same = data.getSameWeapon() + 1;
            data.setSameWeapon(same);
            // 같은 무기 5회 연속 = 완전 면역 + 사운드
            if (same >= 5) {
                event.setCanceled(true);
                // The sound flag keeps the two sounds to once per run, and they play only in a
                // server world.
                if (!data.hasPlayedSound() && mob.field_70170_p instanceof WorldServer) {
                    data.setPlayedSound(true);
                    WorldServer ws = (WorldServer) mob.field_70170_p;
                    ws.func_184133_a(null, mob.func_180425_c(),
                            SoundEvents.field_187561_bM,
                            SoundCategory.HOSTILE, 1.5f, 0.5f);
                    ws.func_184133_a(null, mob.func_180425_c(),
                            SoundEvents.field_187855_gD,
                            SoundCategory.HOSTILE, 1.2f, 0.6f);
                }
            }
        } else {
            data.setLastWeapon(weapon);
            data.setSameWeapon(1);
            data.setPlayedSound(false);
        }
    }

    // ============ KnockBack — Pulling Grip / Annihilation Gaze ============

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onKnockBack(LivingKnockBackEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        IBlightData pd = BlightDataCapability.get(player);
        if (pd == null) return;
        String pending = pd.getKbPending();
        // No pending marker means this knockback comes from an ordinary hit, and it is left alone.
        if (pending.isEmpty()) return;
        // The marker is cleared before cancelling, so only one knockback is stopped for each BLUE
        // or PURPLE hit.
        pd.setKbPending("");
        event.setCanceled(true);
    }

    /** 데미지 소스에서 공격 엔티티를 구한다 */
    private EntityLivingBase getAttacker(LivingHurtEvent event) {
        // The true source, such as a mob that fired a projectile, is preferred, with the immediate
        // source as fallback. Null means there is no living attacker, as with fall or fire damage.
        if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76346_g();
        }
        if (event.getSource().func_76364_f() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76364_f();
        }
        return null;
    }

    /**
     * Checks the main hand first, so when both hands hold a totem only the main-hand one is
     * removed.
     */
    private void removeTotem(EntityPlayer player) {
        ItemStack main = player.func_184614_ca();
        ItemStack off = player.func_184592_cb();
        if (main.func_77973_b() == Items.field_190929_cY) {
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        } else if (off.func_77973_b() == Items.field_190929_cY) {
            player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
        }
    }
}
