// Host stand-in.
package net.neoforged.neoforge.registries;

/**
 * Lacks NeoForge's register methods.
 */
public class RegisterEvent extends net.neoforged.bus.api.Event {
    private final net.minecraft.core.Registry<?> registry;
    public RegisterEvent(net.minecraft.core.Registry<?> registry) { this.registry = registry; }
    public net.minecraft.core.Registry<?> getRegistry() { return registry; }
}
