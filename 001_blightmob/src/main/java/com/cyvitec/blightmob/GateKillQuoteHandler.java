/*
 * Broadcasts a random red italic quote to every player on the server when a player holding a Gate
 * Key in the main hand kills a blighted or boss-listed entity. onLivingDeath runs its server-side
 * checks in order and then builds the chat line. isBossOrBlight decides which victims count: first
 * by the blight capability, then by registry key, then by class name. The handler keeps no state
 * apart from a shared Random.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GateKillQuoteHandler {

    /**
     * Must equal QUOTE_KEYS.length: nextInt(3) yields 0 to 2, so a shorter array would throw and a
     * longer one would leave its extra keys unused.
     */
    private static final int QUOTE_COUNT = 3;

    private static final Random RNG = new Random();

    private static final String[] QUOTE_KEYS =
            {
                    "customblight.gate_key.kill_quote.1",
                    "customblight.gate_key.kill_quote.2",
                    "customblight.gate_key.kill_quote.3",
            };

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {

        // Death events fire on both logical sides; returning on the client limits the broadcast to
        // one per kill, sent from the server.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        // Only deaths whose true source is a player go on; environmental and sourceless deaths
        // stop here.
        if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();

        // Only trigger if wielding the Gate Key
        if (!(player.func_184614_ca().func_77973_b() instanceof GateKeyItem)) return;

        EntityLivingBase victim = event.getEntityLiving();
        if (!isBossOrBlight(victim)) return;

        // ── Pick a random quote ───────────────────────────────────────────
        String quoteKey = QUOTE_KEYS[RNG.nextInt(QUOTE_COUNT)];

        // The message reads as "Name: quote", with a bold gold name, a gray separator and the
        // quote in red italics; each client resolves the translation key.
        ITextComponent namePart = new TextComponentString(player.func_70005_c_())
                .func_150255_a(new Style().func_150238_a(TextFormatting.GOLD).func_150227_a(true));

        ITextComponent separatorPart = new TextComponentString(": ")
                .func_150255_a(new Style().func_150238_a(TextFormatting.GRAY));

        TextComponentTranslation quotePart = new TextComponentTranslation(quoteKey);
        quotePart.func_150255_a(new Style().func_150238_a(TextFormatting.RED).func_150217_b(true));

        ITextComponent fullMessage = namePart.func_150257_a(separatorPart).func_150257_a(quotePart);

        // Guards against a null server; when one is present, every online player gets the same
        // component.
        if (player.field_70170_p.func_73046_m() != null) {
            for (EntityPlayerMP mp
                    : player.field_70170_p.func_73046_m().func_184103_al().func_181057_v()) {
                mp.func_145747_a(fullMessage);
            }
        }
    }

    /**
     * Example: with "minecraft:wither" in Config.bossList, a registered wither matches by key. An
     * entity of class EntityWither with no key matches by name, because "entitywither" contains
     * "wither". The name fallback runs only when the registry key is null, and entries without a
     * colon are skipped there.
     */
    private boolean isBossOrBlight(EntityLivingBase entity) {
        IBlightData data = BlightDataCapability.get(entity);
        if (data != null && data.hasBlight()) return true;
        ResourceLocation id =
                EntityList.func_191301_a(entity);
        if (id != null && Config.bossList.contains(id.toString())) return true;
        if (id == null) {
            String className = entity.getClass().getSimpleName().toLowerCase();
            for (String boss : Config.bossList) {
                if (boss.contains(":")) {
                    String mobName = boss
                            .substring(boss.indexOf(':') + 1)
                            .toLowerCase();
                    if (className.contains(mobName)) return true;
                }
            }
        }
        return false;
    }
}
