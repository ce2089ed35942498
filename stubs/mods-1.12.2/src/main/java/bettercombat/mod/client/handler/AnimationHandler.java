// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.client.handler;

public class AnimationHandler {
    public static float equippedProgressMainhand;
}
