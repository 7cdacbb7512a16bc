// Host stand-in.
package net.neoforged.fml.loading;

// The launcher is the game's client.
public class FMLEnvironment {
    public static final net.neoforged.api.distmarker.Dist dist = net.neoforged.api.distmarker.Dist.CLIENT;
}
