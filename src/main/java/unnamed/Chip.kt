/*
 * Builds five controls on top of renderers: a switch and a checkbox that can play a haptic when
 * toggled, a text field whose label, placeholder, supporting text and leading icon become slot
 * lambdas, a selectable chip with animated colours, and a text chip that wraps that chip. Each
 * public function folds the caller's flags and its own comparisons into a dirty mask, skips its
 * body when that mask allows, resolves defaults, and calls its renderer with the flags re-packed
 * into the renderer's parameter order. Every control reads its palette from
 * ThemeLocals.LOCAL_THEME and stores a restart lambda that calls a private helper, which feeds the
 * original flags back through ChangedFlags.update.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Every composable below takes explicit composer, changed and defaults arguments.
// Bits in "changed" describe whether an argument is known to be unchanged; bits in
// "defaults" mark arguments for which the caller wants the default value.

fun HapticSwitch(
    checked: Boolean,
    onCheckedChange: ValueCallback,
    modifier: Modifier?,
    enabled: Boolean,
    thumbContent: ContentSlot?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    // Every group, comparison and remember call below goes through this cast, so a composer of any
    // other type fails with ClassCastException before any group is opened.
    val impl = composer as UiComposerImpl
    // This restart group is closed by endRestartGroup after both the run and the skip branch, and
    // the scope it returns carries the restart lambda, so no return may be placed between the two
    // calls.
    impl.startRestartGroup(534002770)
    var dirty: Int
    // Slot 0 (bits 1-3) holds checked. A nonzero slot from the caller is trusted without
    // comparing, and only a zero slot makes the composer compare and record 2 for same or 4 for
    // different. Example: changed = 0 with checked flipped gives dirty = 4.
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedBoolean(checked)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // onCheckedChange is compared by instance, so a caller that builds a new lambda on every pass
    // gets 32 here every time, even when the lambda does the same thing.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCheckedChange)) 32 else 16)
    }
    // Bit i of defaults belongs to parameter i, so modifier, the third parameter, is 4, enabled is
    // 8 and thumbContent is 0x10. A defaulted parameter skips the comparison because its value
    // will be replaced anyway.
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    // Example: defaults = 8 and changed = 0 fill enabled's slot with 0xc00, 3072, which the skip
    // mask reduces to 1024, the same value an unchanged argument gives.
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedBoolean(enabled)) 2048 else 1024)
    }
    // thumbContent is the fifth parameter, so its slot is bits 13-15 and its default fill is
    // 0x6000. Like onCheckedChange, it is compared by instance.
    val thumbDefault = defaults and 0x10
    if (thumbDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(thumbContent)) 16384 else 8192)
    }
    // Skip test for the branch below. The flags use bit 0 plus a 3-bit slot per parameter starting
    // at bit 1, and 0x2493 picks bit 0 and the lowest bit of each of the five slots. Example: all
    // five reported the same gives 2|16|128|1024|8192 = 9362, so the body can be skipped. If
    // checked changed instead, 4 replaces 2 and the masked value becomes 9360, so the body runs. A
    // slot filled in for a default (both bits set) still permits skipping.
    val currentModifier: Modifier?
    val currentEnabled: Boolean
    // These locals receive the resolved values on the run path and the raw arguments on the skip
    // path, and the restart lambda captures whichever was assigned.
    val currentThumb: ContentSlot?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Defaults are applied only here: Modifier for modifier, true for enabled and null for
        // thumbContent. Example: defaults = 0x18 discards the passed enabled and thumbContent and
        // uses true and null instead.
        currentModifier = if (modifierDefault != 0) Modifier else modifier
        currentEnabled = if (enabledDefault != 0) true else enabled
        currentThumb = if (thumbDefault != 0) null else thumbContent
        // rememberedValue reads slots in call order, so the interaction source read here and the
        // toggle read further down must be reached on every run in the same order. A remember that
        // is called on only some passes would make the later reads land on the wrong slot.
        val rememberedSource = impl.rememberedValue()
        val empty = Composer.Empty
        // The source is created once and then read back from the slot. Composer.Empty marks a
        // slot that was never written.
        val interactionSource = (if (rememberedSource === empty) InteractionSources.remember(impl) else rememberedSource) as MutableInteractionSource
        // view is used only to perform the haptic. It is compared by instance further down, so a
        // different host view rebuilds the toggle.
        val view = impl.consume(LocalView) as View
        val themeLocal = ThemeLocals.LOCAL_THEME
        val colors = (impl.consume(themeLocal) as ThemeValues).colors
        // The haptic settings are read from a composition local on every run, and
        // impl.changed(haptics) below rebuilds the toggle when they differ from the last pass. A
        // changed setting therefore takes effect without the caller passing a new onCheckedChange.
        val haptics = impl.consume(HapticLocals.localHapticSettings()) as HapticSettings
        // The toggle is rebuilt only when enabled or onCheckedChange is reported changed (slot
        // value 2048 or 32), or when the haptic settings or view differ. checked is not part of
        // this key because the lambda receives the new value as its argument.
        val invalid = ((dirty and 0x1c00) == 2048) or impl.changed(haptics) or impl.changedInstance(view) or
            ((dirty and 0x70) == 32)
        // This is the second remembered slot, after the interaction source. When invalid is false
        // and the slot is filled, the stored lambda is returned unchanged.
        var rememberedToggle = impl.rememberedValue()
        if (invalid || rememberedToggle === empty) {
            // The lambda captures currentEnabled, haptics and view from this pass. If it were not
            // rebuilt when enabled changes, a switch disabled later would still play the haptic
            // with the old true.
            rememberedToggle = ValueCallback { value ->
                switchToggle(currentEnabled, haptics, view, onCheckedChange, value as Boolean)
            }
            // Writing the new lambda back means later passes return this same instance, so the
            // renderer receives an unchanged callback for as long as none of the key inputs
            // change.
            impl.updateRememberedValue(rememberedToggle)
        }
        val toggle = rememberedToggle as ValueCallback
        // The checked state pairs an onPrimary thumb with a primary track. The unchecked state
        // pairs a surface thumb with a surfaceVariant track and a border of outline at 60%.
        val checkedThumb = colors.onPrimary
        val checkedTrack = colors.primary
        val transparent = ColorValue.TRANSPARENT
        val uncheckedThumb = colors.surface
        val uncheckedTrack = colors.surfaceVariant
        val uncheckedBorder = ColorValue.withAlpha(0.6f, colors.outline)
        // Disabled thumbs keep 70% and disabled tracks 40% alpha of their enabled colours.
        // Example: the disabled checked track is primary at alpha 0.4.
        val disabledCheckedThumb = ColorValue.withAlpha(0.7f, colors.onPrimary)
        val disabledCheckedTrack = ColorValue.withAlpha(0.4f, colors.primary)
        val disabledUncheckedThumb = ColorValue.withAlpha(0.7f, colors.surface)
        val disabledUncheckedTrack = ColorValue.withAlpha(0.4f, colors.surfaceVariant)
        // The icon colours are resolved from SwitchTokenSet through ColorTokens.resolve rather
        // than taken from AppColors.
        val checkedIcon = ColorTokens.resolve(SwitchTokenSet.selectedIconColor, impl)
        val uncheckedIcon = ColorTokens.resolve(SwitchTokenSet.unselectedIconColor, impl)
        val disabledCheckedIconBase = ColorTokens.resolve(SwitchTokenSet.disabledSelectedIconColor, impl)
        // The disabled icon and border colours are blended onto the theme surface here. The
        // renderer gets the blended colour, not the token colour with alpha.
        val disabledCheckedIcon = ColorMath.compositeOver(
            ColorValue.withAlpha(SwitchTokenSet.disabledSelectedIconAlpha, disabledCheckedIconBase),
            (impl.consume(themeLocal) as ThemeValues).colors.surface,
        )
        // This is the same blend as for the disabled checked icon, with its own token alpha. Each
        // blend reads LOCAL_THEME again, which within this pass gives the same surface as colors
        // above.
        val disabledUncheckedBorderBase = ColorTokens.resolve(SwitchTokenSet.disabledUnselectedBorderColor, impl)
        val disabledUncheckedBorder = ColorMath.compositeOver(
            ColorValue.withAlpha(SwitchTokenSet.disabledUnselectedBorderAlpha, disabledUncheckedBorderBase),
            (impl.consume(themeLocal) as ThemeValues).colors.surface,
        )
        val disabledUncheckedIconBase = ColorTokens.resolve(SwitchTokenSet.disabledUnselectedIconColor, impl)
        val disabledUncheckedIcon = ColorMath.compositeOver(
            ColorValue.withAlpha(SwitchTokenSet.disabledUnselectedIconAlpha, disabledUncheckedIconBase),
            (impl.consume(themeLocal) as ThemeValues).colors.surface,
        )
        // The last argument re-packs the flags into the renderer's parameter order. Checked (slot
        // 0) and modifier (slot 2) keep their bits. Thumb moves from slot 4 (bits 13-15) to slot 3
        // with shr 3, and enabled moves from slot 3 to slot 4 with shl 3. The onCheckedChange slot
        // is dropped because the remembered toggle is passed in its place. 0x180000 sets both low
        // bits of slot 6, the interaction source, the same pattern used for defaulted arguments.
        // The colour slot is left zero. The colour arguments run in fours per state, and
        // transparent fills the two border positions of the checked states.
        SwitchRenderer.render(
            checked, toggle, currentModifier, currentThumb, currentEnabled,
            SwitchColorSet(
                checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack,
                uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent,
                disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder,
                disabledUncheckedIcon,
            ),
            interactionSource, impl,
            (dirty and 0xe) or 0x180000 or (dirty and 0x380) or ((dirty shr 3) and 0x1c00) or ((dirty shl 3) and 0xe000),
        )
    } else {
        // When skipping, the raw arguments are kept. The restart call passes the same defaults
        // mask, so defaults are applied again if the body runs later.
        impl.skipToGroupEnd()
        currentModifier = modifier
        currentEnabled = enabled
        currentThumb = thumbContent
    }
    // The restart lambda re-runs only this function. It receives the caller's original flags, not
    // dirty.
    val scope = impl.endRestartGroup()
    // When a scope is returned, its updateScope is replaced on every pass, so a restart always
    // calls back with the values captured on the latest pass.
    if (scope != null) {
        // The restart uses the composer argument and ignores the flag argument, because
        // restartSwitch builds its flags from the captured changed instead.
        scope.updateScope = ContentSlot { restartComposer, _ ->
            restartSwitch(checked, onCheckedChange, currentModifier, currentEnabled, currentThumb, changed, defaults,
                restartComposer as UiComposer)
        }
    }
}

/**
 * This is the body of the remembered toggle. enabled, haptics and view are the values captured
 * when the toggle was last rebuilt, and checked is the new state that the renderer passes in.
 */
private fun switchToggle(
    enabled: Boolean,
    haptics: HapticSettings,
    view: View,
    onCheckedChange: ValueCallback,
    checked: Boolean,
) {
    // The haptic fires only for an enabled switch whose haptic setting is on. The callback runs in
    // every case, enabled or not.
    if (enabled && haptics.isEnabled()) {
        Feedback.performHaptic(view)
    }
    onCheckedChange.invoke(checked)
}

/**
 * Runs from the restart scope with the caller's first changed and defaults, so default parameters
 * are resolved again on the restarted pass the same way as on the first.
 */
private fun restartSwitch(
    checked: Boolean,
    onCheckedChange: ValueCallback,
    modifier: Modifier?,
    enabled: Boolean,
    thumbContent: ContentSlot?,
    changed: Int,
    defaults: Int,
    composer: UiComposer,
) {
    // Setting bit 0 makes the masked skip test unequal, so the restarted call runs its body.
    HapticSwitch(checked, onCheckedChange, modifier, enabled, thumbContent, composer,
        ChangedFlags.update(changed or 1), defaults)
}

/**
 * Parameters keep their positions in defaults: bit i is parameter i, so modifier is 4 and
 * interactionSource, the twentieth parameter, is 0x80000. value and onValueChange have no default.
 * maxLines, textStyle and shape have defaults that are computed inside the body.
 */
fun AppTextField(
    value: String,
    onValueChange: ValueCallback,
    modifier: Modifier?,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    leadingIcon: ImageVector?,
    trailingIcon: ContentSlot?,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    textStyle: TextStyle?,
    shape: Shape?,
    interactionSource: MutableInteractionSource?,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Twenty parameters need two flag words. Each Int holds ten 3-bit slots after bit 0, so
    // readOnly opens the second word at bits 1-3.
    var dirty = changed
    // dirty1 starts as changed1 and collects the flags for readOnly through interactionSource.
    var dirty1 = changed1
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1657917673)
    // value is compared with impl.changed, while onValueChange and trailingIcon are compared by
    // instance.
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(value)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onValueChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    // label is the fourth parameter, so it takes slot 3 at bits 10-12. Each later parameter climbs
    // three bits: placeholder 13-15, supportingText 16-18, leadingIcon 19-21, trailingIcon 22-24,
    // isError 25-27, and enabled 28-30, the last slot a word holds.
    val labelDefault = defaults and 8
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(label)) 2048 else 1024)
    }
    val placeholderDefault = defaults and 0x10
    if (placeholderDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(placeholder)) 16384 else 8192)
    }
    val supportingDefault = defaults and 0x20
    if (supportingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(supportingText)) 131072 else 65536)
    }
    val leadingDefault = defaults and 0x40
    if (leadingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(leadingIcon)) 1048576 else 524288)
    }
    val trailingDefault = defaults and 0x80
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changedInstance(trailingIcon)) 8388608 else 4194304)
    }
    val isErrorDefault = defaults and 0x100
    if (isErrorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(isError)) 67108864 else 33554432)
    }
    val enabledDefault = defaults and 0x200
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(enabled)) 536870912 else 268435456)
    }
    // readOnly is parameter 10, so its defaults bit is 0x400 even though its flags open the second
    // word. dirty1 is built from changed1 here, which still equals dirty1 at this point.
    val readOnlyDefault = defaults and 0x400
    if (readOnlyDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedBoolean(readOnly)) 4 else 2)
    }
    val singleLineDefault = defaults and 0x800
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedBoolean(singleLine)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        // maxLines has no default shortcut because its default depends on singleLine. A defaulted
        // maxLines is marked 128 here, and that slot is cleared once the value is actually
        // computed.
        dirty1 = dirty1 or (if ((defaults and 0x1000) == 0 && impl.changedInt(maxLines)) 256 else 128)
    }
    val minLinesDefault = defaults and 0x2000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changedInt(minLines)) 2048 else 1024)
    }
    val transformationDefault = defaults and 0x4000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(visualTransformation)) 16384 else 8192)
    }
    val keyboardOptionsDefault = defaults and 0x8000
    if (keyboardOptionsDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(keyboardOptions)) 131072 else 65536)
    }
    val keyboardActionsDefault = defaults and 0x10000
    if (keyboardActionsDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        // The test is written with a negation, but the result matches the others: 524288 for
        // unchanged and 1048576 for changed.
        dirty1 = dirty1 or (if (!impl.changed(keyboardActions)) 524288 else 1048576)
    }
    if ((changed1 and 0xc00000) == 0) {
        // textStyle and shape follow the maxLines pattern: their defaults are computed in the
        // body, so the provisional flag is cleared later.
        dirty1 = dirty1 or (if ((defaults and 0x20000) == 0 && impl.changed(textStyle)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x40000) == 0 && impl.changed(shape)) 67108864 else 33554432)
    }
    // interactionSource fills slot 9 of the second word, at bits 28-30.
    val interactionDefault = defaults and 0x80000
    if (interactionDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(interactionSource)) 536870912 else 268435456)
    }
    // The skip test after these declarations covers both words. 0x12492493 picks bit 0 and the
    // lowest bit of each of ten slots, and 306783378 is that mask without bit 0. The body is
    // skipped only when every slot in both words allows it and bit 0 is clear.
    val currentModifier: Modifier?
    val currentLabel: String?
    val currentPlaceholder: String?
    val currentSupporting: String?
    val currentLeadingIcon: ImageVector?
    val currentTrailingIcon: ContentSlot?
    val currentIsError: Boolean
    val currentEnabled: Boolean
    val currentReadOnly: Boolean
    val currentSingleLine: Boolean
    val currentMaxLines: Int
    val currentMinLines: Int
    val currentTransformation: VisualTransformation?
    val currentKeyboardOptions: KeyboardOptions?
    val currentKeyboardActions: KeyboardActions?
    val currentTextStyle: TextStyle?
    val currentShape: Shape?
    val currentInteractionSource: MutableInteractionSource?
    if (impl.shouldExecute(dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
        // Default resolution sits between startDefaults and endDefaults. On the reuse path
        // skipToGroupEnd runs inside that bracket, so the slot holding a remembered default
        // interaction source is not read again.
        impl.startDefaults()
        var leadingSlot: SlotLambda? = null
        // Bit 0 set with defaults still valid means this is a restart carrying values resolved on
        // an earlier pass. Those values are reused instead of being recomputed. The slots of
        // computed defaults are still cleared, so the renderer is not told they are unchanged.
        if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
            impl.skipToGroupEnd()
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 and 0x380.inv()
            }
            if ((defaults and 0x20000) != 0) {
                dirty1 = dirty1 and 0x1c00000.inv()
            }
            // This is the same clearing as the two steps above, applied to the shape slot at bits
            // 25-27.
            dirty1 = if ((defaults and 0x40000) != 0) dirty1 and 0xe000000.inv() else dirty1
            currentModifier = modifier
            currentLabel = label
            currentPlaceholder = placeholder
            currentSupporting = supportingText
            currentLeadingIcon = leadingIcon
            currentTrailingIcon = trailingIcon
            currentIsError = isError
            currentEnabled = enabled
            currentReadOnly = readOnly
            currentSingleLine = singleLine
            currentMaxLines = maxLines
            currentMinLines = minLines
            currentTransformation = visualTransformation
            currentKeyboardOptions = keyboardOptions
            currentKeyboardActions = keyboardActions
            currentTextStyle = textStyle
            currentShape = shape
            currentInteractionSource = interactionSource
        } else {
            // This branch runs on the first pass or when the defaults are marked invalid. Each
            // defaulted parameter takes its fixed default, and the rest are used as passed.
            currentModifier = if (modifierDefault != 0) Modifier else modifier
            currentLabel = if (labelDefault != 0) null else label
            currentPlaceholder = if (placeholderDefault != 0) null else placeholder
            currentSupporting = if (supportingDefault != 0) null else supportingText
            currentLeadingIcon = if (leadingDefault != 0) null else leadingIcon
            currentTrailingIcon = if (trailingDefault != 0) null else trailingIcon
            currentIsError = if (isErrorDefault != 0) false else isError
            currentEnabled = if (enabledDefault != 0) true else enabled
            currentReadOnly = if (readOnlyDefault != 0) false else readOnly
            currentSingleLine = if (singleLineDefault != 0) false else singleLine
            // This relies on currentSingleLine being resolved first. A defaulted maxLines becomes
            // 1 for a single-line field and Int.MAX_VALUE otherwise.
            if ((defaults and 0x1000) != 0) {
                // Example: defaults = 0x1800 defaults both singleLine and maxLines, which gives
                // singleLine false and so maxLines Int.MAX_VALUE. A caller that passes singleLine
                // true with maxLines defaulted gets 1.
                if (currentSingleLine) {
                    currentMaxLines = 1
                } else {
                    currentMaxLines = Int.MAX_VALUE
                }
                // The computed maxLines may differ from what the flag described, so its slot is
                // zeroed rather than left marked as unchanged.
                dirty1 = dirty1 and 0x380.inv()
            } else {
                currentMaxLines = maxLines
            }
            // minLines defaults to 1, so a field that defaults both line counts allows from 1 to
            // Int.MAX_VALUE lines.
            currentMinLines = if (minLinesDefault != 0) 1 else minLines
            currentTransformation = if (transformationDefault != 0) VisualTransformation.None else visualTransformation
            if (keyboardOptionsDefault != 0) {
                currentKeyboardOptions = KeyboardOptions.Default
            } else {
                currentKeyboardOptions = keyboardOptions
            }
            if (keyboardActionsDefault != 0) {
                currentKeyboardActions = KeyboardActions.Default
            } else {
                currentKeyboardActions = keyboardActions
            }
            if ((defaults and 0x20000) != 0) {
                // The default text style is read from the composition local, so it follows
                // whatever style an ancestor provides.
                currentTextStyle = impl.consume(LocalTextStyle) as TextStyle
                dirty1 = dirty1 and 0x1c00000.inv()
            } else {
                currentTextStyle = textStyle
            }
            if ((defaults and 0x40000) != 0) {
                // The default shape rounds its corners by Dimens.fieldCornerRadius(), which is 12.
                // Its slot is cleared for the same reason as the maxLines slot.
                currentShape = CornerShapes.rounded(Dimens.fieldCornerRadius())
                dirty1 = dirty1 and 0xe000000.inv()
            } else {
                currentShape = shape
            }
            if (interactionDefault != 0) {
                // The interaction source is created only when the caller gives none, and it is
                // remembered so it survives recomposition.
                val rememberedSource = impl.rememberedValue()
                currentInteractionSource = (if (rememberedSource === Composer.Empty) InteractionSources.remember(impl) else rememberedSource) as MutableInteractionSource
            } else {
                currentInteractionSource = interactionSource
            }
        }
        // After endDefaults every current value is final for this pass, and the slot groups below
        // read only these values, never the raw arguments.
        impl.endDefaults()
        // Each optional text becomes a slot lambda only when it is non-null, so a null label
        // reaches the renderer as null rather than as an empty lambda.
        val labelSlot: SlotLambda?
        if (currentLabel == null) {
            // The null and non-null cases use group keys one apart. Switching a label between null
            // and text therefore replaces the group instead of reusing mismatched slots.
            impl.startReplaceGroup(1099641142)
            impl.endGroup(false)
            labelSlot = null
        } else {
            impl.startReplaceGroup(1099641143)
            // The lambda captures currentLabel from this pass and is passed to the renderer in the
            // label position.
            labelSlot = ComposableLambdas.remember(-1989233746, ContentSlot { slotComposer, slotChanged ->
                labelText(currentLabel, slotComposer as UiComposer, slotChanged as Int)
            }, impl)
            impl.endGroup(false)
        }
        // The placeholder follows the label pattern with its own key pair, again one apart for the
        // null and non-null cases.
        val placeholderSlot: SlotLambda?
        if (currentPlaceholder == null) {
            impl.startReplaceGroup(1099697686)
            impl.endGroup(false)
            placeholderSlot = null
        } else {
            impl.startReplaceGroup(1099697687)
            placeholderSlot = ComposableLambdas.remember(1782334254, ContentSlot { slotComposer, slotChanged ->
                placeholderText(currentPlaceholder, slotComposer as UiComposer, slotChanged as Int)
            }, impl)
            impl.endGroup(false)
        }
        val supportingSlot: SlotLambda?
        if (currentSupporting == null) {
            impl.startReplaceGroup(1099760182)
            impl.endGroup(false)
            supportingSlot = null
        } else {
            impl.startReplaceGroup(1099760183)
            supportingSlot = ComposableLambdas.remember(1995373012, ContentSlot { slotComposer, slotChanged ->
                supportingText(currentSupporting, slotComposer as UiComposer, slotChanged as Int)
            }, impl)
            impl.endGroup(false)
        }
        // Both branches share the single endGroup below. leadingSlot stays null on the null path
        // because it was initialised before this point.
        if (currentLeadingIcon == null) {
            impl.startReplaceGroup(1099819423)
        } else {
            impl.startReplaceGroup(1099819424)
            // The leading icon lambda draws currentLeadingIcon through leadingIconContent. A field
            // without an icon passes null for leadingSlot.
            leadingSlot = ComposableLambdas.remember(2059330201, ContentSlot { slotComposer, slotChanged ->
                leadingIconContent(currentLeadingIcon, slotComposer as UiComposer, slotChanged as Int)
            }, impl)
        }
        impl.endGroup(false)
        // The field colours come from FieldColorDefaults on every run, not from the AppColors
        // palette.
        val fieldColors = FieldColorDefaults.colors(impl, 6)
        // In the second word, dirty1 shl 18 lands singleLine, maxLines and minLines in slots 7, 8
        // and 9, the renderer's parameters 17 to 19. isError comes from dirty bits 25-27 via shr
        // 15. Transformation and both keyboard slots keep their dirty1 positions. In the third
        // word, interactionSource comes from dirty1 bits 28-30 into slot 0, and shape from bits
        // 25-27 into slot 1.
        val shiftedDirty1 = dirty1 shl 18
        // The last four Ints re-pack this function's flags into the renderer's parameter order,
        // three bits per parameter after bit 0. Example: enabled sits in dirty bits 28-30 and is
        // the renderer's fourth parameter (bits 10-12), hence (dirty shr 18) and 0x1c00. readOnly
        // moves from dirty1 bits 1-3 to slot 4 with shl 12. textStyle moves from dirty1 bits 22-24
        // to slot 5 with shr 6. trailingIcon moves from dirty bits 22-24 to slot 9 with shl 6.
        // Slots for label, placeholder, leading and supporting stay zero because lambdas are
        // passed in place of those values.
        TextFieldRenderer.render(
            value, onValueChange, currentModifier, currentEnabled, currentReadOnly, currentTextStyle, labelSlot,
            placeholderSlot, leadingSlot, currentTrailingIcon, null, null, supportingSlot, currentIsError,
            currentTransformation, currentKeyboardOptions, currentKeyboardActions, currentSingleLine,
            currentMaxLines, currentMinLines, currentInteractionSource, currentShape, fieldColors, impl,
            (dirty and 0x3fe) or ((dirty shr 18) and 0x1c00) or ((dirty1 shl 12) and 0xe000) or
                ((dirty1 shr 6) and 0x70000) or ((dirty shl 6) and 0x70000000),
            ((dirty shr 15) and 0x1c00) or (dirty1 and 0xe000) or (dirty1 and 0x70000) or (0x380000 and dirty1) or
                (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (shiftedDirty1 and 0x70000000),
            ((dirty1 shr 27) and 0xe) or ((dirty1 shr 21) and 0x70),
            3072,
        )
    } else {
        // Nothing is drawn or remembered on this path. The raw arguments, including ones not yet
        // defaulted, are kept for the restart lambda.
        impl.skipToGroupEnd()
        currentModifier = modifier
        currentLabel = label
        currentPlaceholder = placeholder
        currentSupporting = supportingText
        currentLeadingIcon = leadingIcon
        currentTrailingIcon = trailingIcon
        currentIsError = isError
        currentEnabled = enabled
        currentReadOnly = readOnly
        currentSingleLine = singleLine
        currentMaxLines = maxLines
        currentMinLines = minLines
        currentTransformation = visualTransformation
        currentKeyboardOptions = keyboardOptions
        currentKeyboardActions = keyboardActions
        currentTextStyle = textStyle
        currentShape = shape
        currentInteractionSource = interactionSource
    }
    // The restart lambda captures both original flag words and the defaults mask, not dirty or
    // dirty1.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ContentSlot { restartComposer, _ ->
            restartTextField(value, onValueChange, currentModifier, currentLabel, currentPlaceholder,
                currentSupporting, currentLeadingIcon, currentTrailingIcon, currentIsError, currentEnabled,
                currentReadOnly, currentSingleLine, currentMaxLines, currentMinLines, currentTransformation,
                currentKeyboardOptions, currentKeyboardActions, currentTextStyle, currentShape,
                currentInteractionSource, changed, changed1, defaults, restartComposer as UiComposer)
        }
    }
}

/**
 * Passes only the text and the composer; every other TextRenderer argument is null, zero or false.
 */
private fun labelText(text: String, composer: UiComposer, changed: Int) {
    // Slot lambdas take one flag Int. The body is skipped only when bits 0-1 equal 2, meaning not
    // forced and reported unchanged.
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        TextRenderer.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * The body is the same as labelText, so the label, placeholder and supporting text differ only in
 * which renderer slot receives them.
 */
private fun placeholderText(text: String, composer: UiComposer, changed: Int) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        TextRenderer.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
    } else {
        impl.skipToGroupEnd()
    }
}

private fun supportingText(text: String, composer: UiComposer, changed: Int) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        TextRenderer.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * The icon is drawn at IconDimens.fieldIcon(), which is 20, through SizeModifiers.size, and the
 * remaining IconRenderer arguments are fixed.
 */
private fun leadingIconContent(icon: ImageVector, composer: UiComposer, changed: Int) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        val size = IconDimens.fieldIcon()
        IconRenderer.render(icon, null, SizeModifiers.size(Modifier, size), 0L, impl, 48, 8)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * The captured values were already resolved on the run path. The restart sets bit 0, and with the
 * defaults still valid this sends AppTextField down its reuse path, which keeps those values
 * instead of computing maxLines, textStyle and shape again.
 */
private fun restartTextField(
    value: String,
    onValueChange: ValueCallback,
    modifier: Modifier?,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    leadingIcon: ImageVector?,
    trailingIcon: ContentSlot?,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    textStyle: TextStyle?,
    shape: Shape?,
    interactionSource: MutableInteractionSource?,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: UiComposer,
) {
    // Only the first word carries bit 0, so changed1 gets no extra bit.
    AppTextField(value, onValueChange, modifier, label, placeholder, supportingText, leadingIcon, trailingIcon,
        isError, enabled, readOnly, singleLine, maxLines, minLines, visualTransformation, keyboardOptions,
        keyboardActions, textStyle, shape, interactionSource, composer, ChangedFlags.update(changed or 1),
        ChangedFlags.update(changed1), defaults)
}

/**
 * Same structure as HapticSwitch without thumbContent: four parameters fit in one word, with
 * modifier at defaults bit 4 and enabled at 8.
 */
fun HapticCheckbox(
    checked: Boolean,
    onCheckedChange: ValueCallback,
    modifier: Modifier?,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-275557148)
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedBoolean(checked)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCheckedChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedBoolean(enabled)) 2048 else 1024)
    }
    // Example: changed = 0 with checked and onCheckedChange unchanged and both defaults taken
    // gives 2|16|0x180|0xc00 = 3474, which masks to 1170 and allows a skip.
    val currentModifier: Modifier?
    val currentEnabled: Boolean
    // 0x493 with expected value 1170 is the four-slot form of the skip test: bit 0 clear and each
    // slot's low bit set.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        currentModifier = if (modifierDefault != 0) Modifier else modifier
        currentEnabled = if (enabledDefault != 0) true else enabled
        // The checkbox reads the same view, palette and haptic settings as the switch.
        val view = impl.consume(LocalView) as View
        val themeLocal = ThemeLocals.LOCAL_THEME
        val colors = (impl.consume(themeLocal) as ThemeValues).colors
        val haptics = impl.consume(HapticLocals.localHapticSettings()) as HapticSettings
        // This uses the same key as the switch: enabled reported changed (2048 in bits 10-12),
        // onCheckedChange reported changed (32), or different haptic settings or view.
        val invalid = ((dirty and 0x1c00) == 2048) or impl.changed(haptics) or impl.changedInstance(view) or
            ((dirty and 0x70) == 32)
        var rememberedToggle = impl.rememberedValue()
        if (invalid || rememberedToggle === Composer.Empty) {
            rememberedToggle = ValueCallback { value ->
                checkboxToggle(currentEnabled, haptics, view, onCheckedChange, value as Boolean)
            }
            impl.updateRememberedValue(rememberedToggle)
        }
        val toggle = rememberedToggle as ValueCallback
        // An enabled checked box uses primary for both box and border, with an onPrimary
        // checkmark. The unchecked border is outline at 60%.
        val primary = colors.primary
        val outline = colors.outline
        val uncheckedBorder = ColorValue.withAlpha(0.6f, outline)
        val onPrimary = colors.onPrimary
        val disabledChecked = ColorValue.withAlpha(0.4f, colors.primary)
        // The disabled unchecked border drops to 30% of outline, half of the enabled unchecked
        // border's 60%.
        val disabledUncheckedBorder = ColorValue.withAlpha(0.3f, outline)
        // ColorValue.NEUTRAL goes to both disabled indeterminate entries, the box and the border.
        val neutral = ColorValue.NEUTRAL
        // The base colours are computed from the palette on every run, but they are used only
        // where a chosen colour equals 16L.
        val base = Interactions.baseCheckboxColors((impl.consume(themeLocal) as ThemeValues).colors)
        val transparent = ColorValue.TRANSPARENT
        // 16L is the unspecified color; such entries fall back to the base colors.
        val checkmark = if (onPrimary != 16L) onPrimary else base.checkmark
        // The unchecked mark and both unselected box entries take transparent.
        val uncheckedMark = if (transparent != 16L) transparent else base.uncheckedMark
        val selectedBox = if (primary != 16L) primary else base.selectedBox
        val unselectedBox = if (transparent != 16L) transparent else base.unselectedBox
        val disabledSelectedBox = if (disabledChecked != 16L) disabledChecked else base.disabledSelectedBox
        // The arms are written swapped, but the rule is the same as in the lines around it: the
        // base colour is used only when the chosen one is 16L. Example: if primary were 16L, both
        // selectedBox and selectedBorder would fall back to base.
        val disabledUnselectedBox = if (transparent == 16L) base.disabledUnselectedBox else transparent
        val disabledIndeterminateBox = if (neutral != 16L) neutral else base.disabledIndeterminateBox
        val selectedBorder = if (primary == 16L) base.selectedBorder else primary
        val unselectedBorder = if (uncheckedBorder != 16L) uncheckedBorder else base.unselectedBorder
        // The disabled border reuses the disabled checked colour, and the disabled checkmark
        // reuses onPrimary, so these two match their box and enabled counterparts.
        val disabledBorder = if (disabledChecked != 16L) disabledChecked else base.disabledBorder
        val disabledUnselectedBorder = if (disabledUncheckedBorder == 16L) base.disabledUnselectedBorder else disabledUncheckedBorder
        val disabledIndeterminateBorder = if (neutral != 16L) neutral else base.disabledIndeterminateBorder
        val disabledCheckmark = if (onPrimary != 16L) onPrimary else base.disabledCheckmark
        // dirty and 0x1f8e keeps the slots for checked, modifier and enabled and drops
        // onCheckedChange, since the remembered toggle replaces it.
        CheckboxRenderer.render(
            checked, toggle, currentModifier, currentEnabled,
            CheckboxColorSet(
                checkmark, uncheckedMark, selectedBox, unselectedBox, disabledSelectedBox, disabledUnselectedBox,
                disabledIndeterminateBox, selectedBorder, unselectedBorder, disabledBorder, disabledUnselectedBorder,
                disabledIndeterminateBorder, disabledCheckmark,
            ),
            impl, dirty and 0x1f8e,
        )
    } else {
        impl.skipToGroupEnd()
        currentModifier = modifier
        currentEnabled = enabled
    }
    // As in the switch, the restart captures changed and defaults rather than dirty.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ContentSlot { restartComposer, _ ->
            restartCheckbox(checked, onCheckedChange, currentModifier, currentEnabled, changed, defaults,
                restartComposer as UiComposer)
        }
    }
}

/**
 * As in switchToggle, the haptic fires only for an enabled checkbox whose haptic setting is on.
 * The callback always runs.
 */
private fun checkboxToggle(
    enabled: Boolean,
    haptics: HapticSettings,
    view: View,
    onCheckedChange: ValueCallback,
    checked: Boolean,
) {
    if (enabled && haptics.isEnabled()) {
        Feedback.performHaptic(view)
    }
    onCheckedChange.invoke(checked)
}

/**
 * Re-enters HapticCheckbox with the captured values and the caller's defaults mask, so a defaulted
 * enabled becomes true again on the restarted pass.
 */
private fun restartCheckbox(
    checked: Boolean,
    onCheckedChange: ValueCallback,
    modifier: Modifier?,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: UiComposer,
) {
    HapticCheckbox(checked, onCheckedChange, modifier, enabled, composer, ChangedFlags.update(changed or 1), defaults)
}

/**
 * Twelve parameters need two flag words. selected through leadingContent fill the ten slots of
 * changed, and trailingContent and content take slots 0 and 1 of changed1. The defaults bits
 * follow parameter order, so trailingContent is 0x400 and content has none.
 */
fun SelectableChip(
    selected: Boolean,
    onClick: ClickAction,
    modifier: Modifier?,
    enabled: Boolean,
    icon: ImageVector?,
    showCheckmark: Boolean,
    onLongClick: ClickAction?,
    selectedContainerColor: ColorValue?,
    selectedContentColor: ColorValue?,
    leadingContent: ContentSlot?,
    trailingContent: ScopedContentSlot?,
    content: ContentSlot,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1135814114)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedBoolean(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // onClick is compared by instance, and its slot is later handed to rememberHapticClick.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedBoolean(enabled)) 2048 else 1024)
    }
    val iconDefault = defaults and 0x10
    if (iconDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(icon)) 16384 else 8192)
    }
    val checkmarkDefault = defaults and 0x20
    if (checkmarkDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(showCheckmark)) 131072 else 65536)
    }
    // onLongClick fills slot 6, at bits 19-21, and defaults to null.
    val longClickDefault = defaults and 0x40
    if (longClickDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLongClick)) 1048576 else 524288)
    }
    // The two colour overrides take slots 7 and 8 and default to null, which lets the colour
    // choice below fall back to the palette.
    val containerColorDefault = defaults and 0x80
    if (containerColorDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(selectedContainerColor)) 8388608 else 4194304)
    }
    val contentColorDefault = defaults and 0x100
    if (contentColorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changed(selectedContentColor)) 67108864 else 33554432)
    }
    val leadingDefault = defaults and 0x200
    if (leadingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(leadingContent)) 536870912 else 268435456)
    }
    val trailingDefault = defaults and 0x400
    // dirty1 is a val assigned once in each of the three branches. The content slot is then added
    // into contentDirty rather than into dirty1.
    val dirty1: Int
    if (trailingDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedInstance(trailingContent)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // The content slot is the second slot of changed1, after trailingContent.
    val contentDirty = if ((changed1 and 0x30) == 0) dirty1 or (if (impl.changedInstance(content)) 32 else 16) else dirty1
    // content has no default, so its slot is always filled either from changed1 or from a
    // comparison.
    val currentModifier: Modifier?
    val currentEnabled: Boolean
    val currentIcon: ImageVector?
    val currentShowCheckmark: Boolean
    val currentLongClick: ClickAction?
    val currentContainerColor: ColorValue?
    val currentContentColor: ColorValue?
    val currentLeading: ContentSlot?
    val currentTrailing: ScopedContentSlot?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (contentDirty and 0x13) != 18)) {
        // The second-word test masks bits 0, 1 and 4. Example: trailing reported the same (2) and
        // content filled with both bits (0x30) give 0x32, which masks to 0x12 = 18 and lets the
        // body be skipped.
        currentModifier = if (modifierDefault != 0) Modifier else modifier
        currentEnabled = if (enabledDefault != 0) true else enabled
        currentIcon = if (iconDefault != 0) null else icon
        // showCheckmark defaults to true, so a selected chip with no leading content shows a
        // checkmark unless the caller turns it off.
        currentShowCheckmark = if (checkmarkDefault == 0) showCheckmark else true
        currentLongClick = if (longClickDefault != 0) null else onLongClick
        currentContainerColor = if (containerColorDefault != 0) null else selectedContainerColor
        currentContentColor = if (contentColorDefault != 0) null else selectedContentColor
        currentLeading = if (leadingDefault != 0) null else leadingContent
        currentTrailing = if (trailingDefault != 0) null else trailingContent
        // The palette is read only on the run path, and its Long colours feed the two animation
        // targets.
        val colors = (impl.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors
        val rememberedSource = impl.rememberedValue()
        // This interaction source is created and remembered here rather than taken from the
        // caller, and it is passed to combinedClickable.
        val interactionSource = (if (rememberedSource === Composer.Empty) InteractionSources.remember(impl) else rememberedSource) as MutableInteractionSource
        // The onClick slot (bits 4-6) is moved to slot 0, which is the flag position for the first
        // argument of rememberHapticClick.
        val click = Feedback.rememberHapticClick(onClick, impl, (dirty shr 3) and 0xe)
        val backgroundTarget: Long
        // A custom container colour is used only while selected. Unselected chips always use
        // chipContainer, and when no custom colour is given, selected chips use primary.
        if (selected) {
            if (currentContainerColor != null) {
                backgroundTarget = currentContainerColor.value
            } else {
                backgroundTarget = colors.primary
            }
        } else {
            backgroundTarget = colors.chipContainer
        }
        // The colour is animated, so a selection change fades the background instead of switching
        // it at once. The state is read through chipBackground.
        val background = ColorAnimations.animate(backgroundTarget, AnimationSpecs.standard(), "chipBg", impl, 384, 8)
        // The foreground target is onSurface when unselected; when selected, it is the custom
        // content colour or onPrimary. It animates with the same standard spec as the background,
        // so both move on the same timing.
        val foreground = ColorAnimations.animate(
            if (selected) (if (currentContentColor != null) currentContentColor.value else colors.onPrimary) else colors.onSurface,
            AnimationSpecs.standard(), "chipContent", impl, 384, 8,
        )
        // Clip is applied before combinedClickable, so the press indication is bounded by the same
        // rounded corners as the surface.
        SurfaceRenderer.render(
            Interactions.combinedClickable(
                LayoutUtils.clip(currentModifier, CornerShapes.rounded(Dimens.chipCornerRadius())),
                interactionSource, Feedback.rememberIndication(false, 0.0f, impl, 0, 3), currentEnabled,
                currentLongClick, click,
            ),
            CornerShapes.rounded(Dimens.chipCornerRadius()), chipBackground(background),
            0L, 0.0f, 0.0f, null,
            ComposableLambdas.remember(-203118745, ContentSlot { slotComposer, slotChanged ->
                chipBody(currentLeading, selected, currentShowCheckmark, currentIcon, currentTrailing, foreground,
                    content, slotComposer as UiComposer, slotChanged as Int)
            }, impl),
            impl, 12582912, 120,
        )
    } else {
        impl.skipToGroupEnd()
        currentModifier = modifier
        currentEnabled = enabled
        currentIcon = icon
        currentShowCheckmark = showCheckmark
        currentLongClick = onLongClick
        currentContainerColor = selectedContainerColor
        currentLeading = leadingContent
        currentContentColor = selectedContentColor
        currentTrailing = trailingContent
    }
    // content is passed to the restart as received, because it has no default and needs no current
    // copy.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ContentSlot { restartComposer, _ ->
            restartSelectableChip(selected, onClick, currentModifier, currentEnabled, currentIcon,
                currentShowCheckmark, currentLongClick, currentContainerColor, currentContentColor, currentLeading,
                currentTrailing, content, changed, changed1, defaults, restartComposer as UiComposer)
        }
    }
}

/**
 * Same as SelectableChip, with a String label as the third parameter. This pushes modifier to
 * defaults bit 8 and moves leadingContent and trailingContent into slots 0 and 1 of changed1.
 */
fun TextChip(
    selected: Boolean,
    onClick: ClickAction,
    label: String,
    modifier: Modifier?,
    enabled: Boolean,
    icon: ImageVector?,
    showCheckmark: Boolean,
    onLongClick: ClickAction?,
    selectedContainerColor: ColorValue?,
    selectedContentColor: ColorValue?,
    leadingContent: ContentSlot?,
    trailingContent: ScopedContentSlot?,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(366237122)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedBoolean(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    // label has no default, so its slot is filled only by the caller or by a comparison.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(label)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(enabled)) 16384 else 8192)
    }
    val iconDefault = defaults and 0x20
    if (iconDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(icon)) 131072 else 65536)
    }
    val checkmarkDefault = defaults and 0x40
    if (checkmarkDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(showCheckmark)) 1048576 else 524288)
    }
    val longClickDefault = defaults and 0x80
    if (longClickDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLongClick)) 8388608 else 4194304)
    }
    val containerColorDefault = defaults and 0x100
    if (containerColorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changed(selectedContainerColor)) 67108864 else 33554432)
    }
    val contentColorDefault = defaults and 0x200
    if (contentColorDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changed(selectedContentColor)) 536870912 else 268435456)
    }
    // leadingContent, parameter 10, uses defaults bit 0x400 and opens the second word.
    val leadingDefault = defaults and 0x400
    var dirty1: Int
    if (leadingDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedInstance(leadingContent)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // trailingContent uses defaults bit 0x800 and slot 1 of the second word, at bits 4-6.
    val trailingDefault = defaults and 0x800
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(trailingContent)) 32 else 16)
    }
    val currentModifier: Modifier?
    val currentEnabled: Boolean
    val currentIcon: ImageVector?
    val currentShowCheckmark: Boolean
    val currentLongClick: ClickAction?
    val currentContainerColor: ColorValue?
    val currentContentColor: ColorValue?
    val currentLeading: ContentSlot?
    val currentTrailing: ScopedContentSlot?
    if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        // The second-word test masks leading and trailing the same way SelectableChip masks
        // trailing and content.
        currentModifier = if (modifierDefault != 0) Modifier else modifier
        currentEnabled = if (enabledDefault != 0) true else enabled
        currentIcon = if (iconDefault != 0) null else icon
        // TextChip applies the same defaults as SelectableChip, including showCheckmark true.
        currentShowCheckmark = if (checkmarkDefault != 0) true else showCheckmark
        currentLongClick = if (longClickDefault != 0) null else onLongClick
        currentContainerColor = if (containerColorDefault != 0) null else selectedContainerColor
        currentContentColor = if (contentColorDefault != 0) null else selectedContentColor
        currentLeading = if (leadingDefault != 0) null else leadingContent
        currentTrailing = if (trailingDefault != 0) null else trailingContent
        // The label lambda captures label itself, which has no default, and becomes
        // SelectableChip's content argument.
        val labelSlot = ComposableLambdas.remember(-63734961, ContentSlot { slotComposer, slotChanged ->
            chipLabel(label, slotComposer as UiComposer, slotChanged as Int)
        }, impl)
        // SelectableChip has no label parameter, so every slot after onClick shifts down by three
        // bits. For example, modifier goes from bits 10-12 to bits 7-9. leadingContent moves from
        // dirty1 slot 0 to slot 9 with shl 27. In the second word, trailing moves from slot 1 to
        // slot 0, and 0x30 marks the content slot with both bits set. Defaults are passed as 0
        // because every value here is already resolved; a nonzero mask would make SelectableChip
        // replace them again.
        val shiftedDirty = dirty shr 3
        // Example: enabled reported changed puts 16384 in bits 13-15, and shr 3 turns it into
        // 2048, SelectableChip's changed value for enabled in bits 10-12. In the second word, 0x30
        // fills the content slot with both bits, which SelectableChip's 0x13 mask reads as 16, the
        // unchanged value.
        SelectableChip(
            selected, onClick, currentModifier, currentEnabled, currentIcon, currentShowCheckmark, currentLongClick,
            currentContainerColor, currentContentColor, currentLeading, currentTrailing, labelSlot, impl,
            (dirty and 0x7e) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or (0xe000 and shiftedDirty) or
                (0x70000 and shiftedDirty) or (0x380000 and shiftedDirty) or (0x1c00000 and shiftedDirty) or
                (shiftedDirty and 0xe000000) or ((dirty1 shl 27) and 0x70000000),
            ((dirty1 shr 3) and 0xe) or 0x30,
            0,
        )
    } else {
        // label needs no current copy because it has no default; the restart passes it as
        // received.
        impl.skipToGroupEnd()
        currentModifier = modifier
        currentEnabled = enabled
        currentIcon = icon
        currentShowCheckmark = showCheckmark
        currentLongClick = onLongClick
        currentContainerColor = selectedContainerColor
        currentLeading = leadingContent
        currentContentColor = selectedContentColor
        currentTrailing = trailingContent
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ContentSlot { restartComposer, _ ->
            restartTextChip(selected, onClick, label, currentModifier, currentEnabled, currentIcon,
                currentShowCheckmark, currentLongClick, currentContainerColor, currentContentColor, currentLeading,
                currentTrailing, changed, changed1, defaults, restartComposer as UiComposer)
        }
    }
}

/**
 * Casts the state's value to ColorValue and unwraps it to a Long. A state holding any other type
 * fails with ClassCastException.
 */
private fun chipBackground(state: ValueState): Long {
    return (state.value as ColorValue).value
}

/**
 * This is the same unwrap as chipBackground. It is called inside chipBody, so the foreground state
 * is read there rather than in SelectableChip.
 */
private fun chipForeground(state: ValueState): Long {
    return (state.value as ColorValue).value
}

/**
 * Lays out the chip's row: at most one leading element, then the content under a provided content
 * colour, then optional trailing content.
 */
private fun chipBody(
    leadingContent: ContentSlot?,
    selected: Boolean,
    showCheckmark: Boolean,
    icon: ImageVector?,
    trailingContent: ScopedContentSlot?,
    contentColor: ValueState,
    content: ContentSlot,
    composer: UiComposer,
    changed: Int,
) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        // The bare Modifier is the base for the padding, the spacers and the icon sizes, so none
        // of them picks up the caller's modifier, which SurfaceRenderer already received.
        val empty = Modifier
        // The values 12 and 6 go to ModifierExtras.padding, which is applied to the row node
        // itself.
        val padded = ModifierExtras.padding(empty, 12.0f, 6.0f)
        val alignment = Alignment.CenterVertically
        // The row uses Start arrangement and vertical centring, and its measure policy is fetched
        // from RowPolicies on every run.
        val measurePolicy = RowPolicies.measurePolicy(Arrangement.Start, alignment, impl, 54)
        val compoundKey = impl.compoundKeyHash
        // The 64-bit compound key is folded to an Int by xoring its halves. Example:
        // 0x0000000100000002 becomes 3.
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, padded)
        val factory = NodeSetters.CONSTRUCTOR
        // On first insertion the node is created from the factory; on later passes the existing
        // node is reused and only its setters run. endGroup(true) near the end closes this node.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
        NodeUpdater.set(impl, NodeSetters.SET_LOCAL_MAP, localMap)
        NodeUpdater.set(impl, NodeSetters.SET_COMPOSITE_KEY, keyHash)
        NodeUpdater.applyKeyHash(impl, NodeSetters.COMPOSITE_KEY_HANDLER)
        NodeUpdater.set(impl, NodeSetters.SET_MODIFIER, materialized)
        // Only one leading element is shown. Leading content wins over the checkmark, and the
        // checkmark, which needs both selected and showCheckmark, wins over the icon. Each of them
        // is followed by a 6 dp spacer.
        if (leadingContent != null) {
            // Each of the three leading branches has its own group key, so switching between
            // leading content, checkmark and icon replaces the group rather than reusing another
            // branch's slots.
            impl.startReplaceGroup(-1034972582)
            leadingContent.invoke(impl, 0)
            Spacers.spacer(impl, SizeModifiers.width(empty, 6.0f))
            impl.endGroup(false)
        } else if (selected && showCheckmark) {
            impl.startReplaceGroup(-1034833826)
            // The checkmark is drawn at size 14 with the animated foreground colour, so it changes
            // colour with the selection.
            IconRenderer.render(Icons.Filled.Check, null, SizeModifiers.size(empty, 14.0f),
                chipForeground(contentColor), impl, 432, 0)
            Spacers.spacer(impl, SizeModifiers.width(empty, 6.0f))
            impl.endGroup(false)
        } else {
            if (icon != null) {
                impl.startReplaceGroup(-1034524570)
                IconRenderer.render(icon, null, SizeModifiers.size(empty, 14.0f), chipForeground(contentColor), impl,
                    432, 0)
                Spacers.spacer(impl, SizeModifiers.width(empty, 6.0f))
            } else {
                // Empty groups keep the group sequence the same whether or not an icon or trailing
                // slot is present.
                impl.startReplaceGroup(-1043802281)
            }
            impl.endGroup(false)
        }
        // Only content runs inside this provider. Leading and trailing content are outside it, so
        // they do not receive the animated colour through it.
        val contentColorLocal = ContentColorLocals.LOCAL_CONTENT_COLOR
        val foreground = chipForeground(contentColor)
        // The animated foreground colour is provided as the content colour, so text in the slot
        // follows the selected state without being passed a colour.
        LocalProviders.provide(
            contentColorLocal.provides(ColorValue(foreground)),
            ComposableLambdas.remember(501344395, ContentSlot { slotComposer, slotChanged ->
                invokeSlot(content, slotComposer as UiComposer, slotChanged as Int)
            }, impl),
            impl, 56,
        )
        // Trailing content gets a 4 spacer before it, narrower than the 6 after the leading
        // element, and is invoked with RowScopeInstance as its receiver.
        if (trailingContent != null) {
            impl.startReplaceGroup(-1034100583)
            Spacers.spacer(impl, SizeModifiers.width(empty, 4.0f))
            trailingContent.invoke(RowScopeInstance.INSTANCE, impl, 6)
        } else {
            impl.startReplaceGroup(-1043802281)
        }
        impl.endGroup(false)
        // endGroup(true) closes the node opened by startReusableNode, so every group opened above
        // must already be closed at this point.
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Wraps content so that it runs inside the provided content colour. content itself is called with
 * flags 0.
 */
private fun invokeSlot(content: ContentSlot, composer: UiComposer, changed: Int) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        content.invoke(impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Re-enters SelectableChip with the captured values. content is the original argument, and both
 * flag words and the defaults mask come from the first call.
 */
private fun restartSelectableChip(
    selected: Boolean,
    onClick: ClickAction,
    modifier: Modifier?,
    enabled: Boolean,
    icon: ImageVector?,
    showCheckmark: Boolean,
    onLongClick: ClickAction?,
    selectedContainerColor: ColorValue?,
    selectedContentColor: ColorValue?,
    leadingContent: ContentSlot?,
    trailingContent: ScopedContentSlot?,
    content: ContentSlot,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: UiComposer,
) {
    SelectableChip(selected, onClick, modifier, enabled, icon, showCheckmark, onLongClick, selectedContainerColor,
        selectedContentColor, leadingContent, trailingContent, content, composer, ChangedFlags.update(changed or 1),
        ChangedFlags.update(changed1), defaults)
}

/**
 * Draws the label with the theme's labelStyle, read from LOCAL_THEME on every run; with the
 * default AppTheme this is 14 sp at medium weight.
 */
private fun chipLabel(text: String, composer: UiComposer, changed: Int) {
    val shouldRender = (changed and 3) != 2
    val changedBit = changed and 1
    val impl = composer as UiComposerImpl
    if (impl.shouldExecute(changedBit, shouldRender)) {
        TextRenderer.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            (impl.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).typography.labelStyle, impl, 0, 24960, 110590)
    } else {
        impl.skipToGroupEnd()
    }
}

/**
 * Re-enters TextChip with the captured values and the label as received. The defaults mask is
 * reapplied before the values are forwarded to SelectableChip with defaults 0.
 */
private fun restartTextChip(
    selected: Boolean,
    onClick: ClickAction,
    label: String,
    modifier: Modifier?,
    enabled: Boolean,
    icon: ImageVector?,
    showCheckmark: Boolean,
    onLongClick: ClickAction?,
    selectedContainerColor: ColorValue?,
    selectedContentColor: ColorValue?,
    leadingContent: ContentSlot?,
    trailingContent: ScopedContentSlot?,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: UiComposer,
) {
    TextChip(selected, onClick, label, modifier, enabled, icon, showCheckmark, onLongClick, selectedContainerColor,
        selectedContentColor, leadingContent, trailingContent, composer, ChangedFlags.update(changed or 1),
        ChangedFlags.update(changed1), defaults)
}
