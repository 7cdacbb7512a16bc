// Host stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, java.util.function.Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;
    DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }
    public ResourceLocation getId() { return id; }
    public R value() { return get(); }
    @SuppressWarnings("unchecked")
    public T get() { return (T) java.util.Objects.requireNonNull(registry.get(id), () -> "Trying to access unbound value: " + id); }
}
