/*
 * Drives the /blightmob summon command as the server runs it. One test summons an ULTRA2 zombie
 * and checks four things: the command's reply, the stored type, the scaled health, the fire entity
 * tied to the mob, and that the type has reached the client. The other test asks the command
 * dispatcher for its type suggestions and checks the error replies for an unknown type, an unknown
 * entity and an entity that is not a Mob.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.cyvitec.blightmob.entity.BlightFireEntity;
import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.standin.Launcher;

class BlightSummonCommandTest {
    @Test
    void summonsABlightOfTheGivenTypeWithItsFireStatsAndSync() {
        // Both spawn chances are 0, so only the command makes blights and the newest-zombie
        // lookups see just the summoned mob.
        Launcher l = TestWorld.boot("[spawn]\nspawnChance = 0.0\nultraSpawnChance = 0.0\n");
        String out = l.run("/blightmob summon minecraft:zombie ULTRA2");
        assertTrue(out.contains("[BlightMob] Spawned ULTRA2 blight (minecraft:zombie) at 0 0 0"), out);
        Zombie z = TestWorld.newest(l, Zombie.class);
        assertEquals("ULTRA2", TestWorld.data(z).getBlightType());
        assertEquals(200.0f, z.m_21233_(), 0.01f, "ULTRA2: HP x10");
        // Current health must equal the raised maximum, so the summon fills the mob's health after
        // scaling it.
        assertEquals(z.m_21233_(), z.m_21223_(), 0.01f);
        // The newest BlightFireEntity must point back at this zombie as its parent.
        assertEquals(z, TestWorld.newest(l, BlightFireEntity.class).getParent());
        l.run("tick 2");
        // Looks up the same entity id in the client level after two ticks; the type there can only
        // come from a sync sent by the server.
        assertEquals("ULTRA2", TestWorld.data(Minecraft.getInstance().f_91073_.m_6815_(z.m_19879_())).getBlightType(), "the client got the BlightSyncPacket");
    }

    @Test
    void suggestsTheTwelveTypesAndReportsErrors() {
        Launcher l = TestWorld.boot("[spawn]\nspawnChance = 0.0\nultraSpawnChance = 0.0\n");
        var dispatcher = l.server().m_129892_().m_82094_();
        var source = l.server().createCommandSourceStack(l.player());
        // Suggestions are taken for the empty argument after the entity id, which is where the
        // type goes.
        List<String> s = dispatcher.getCompletionSuggestions(dispatcher.parse("blightmob summon minecraft:zombie ", source)).join()
                .getList().stream().map(Suggestion::getText).toList();
        // The order is checked as well: the eight normal types first, then ULTRA1 to ULTRA4.
        assertEquals(List.of("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN", "ULTRA1", "ULTRA2", "ULTRA3", "ULTRA4"), s);
        assertTrue(l.run("/blightmob summon minecraft:zombie PINK").contains("Unknown blight type: PINK. Valid: [BLUE, PURPLE"));
        assertTrue(l.run("/blightmob summon minecraft:unicorn RED").contains("Unknown entity: minecraft:unicorn"));
        assertTrue(l.run("/blightmob summon minecraft:boat RED").contains("Entity 'minecraft:boat' is not a Mob and cannot be a blight."));
        // None of the three failed commands may leave a zombie behind.
        assertNull(TestWorld.newest(l, Zombie.class));
    }
}
