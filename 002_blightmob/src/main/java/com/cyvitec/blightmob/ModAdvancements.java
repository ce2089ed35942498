/*
 * Grants the customblight:self_destruct advancement to a server player whose own blight fireball
 * kills them. registerBlightFireball stores each fireball's entity id against its thrower's UUID
 * in a static map. onLivingDeath matches the death source's entity id against that map before
 * calling grantSelfDestruct.
 */
package com.cyvitec.blightmob;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customblight")
public class ModAdvancements {
    private static final ResourceLocation SELF_DESTRUCT_RL =
            new ResourceLocation("customblight", "self_destruct");

    // Blight fireballs by entity ID, mapped to the UUID of whoever threw them
    private static final Map<Integer, UUID> blightFireballs = new HashMap<>();

    public static void registerBlightFireball(int entityId, UUID throwerUUID) {
        // Registering an id again overwrites the stored thrower, so each id maps to one UUID.
        blightFireballs.put(entityId, throwerUUID);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID uuid = player.m_20148_();
        String dmgType = event.getSource().m_19385_();

        // The source entity must be non-null and its id must map to the dying player's UUID; an id
        // absent from the map yields null, which uuid.equals rejects.
        if ((dmgType.equals("fireball") || dmgType.equals("explosion") || dmgType.equals("explosion.player"))
                && event.getSource().m_7640_() != null
                && uuid.equals(blightFireballs.get(event.getSource().m_7640_().m_19879_()))) {
            // Drops every fireball this player threw, not only the fatal one; nothing else in this
            // class removes entries.
            blightFireballs.values().removeIf(u -> u.equals(uuid));
            grantSelfDestruct(player);
        }
    }

    /**
     * Returns without effect if m_20194_ is null, the advancement id is not found, or m_8193_
     * already reports true for this player's progress.
     */
    private static void grantSelfDestruct(ServerPlayer player) {
        if (player.m_20194_() == null) return;
        Advancement advancement = player.m_20194_()
                .m_129889_().m_136041_(SELF_DESTRUCT_RL);
        if (advancement == null) return;
        AdvancementProgress progress = player.m_8960_()
                .m_135996_(advancement);
        if (progress.m_8193_()) return;
        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }
}
