/*
 * Declares the mod's deferred registers for mob effects, items and creative tabs, all in the
 * eldano namespace, and a holder for each entry. The constructor hooks the three registers to the
 * mod event bus, so the entries are made when the matching registry events fire. A holder yields
 * its value only after that, which is why the tea's food effect, the tab icons and the tab
 * contents are given as lambdas rather than read when the class loads. On the client the
 * constructor also adds a listener that pairs SeasoningTooltip images with their renderer.
 */
package com.eldano;

import com.eldano.effect.CrimsonMambaEffect;
import com.eldano.item.DrinkItem;
import com.eldano.item.SeasoningItem;
import com.eldano.item.SeasoningTooltip;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the drinks, seasonings and kitchen knife, the effects that they preview, and the creative tabs.
 */
@Mod(FlavorImmersedDaily.MODID)
public class FlavorImmersedDaily {

    public static final String MODID = "eldano";

    /**
     * Each register is bound to one registry by its key; register(name, supplier) only records the
     * supplier, which runs once that registry's register event arrives.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Only crimson_mamba has its own effect class; the eight below share the anonymous subclass
     * built in effect().
     */
    public static final DeferredHolder<MobEffect, MobEffect> CRIMSON_MAMBA = MOB_EFFECTS.register("crimson_mamba", CrimsonMambaEffect::new);
    /**
     * The int is the effect colour as 0xRRGGBB.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BUTTER_PITCHER = effect("butter_pitcher", 0xF3E5AB);
    public static final DeferredHolder<MobEffect, MobEffect> SESAME_SLIP = effect("sesame_slip", 0xC8A165);
    public static final DeferredHolder<MobEffect, MobEffect> ACETIC_EROSION = effect("acetic_erosion", 0xB5A642);
    public static final DeferredHolder<MobEffect, MobEffect> BEAN_FURY = effect("bean_fury", 0xA0302A);
    public static final DeferredHolder<MobEffect, MobEffect> FLAVOR_BASE = effect("flavor_base", 0xF0F0F0);
    public static final DeferredHolder<MobEffect, MobEffect> SOLAR_BREW = effect("solar_brew", 0x5C3317);
    public static final DeferredHolder<MobEffect, MobEffect> HULK_LEEK = effect("hulk_leek", 0x6B8E23);
    public static final DeferredHolder<MobEffect, MobEffect> FURY_ASSAULT = effect("fury_assault", 0xFF4500);

    /**
     * The tea's single food effect lasts 60 * 20 = 1200 ticks, one minute at 20 ticks a second,
     * with probability 1.0 so it always applies; the supplier delays building the instance until
     * the food effect is read.
     */
    public static final DeferredHolder<Item, Item> ICEDBLACKTEA = ITEMS.register("icedblacktea", () -> new DrinkItem(new Item.Properties()
            .food(new FoodProperties.Builder().effect(() -> new MobEffectInstance(CRIMSON_MAMBA, 60 * 20), 1.0f).build())));
    /**
     * All nine seasonings are the same SeasoningItem class with default properties, so they stack
     * to 64; no argument here names the effect each one previews.
     */
    public static final DeferredHolder<Item, Item> BUTTER = seasoning("butter");
    public static final DeferredHolder<Item, Item> SESAMEOIL = seasoning("sesameoil");
    public static final DeferredHolder<Item, Item> VINEGAR = seasoning("vinegar");
    public static final DeferredHolder<Item, Item> THICKBROADBEANSAUCE = seasoning("thickbroadbeansauce");
    public static final DeferredHolder<Item, Item> SALT = seasoning("salt");
    public static final DeferredHolder<Item, Item> SOY = seasoning("soy");
    public static final DeferredHolder<Item, Item> ONIONPOWDER = seasoning("onionpowder");
    public static final DeferredHolder<Item, Item> CHILLIPOWDER = seasoning("chillipowder");
    public static final DeferredHolder<Item, Item> BROWNSUGARSYRUP = seasoning("brownsugarsyrup");
    /**
     * durability(250) gives the knife 250 uses and also limits its stack to one.
     */
    public static final DeferredHolder<Item, Item> KITCHENKNIFE = ITEMS.register("kitchenknife", () -> new Item(new Item.Properties().durability(250)));

    // Other mods put their blocks here.
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FI_DBLOCKS = CREATIVE_MODE_TABS.register("fi_dblocks",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.eldano.fi_dblocks")).icon(() -> SALT.get().getDefaultInstance()).build());
    /**
     * The tools tab is filled from ITEMS.getEntries() in registration order, so every item
     * registered above, and any item later added to ITEMS, shows up here without further code.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FI_DTOOLS = CREATIVE_MODE_TABS.register("fi_dtools",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.eldano.fi_dtools")).icon(() -> KITCHENKNIFE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> ITEMS.getEntries().forEach(entry -> output.accept(entry.get()))).build());

    /**
     * The loader calls this with the mod event bus; the three registers must be attached here,
     * before the registry events fire, or their holders are never bound and reading them fails.
     */
    public FlavorImmersedDaily(IEventBus modEventBus, ModContainer modContainer) {
        MOB_EFFECTS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // The tooltip factory event is a client one, so on a dedicated server this listener is not
        // added.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(this::registerTooltipFactories);
        }
    }

    /**
     * Pairs the SeasoningTooltip image that seasonings and drinks return with
     * SeasoningTooltip.Client, which the game builds from it when drawing the tooltip; without
     * this the game has no renderer for that image class.
     */
    private void registerTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(SeasoningTooltip.class, SeasoningTooltip.Client::new);
    }

    /**
     * Each of the eight effects made here is BENEFICIAL with the given colour; the empty anonymous
     * subclass is needed because MobEffect's constructor is protected.
     */
    private static DeferredHolder<MobEffect, MobEffect> effect(String name, int color) {
        return MOB_EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.BENEFICIAL, color) {});
    }

    /**
     * Each call adds one entry to ITEMS, so the order of these calls sets the order of the items
     * in the tools tab.
     */
    private static DeferredHolder<Item, Item> seasoning(String name) {
        return ITEMS.register(name, () -> new SeasoningItem(new Item.Properties()));
    }
}
