/*
 * Tests the registrations by running Main.load once, which constructs the mod, fires the register
 * events, registers the tooltip factory and builds the creative tabs, so every holder is bound
 * before any test. Helpers turn an item stack into its preview list or into the strings its
 * tooltip draws. The tests check tab contents, the tea and seasoning previews, effect ids, tooltip
 * text and the knife.
 */
package com.eldano;

import static com.eldano.FlavorImmersedDaily.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eldano.effect.CrimsonMambaEffect;
import com.eldano.item.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.*;

class FlavorImmersedDailyTest {

    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class: loading again would post the register events again, and the
        // registry rejects ids already taken with IllegalStateException.
        Main.load(FlavorImmersedDaily.class);
    }

    static ItemStack stack(DeferredHolder<Item, Item> item) {
        return new ItemStack(item.get());
    }

    static void assertPreview(DeferredHolder<MobEffect, MobEffect> effect, int ticks, ItemStack stack) {
        // orElseThrow fails the test when the item has no tooltip image, and the cast fails when
        // the image is not a SeasoningTooltip.
        List<MobEffectInstance> effects = ((SeasoningTooltip) stack.getItem().getTooltipImage(stack).orElseThrow()).effects();
        // A one-element list demands exactly one effect, with equal holder and duration.
        assertEquals(List.of(new MobEffectInstance(effect, ticks)), effects);
    }

    static List<String> draw(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics();
        // create finds the renderer through the factory registered during load, so this also
        // checks that registration; GuiGraphics here records each drawn string in order.
        ClientTooltipComponent.create(stack.getItem().getTooltipImage(stack).orElseThrow()).renderImage(new Font(), 0, 0, graphics);
        return graphics.drawn;
    }

    @Test
    void toolsTabListsEveryItemAndBlocksTabIsEmpty() {
        assertTrue(FI_DBLOCKS.get().getDisplayItems().isEmpty());
        // Compared in order, so the tab must list the ITEMS entries in registration order, none
        // missing or added.
        assertEquals(ITEMS.getEntries().stream().map(DeferredHolder::get).toList(), FI_DTOOLS.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void icedBlackTeaIsDrunkForCrimsonMamba() {
        ItemStack tea = stack(ICEDBLACKTEA);
        assertEquals(UseAnim.DRINK, tea.getItem().getUseAnimation(tea));
        assertEquals(new MobEffectInstance(CRIMSON_MAMBA, 1200), tea.get(DataComponents.FOOD).effects().get(0).effect());
        assertPreview(CRIMSON_MAMBA, 1200, tea);
        // A DrinkItem built without food effects must give no tooltip image.
        Item otherDrink = new DrinkItem(new Item.Properties());
        assertTrue(otherDrink.getTooltipImage(new ItemStack(otherDrink)).isEmpty());
    }

    @Test
    void eachSeasoningPreviewsItsOwnEffect() {
        // Nine seasoning and effect pairs; brown sugar syrup previews the tea's effect, and every
        // preview lasts 900 ticks, 45 seconds.
        Map.of(BUTTER, BUTTER_PITCHER, SESAMEOIL, SESAME_SLIP, VINEGAR, ACETIC_EROSION, THICKBROADBEANSAUCE, BEAN_FURY, SALT, FLAVOR_BASE,
                SOY, SOLAR_BREW, ONIONPOWDER, HULK_LEEK, CHILLIPOWDER, FURY_ASSAULT, BROWNSUGARSYRUP, CRIMSON_MAMBA)
                .forEach((seasoning, effect) -> assertPreview(effect, 900, stack(seasoning)));
        // SALT's item is asked about a knife stack and must return nothing, so the preview follows
        // the stack's item.
        assertTrue(SALT.get().getTooltipImage(stack(KITCHENKNIFE)).isEmpty());
    }

    @Test
    void effectsAreRegisteredUnderTheirIds() {
        MobEffect mamba = BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.fromNamespaceAndPath(MODID, "crimson_mamba"));
        assertInstanceOf(CrimsonMambaEffect.class, mamba);
        assertEquals(MobEffectCategory.BENEFICIAL, mamba.getCategory());
        // 0xDC143C is not set where the effect is registered, so it comes from CrimsonMambaEffect.
        assertEquals(0xDC143C, mamba.getColor());
        for (String id : List.of("butter_pitcher", "sesame_slip", "acetic_erosion", "bean_fury", "flavor_base", "solar_brew", "hulk_leek", "fury_assault")) {
            assertNotNull(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.fromNamespaceAndPath(MODID, id)), id);
        }
    }

    @Test
    void clientTooltipDrawsEffectNameAndDuration() {
        // 900 ticks gives 900 / 1200 = 0 minutes and 900 / 20 % 60 = 45 seconds.
        assertEquals(List.of("effect.eldano.butter_pitcher (0:45)"), draw(stack(BUTTER)));
        // 1200 ticks gives 1200 / 1200 = 1 and 1200 / 20 % 60 = 0, so 1:00.
        assertEquals(List.of("effect.eldano.crimson_mamba (1:00)"), draw(stack(ICEDBLACKTEA)));
    }

    @Test
    void kitchenKnifeIsDamageableAndUnstackable() {
        // Looked up by id rather than through the holder, which also checks the id kitchenknife.
        ItemStack knife = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MODID, "kitchenknife")));
        assertTrue(knife.isDamageableItem());
        assertEquals(1, knife.getMaxStackSize());
    }
}
