// Host stand-in.
package net.minecraft.client.main;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import static net.minecraft.core.registries.BuiltInRegistries.*;

// The game client's start: it loads the @Mod classes named in its arguments, posts the game's loading events in order, and prints each creative tab.
public class Main {
    /**
     * Unlike the game's main, which parses launch options, this takes mod class names as
     * arguments.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?>[] mods = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) mods[i] = Class.forName(args[i]);
        load(mods);
        for (CreativeModeTab tab : CREATIVE_MODE_TAB) {
            System.out.println(CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayItems().stream().map(stack -> ITEM.getKey(stack.getItem())).toList());
        }
    }

    public static void load(Class<?>... mods) throws ReflectiveOperationException {
        for (Class<?> mod : mods) ModList.get().add(new ModContainer(mod.getAnnotation(Mod.class).value(), BusBuilder.builder().build()));
        for (Class<?> mod : mods) {
            ModContainer container = ModList.get().getModContainerById(mod.getAnnotation(Mod.class).value()).orElseThrow();
            mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
        }
        for (Registry<?> registry : REGISTRY) post(new net.neoforged.neoforge.registries.RegisterEvent(registry));
        post(new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent());
        post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        post(new net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent());
        for (CreativeModeTab tab : CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        // The game posts this only when a server starts, not while loading.
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
    }

    private static void post(Event event) { ModList.get().forEachModContainer((id, container) -> container.getEventBus().post(event)); }
}
