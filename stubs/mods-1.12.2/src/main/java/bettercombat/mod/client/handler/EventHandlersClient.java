// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.client.handler;

public class EventHandlersClient {
    public static final BetterCombatHand betterCombatMainhand = new BetterCombatHand();
}
