// Stand-in for Forge 47; the game brings the real one.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
