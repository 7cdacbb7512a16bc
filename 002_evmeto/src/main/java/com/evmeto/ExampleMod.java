/*
 * Bootstraps the mod on NeoForge. Static initialisers fill deferred registers for items, a
 * creative tab and a cowpea-spin attachment, and the constructor hands every register to the mod
 * event bus so their entries are created during registry events. A block item is derived for each
 * block in ModBlocks, and the steambox gets its own item class. The twelve machines appear either
 * in the mod's own tab or, when eldano is loaded, at the front of two eldano tabs. Two
 * client-to-server payloads edit a dish's details and stop item use, and their handlers run on the
 * main thread.
 */
package com.evmeto;

import com.evmeto.item.CowpeaSpinData;
import com.evmeto.item.DishItem;
import com.evmeto.item.SteamboxItem;
import com.evmeto.network.DishNamePayload;
import com.evmeto.network.DishOpenPayload;
import com.evmeto.recipe.ModRecipeTypes;
import com.evmeto.registration.ModBlockEntities;
import com.evmeto.registration.ModBlocks;
import com.evmeto.registration.ModItems;
import com.evmeto.registration.ModMenuTypes;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

/**
 * FidworkBlock mod entry point: registers the cooking blocks, their items,
 * the creative tab, attachments and network payloads.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {

    public static final String MODID = "fidworkblock";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MODID);

    /**
     * Holders without stored data read CowpeaSpinData.EMPTY, and the CODEC lets attached values
     * persist through save and load.
     */
    public static final Supplier<AttachmentType<CowpeaSpinData>> COWPEA_SPIN = ATTACHMENT_TYPES.register(
            "cowpea_spin", () -> AttachmentType.builder(() -> CowpeaSpinData.EMPTY)
                    .serialize(CowpeaSpinData.CODEC)
                    .build());

    static {
        // Register block items for all blocks in ModBlocks
        for (var blockEntry : ModBlocks.BLOCKS.getEntries()) {
            // The block whose id path is "steambox" gets a SteamboxItem, and every other block
            // gets a plain BlockItem under the same path, so each block in the loop gets one item
            // with a matching id.
            if (blockEntry.getId().getPath().equals("steambox")) {
                // blockEntry.get() sits inside the supplier so it runs only at item registration,
                // after the block exists; calling it while the class loads would fail because the
                // block is not yet registered.
                ITEMS.register("steambox", () -> new SteamboxItem(
                        blockEntry.get(), new Item.Properties()));
            } else {
                String name = blockEntry.getId().getPath();
                ITEMS.register(
                        name,
                        () -> new BlockItem(blockEntry.get(), new Item.Properties()));
            }
        }
    }

    /**
     * The tab lists the twelve machines only when eldano is absent. When that mod
     * is present, addCreative places them instead. Both checks must stay in step, or the machines
     * show up twice or nowhere.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COOKING_TAB = CREATIVE_MODE_TABS.register("cooking_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.fidworkblock.cooking"))
                    .icon(() -> ModBlocks.POT.asItem().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Only add to fidworkblock tab if FlavorImmersed isn't loaded
                        if (ModList.get().isLoaded("eldano")) return;
                        // The order of accept calls sets the display order in the tab, and it
                        // matches the machines array in addCreative.
                        output.accept(ModBlocks.STEAMBOX.get());
                        output.accept(ModBlocks.WOK.get());
                        output.accept(ModBlocks.PRESSURECOOKER.get());
                        output.accept(ModBlocks.CHOPPINGBOARD.get());
                        output.accept(ModBlocks.FRYINGPAN.get());
                        output.accept(ModBlocks.DRYER.get());
                        output.accept(ModBlocks.SQUEEZINGMACHINE.get());
                        output.accept(ModBlocks.JAR.get());
                        output.accept(ModBlocks.TEAPOT.get());
                        output.accept(ModBlocks.POT.get());
                        output.accept(ModBlocks.MORTAR.get());
                        output.accept(ModBlocks.MEATMINCER.get());
                    })
                    .build());

    /**
     * NeoForge passes in the mod bus and container. Listeners and registers must be attached here,
     * before registry events fire, or their entries are never created.
     */
    public ExampleMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);
        // Game events such as onServerStarting come on the game bus, not the mod bus
        NeoForge.EVENT_BUS.register(this);

        // Register deferred objects
        ModBlocks.BLOCKS.register(modEventBus);
        // ITEMS holds the block items made in the static block, and ModItems.ITEMS is a separate
        // register. Both must be attached, or one set of items is missing.
        ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModRecipeTypes.RECIPE_SERIALIZERS.register(modEventBus);
        ATTACHMENT_TYPES.register(modEventBus);

        // Add items to FlavorImmersed creative tabs if that mod is present
        modEventBus.addListener(this::addCreative);

        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * The version string "1" identifies this payload channel and must match between client and
     * server.
     */
    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
                DishNamePayload.TYPE,
                DishNamePayload.STREAM_CODEC,
                (payload, context) -> {
                    // Payload handlers are not on the main server thread, so the inventory work is
                    // queued onto it with enqueueWork.
                    context.enqueueWork(() -> {
                        var player = context.player();
                        // The slot index comes from the client, so it is checked against the
                        // inventory size. With a size of 41, slot 40 passes, while -1 or 41 is
                        // dropped silently.
                        if (payload.slot() >= 0 && payload.slot() < player.getInventory().getContainerSize()) {
                            var stack = player.getInventory().getItem(payload.slot());
                            // Only a DishItem stack is changed, and any other item in that slot is
                            // left alone. The chef name comes from the sending player, not from
                            // the payload.
                            if (stack.getItem() instanceof DishItem) {
                                DishItem.setDishName(stack, payload.name(), payload.nameColor());
                                DishItem.setDishDescription(stack, payload.description());
                                DishItem.setChefName(stack, player.getName().getString());
                            }
                        }
                    });
                }
        );
        // Stop using the item when the client sends this payload
        registrar.playToServer(
                DishOpenPayload.TYPE,
                DishOpenPayload.STREAM_CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        context.player().stopUsingItem();
                    });
                }
        );
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("FidworkBlock cooking system ready!");
    }

    /**
     * Called once for each tab being built. It returns at once unless eldano is loaded, which is
     * the inverse of the check in COOKING_TAB.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only add to FlavorImmersed tabs if that mod is loaded — otherwise our own COOKING_TAB handles everything
        if (!ModList.get().isLoaded("eldano")) {
            return;
        }

        // Daily Blocks — machines appear at the very first column of the first row
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();

        // Each tab being built is compared by key against this eldano tab, so only that one tab
        // receives the machines.
        var dailyBlocksKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                ResourceLocation.fromNamespaceAndPath("eldano", "fi_dblocks"));
        // Only the eldano "fi_dblocks" tab gets the machines.
        if (tabKey.equals(dailyBlocksKey)) {
            ItemStack[] machines = {
                new ItemStack(ModBlocks.STEAMBOX.get()),
                new ItemStack(ModBlocks.WOK.get()),
                new ItemStack(ModBlocks.PRESSURECOOKER.get()),
                new ItemStack(ModBlocks.CHOPPINGBOARD.get()),
                new ItemStack(ModBlocks.FRYINGPAN.get()),
                new ItemStack(ModBlocks.DRYER.get()),
                new ItemStack(ModBlocks.SQUEEZINGMACHINE.get()),
                new ItemStack(ModBlocks.JAR.get()),
                new ItemStack(ModBlocks.TEAPOT.get()),
                new ItemStack(ModBlocks.POT.get()),
                new ItemStack(ModBlocks.MORTAR.get()),
                new ItemStack(ModBlocks.MEATMINCER.get()),
            };
            // insertFirst puts a stack ahead of everything already there, so walking the array
            // backwards keeps forward order. MEATMINCER goes in first and STEAMBOX last, which
            // leaves STEAMBOX at the very front.
            for (int i = machines.length - 1; i >= 0; i--) {
                event.insertFirst(machines[i], CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }

        // Daily Tools — our items are inserted at the front of the tab
        var dailyToolsKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                ResourceLocation.fromNamespaceAndPath("eldano", "fi_dtools"));
        // These loops insert in forward order, so the last registered entry ends up first. The
        // ModItems entries go in after the block items and therefore come before them in the tab.
        // Dish items are left out of this tab.
        if (tabKey.equals(dailyToolsKey)) {
            for (var entry : ITEMS.getEntries()) {
                event.insertFirst(new ItemStack(entry.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
            for (var entry : ModItems.ITEMS.getEntries()) {
                if (!(entry.get() instanceof DishItem)) {
                    event.insertFirst(new ItemStack(entry.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                }
            }
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("FidworkBlock server starting");
    }
}
