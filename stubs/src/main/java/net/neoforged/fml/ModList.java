// Host stand-in.
package net.neoforged.fml;

import java.util.*;

// The launcher adds each mod that it loads.
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    /**
     * The game's ModList has no such method.
     */
    public void add(ModContainer container) { mods.put(container.getModId(), container); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
    public void forEachModContainer(java.util.function.BiConsumer<String, ModContainer> action) { mods.forEach(action); }
}
