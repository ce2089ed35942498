// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.client.animation.util;

public enum AnimationEnum { PUNCH, DIG }
