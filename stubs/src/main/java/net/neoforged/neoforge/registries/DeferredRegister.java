// Host stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;

// Entries are made, in the order they were registered, when the launcher posts the register event of their registry.
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(BuiltInRegistries.add(key), namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    /**
     * NeoForge's register throws on a repeated name; here that fails only later, in
     * Registry.register.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(registry, ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }
    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (event.getRegistry() == registry) entries.forEach((holder, supplier) -> Registry.register(registry, holder.getId(), supplier.get()));
        });
    }
    public static class Items extends DeferredRegister<net.minecraft.world.item.Item> {
        Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }
    }
}
