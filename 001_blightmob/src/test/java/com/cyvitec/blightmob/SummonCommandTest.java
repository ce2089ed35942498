/*
 * Drives the /blightmob command on the shared server. One test summons typed and untyped blights
 * and checks their data, their stats, the fire entity and the sync to the client. The other checks
 * each error message and the tab completion for the entity id and the type.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class SummonCommandTest {
    static final Launcher G = Play.boot();

    @Test
    void summonsABlightOfTheGivenType() {
        Play.creative(G, true);
        String out = G.run("/blightmob summon minecraft:zombie RED");
        assertTrue(out.contains("[BlightMob] Spawned RED blight (minecraft:zombie) at 0 4 0"), out);
        EntityLivingBase z = Play.newest(G, "minecraft:zombie");
        assertEquals("RED", Play.data(z).getBlightType());
        // A RED zombie's maximum health comes out at 80, and its base attack at 9.
        assertEquals(80.0F, z.func_110138_aP());
        assertEquals(9.0, z.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b());
        // Summoning also spawns a customblight:blight_fire entity.
        assertNotNull(Play.newest(G, "customblight:blight_fire"));
        G.run("tick 1");
        // The client world's entity with the same id carries RED after one tick, which shows the
        // type was synced.
        assertEquals("RED", Play.data(Minecraft.getMinecraft().field_71441_e.func_73045_a(z.func_145782_y())).getBlightType(), "synced to the client");
        G.run("/blightmob summon minecraft:zombie");
        // With no type argument, a type is still picked.
        assertFalse(Play.data(Play.newest(G, "minecraft:zombie")).getBlightType().isEmpty(), "a type is picked");
    }

    @Test
    void errorsAndTabCompletion() {
        assertTrue(G.run("/blightmob").contains("Usage: /blightmob summon <entity_id> [blight_type]"));
        assertTrue(G.run("/blightmob summon minecraft:zombie PINK").contains("Unknown blight type: PINK"));
        assertTrue(G.run("/blightmob summon minecraft:nothing").contains("Unknown entity: minecraft:nothing"));
        assertTrue(G.run("/blightmob summon minecraft:boat").contains("Entity 'minecraft:boat' is not an EntityLiving"));
        // The partial id "minecraft:zo" completes only to the zombie.
        List<String> ids = G.server().func_71187_D().func_180524_a(G.player(), "blightmob summon minecraft:zo", null);
        assertEquals(List.of("minecraft:zombie"), ids);
        // The trailing space asks for the next argument, and the eight types come back in this
        // fixed order.
        List<String> types = G.server().func_71187_D().func_180524_a(G.player(), "blightmob summon minecraft:zombie ", null);
        assertEquals(List.of("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN"), types);
    }
}
