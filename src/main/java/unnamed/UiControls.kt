/*
 * Bridges primitive-typed calls to Material 3 and Compose foundation: colours travel as Long,
 * sizes as Float dp, optional arguments as nulls or bits in a defaults mask, and slots as
 * ContentSlot. Each renderer turns those forms back into Compose types and runs the Material
 * composable through UiComposerImpl.compose, so it draws into the caller's composition. The colour
 * helpers build Material's switch and checkbox colour sets from theme tokens and alpha.
 * Composition locals carry the content colour and a haptic switch that rememberHapticClick checks
 * at click time.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A defaults mask says the caller wants parameter index's default. */
private fun Int.isDefault(index: Int) = (this and (1 shl index)) != 0

/** A colour as the Long form of Compose's packed colour value; 16 is Color.Unspecified. */
class ColorValue(val value: Long) {
    /**
     * Builds a new Color on every read rather than caching one.
     */
    val color: Color get() = value.toColor()

    companion object {
        // The packed form of a fully transparent colour; baseCheckboxColors uses it for the
        // unchecked mark and the unselected boxes.
        val TRANSPARENT: Long = Color.Transparent.toLong()
        // No colour of its own: a checkbox colour set to it keeps the base colour.
        val NEUTRAL: Long = Color.Unspecified.toLong()

        // Keeps the colour's channels and replaces only its alpha; withAlpha(0.38f, onSurface),
        // for example, is the disabled colour that baseCheckboxColors uses.
        fun withAlpha(alpha: Float, color: Long): Long = color.toColor().copy(alpha = alpha).toLong()
    }
}

/**
 * toLong and toULong reinterpret the same 64 bits, so a Color turned into a Long and back is the
 * same Color.
 */
internal fun Color.toLong(): Long = value.toLong()
internal fun Long.toColor(): Color = Color(toULong())

object ColorMath {
    // Blends the two by the foreground's alpha, as Compose's compositeOver does; the result comes
    // back in the same packed Long form.
    fun compositeOver(foreground: Long, background: Long): Long = foreground.toColor().compositeOver(background.toColor()).toLong()
}

object SizeModifiers {
    /**
     * The Float is taken as dp, so size(m, 48f) gives a 48.dp square.
     */
    fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)
    fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)
}

object ModifierExtras {
    /**
     * horizontal pads the start and end, vertical the top and bottom.
     */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}

object LayoutUtils {
    /**
     * A null modifier starts from the empty Modifier, so callers need not build one just to clip.
     */
    fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
}

object CornerShapes {
    /**
     * All four corners share the same radius, in dp.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ModifierMaterializer {
    /**
     * Expands composed modifiers against the current composition, so it has to run while that
     * composition is active.
     */
    fun materialize(composer: UiComposerImpl, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}

object Spacers {
    /**
     * Runs Compose's Spacer in the caller's composition; its size comes only from modifier.
     */
    fun spacer(composer: UiComposerImpl, modifier: Modifier) = composer.compose { Spacer(modifier) }
}

object InteractionSources {
    /** Creates a source and stores it in the slot that rememberedValue just read. */
    fun remember(composer: UiComposerImpl): Any? = MutableInteractionSource().also { composer.updateRememberedValue(it) }
}

object Interactions {
    /**
     * A null onLongClick gives combinedClickable no long-click handler; any other ClickAction is
     * wrapped in a Kotlin lambda.
     */
    fun combinedClickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        indication: Indication,
        enabled: Boolean,
        onLongClick: ClickAction?,
        onClick: () -> Unit,
    ): Modifier = modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onLongClick = onLongClick?.let { { it.invoke() } },
        onClick = onClick,
    )

    /** Material's checkbox colours over the theme's palette. */
    fun baseCheckboxColors(colors: ThemeColors): CheckboxColorSet {
        // onSurface at 38% opacity is shared by the disabled selected and indeterminate boxes and
        // all three disabled borders.
        val disabled = ColorValue.withAlpha(0.38f, colors.onSurface)
        val none = ColorValue.TRANSPARENT
        // The arguments follow CheckboxColorSet's order: an onPrimary checkmark, a primary
        // selected box and border, an outline unselected border, a transparent unchecked mark and
        // unselected boxes, and surface in the last slot, disabledCheckmark.
        return CheckboxColorSet(
            colors.onPrimary, none, colors.primary, none, disabled, none, disabled, colors.primary, colors.outline,
            disabled, disabled, disabled, colors.surface,
        )
    }
}

object Feedback {
    fun performHaptic(view: View) {
        // VIRTUAL_KEY is the platform's feedback constant for a key press; the view's own haptic
        // setting can still suppress it.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** A click that gives haptic feedback, when the setting allows it, and then runs onClick. */
    fun rememberHapticClick(onClick: ClickAction, composer: UiComposerImpl, changed: Int): () -> Unit = composer.compose {
        val view = LocalView.current
        // Read during composition; a provider further up replaces the default, which is on.
        val haptics = HapticLocals.localHapticSettings().current
        // With these three keys, remember rebuilds the click lambda only when the action, the view
        // or the settings object changes, and returns the same lambda on other recompositions.
        remember(onClick, view, haptics) {
            {
                // The check runs at click time against the settings captured with the lambda, and
                // onClick runs whether or not feedback fires.
                if (haptics.isEnabled()) performHaptic(view)
                onClick.invoke()
            }
        }
    }

    /** Material's ripple; defaults bit 0 takes the default bounded and bit 1 the default radius. */
    fun rememberIndication(bounded: Boolean, radius: Float, composer: UiComposerImpl, changed: Int, defaults: Int): Indication =
        ripple(if (defaults.isDefault(0)) true else bounded, if (defaults.isDefault(1)) Dp.Unspecified else radius.dp)
}

object AnimationSpecs {
    /**
     * A 200 ms tween with Compose's default easing, usable for any animated type.
     */
    fun <T> standard(): AnimationSpec<T> = tween(durationMillis = 200)
}

object ColorAnimations {
    fun animate(target: Long, spec: AnimationSpec<Color>, label: String, composer: UiComposerImpl, changed: Int, defaults: Int): ValueState {
        // animateColorAsState is remembered in the caller's composition, so recomposing with a new
        // target animates on from the current colour.
        val state = composer.compose { animateColorAsState(target.toColor(), spec, label) }
        return object : ValueState {
            /**
             * Reads state.value on every access, so a read during composition subscribes to the
             * animation and sees each new frame's colour.
             */
            override val value: Any? get() = ColorValue(state.value.toLong())
        }
    }
}

/** Material's switch-token colours, read from the current colour scheme. */
object SwitchTokenSet {
    /**
     * Each token is a lambda over ColorScheme that ColorTokens.resolve applies to the current
     * theme.
     */
    val selectedIconColor: ColorScheme.() -> Color = { onPrimaryContainer }
    val unselectedIconColor: ColorScheme.() -> Color = { surfaceContainerHighest }
    val disabledSelectedIconColor: ColorScheme.() -> Color = { onSurface }
    val disabledUnselectedBorderColor: ColorScheme.() -> Color = { onSurface }
    val disabledUnselectedIconColor: ColorScheme.() -> Color = { surfaceContainerHighest }
    /**
     * The alphas that go with the disabled tokens above: 0.38 for disabled icons and 0.12 for the
     * disabled unselected border.
     */
    const val disabledSelectedIconAlpha = 0.38f
    const val disabledUnselectedBorderAlpha = 0.12f
    const val disabledUnselectedIconAlpha = 0.38f
}

object ColorTokens {
    /**
     * Reads MaterialTheme.colorScheme in the current composition and applies the token;
     * selectedIconColor, for example, gives the scheme's onPrimaryContainer as a packed Long.
     */
    fun resolve(token: ColorScheme.() -> Color, composer: UiComposerImpl): Long =
        composer.compose { MaterialTheme.colorScheme }.token().toLong()
}

/** The sixteen switch colours, four per state, in Material's order. */
class SwitchColorSet(vararg colors: Long) {
    /**
     * Built once at construction. Fewer than sixteen colours throw IndexOutOfBoundsException here,
     * and any past the sixteenth are ignored.
     */
    val material: SwitchColors = colors.map { it.toColor() }.let {
        // Within each state the four run thumb, track, border, icon, and the states run checked,
        // unchecked, disabled checked, disabled unchecked.
        SwitchColors(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8], it[9], it[10], it[11], it[12], it[13], it[14], it[15])
    }
}

/** The thirteen checkbox colours; Material's CheckboxColors takes the first twelve. */
class CheckboxColorSet(
    val checkmark: Long, val uncheckedMark: Long, val selectedBox: Long, val unselectedBox: Long,
    val disabledSelectedBox: Long, val disabledUnselectedBox: Long, val disabledIndeterminateBox: Long,
    val selectedBorder: Long, val unselectedBorder: Long, val disabledBorder: Long, val disabledUnselectedBorder: Long,
    val disabledIndeterminateBorder: Long, val disabledCheckmark: Long,
) {
    /**
     * A getter, so every read builds a new CheckboxColors from the stored Longs.
     */
    val material: CheckboxColors get() = CheckboxColors(
        checkmark.toColor(), uncheckedMark.toColor(), selectedBox.toColor(), unselectedBox.toColor(),
        disabledSelectedBox.toColor(), disabledUnselectedBox.toColor(), disabledIndeterminateBox.toColor(),
        selectedBorder.toColor(), unselectedBorder.toColor(), disabledBorder.toColor(), disabledUnselectedBorder.toColor(),
        disabledIndeterminateBorder.toColor(),
    )
}

object SwitchRenderer {
    fun render(
        checked: Boolean, onCheckedChange: ValueCallback, modifier: Modifier?, thumbContent: ContentSlot?, enabled: Boolean,
        colors: SwitchColorSet, interactionSource: MutableInteractionSource, composer: UiComposerImpl, changed: Int,
    ) = composer.compose {
        // A null modifier becomes the empty Modifier and a null thumbContent passes on as null,
        // leaving the thumb with no content; the callback's result is dropped.
        Switch(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, thumbContent?.toComposable(), enabled,
            colors.material, interactionSource)
    }
}

object CheckboxRenderer {
    /**
     * Converts the same way as SwitchRenderer, but a new CheckboxColors is built from the colour
     * set on every composition.
     */
    fun render(
        checked: Boolean, onCheckedChange: ValueCallback, modifier: Modifier?, enabled: Boolean, colors: CheckboxColorSet,
        composer: UiComposerImpl, changed: Int,
    ) = composer.compose { Checkbox(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, enabled, colors.material) }
}

object FieldColorDefaults {
    /**
     * Material's default outlined-field colours for the current theme, read in the caller's
     * composition.
     */
    fun colors(composer: UiComposerImpl, changed: Int): TextFieldColors = composer.compose { OutlinedTextFieldDefaults.colors() }
}

object TextFieldRenderer {
    fun render(
        value: String, onValueChange: ValueCallback, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: ContentSlot?, placeholder: ContentSlot?, leadingIcon: ContentSlot?,
        trailingIcon: ContentSlot?, prefix: ContentSlot?, suffix: ContentSlot?, supportingText: ContentSlot?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors, composer: UiComposerImpl,
        changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composer.compose {
        // Each null picks a default: textStyle falls back to LocalTextStyle, visualTransformation
        // to None, keyboard options and actions to Default, and shape to the outlined default;
        // interactionSource and absent slots pass on as null.
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier ?: Modifier, enabled, readOnly, textStyle ?: LocalTextStyle.current,
            label?.toComposable(), placeholder?.toComposable(), leadingIcon?.toComposable(), trailingIcon?.toComposable(),
            prefix?.toComposable(), suffix?.toComposable(), supportingText?.toComposable(), isError,
            visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions ?: KeyboardActions.Default, singleLine, maxLines, minLines, interactionSource,
            shape ?: OutlinedTextFieldDefaults.shape, colors,
        )
    }
}

object TextRenderer {
    /**
     * Material's Text. The defaults mask counts Text's own eighteen parameters, so the four this one
     * leaves out (autoSize 3, fontFamily 7, textAlign 10, onTextLayout 16) keep their places.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: UiComposerImpl, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        // Worked example: defaults = 1 shl 14, which is 16384, sets maxLines to Int.MAX_VALUE
        // whatever maxLines holds, while style falls back to LocalTextStyle.current through either
        // bit 17 or a null style.
        Text(
            text,
            modifier = if (defaults.isDefault(1)) Modifier else modifier ?: Modifier,
            color = if (defaults.isDefault(2)) Color.Unspecified else color.toColor(),
            fontSize = if (defaults.isDefault(4)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (defaults.isDefault(5)) null else fontStyle,
            fontWeight = if (defaults.isDefault(6)) null else fontWeight,
            letterSpacing = if (defaults.isDefault(8)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (defaults.isDefault(9)) null else textDecoration,
            lineHeight = if (defaults.isDefault(11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (defaults.isDefault(12)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (defaults.isDefault(13)) true else softWrap,
            maxLines = if (defaults.isDefault(14)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(15)) 1 else minLines,
            style = if (defaults.isDefault(17)) LocalTextStyle.current else style ?: LocalTextStyle.current,
        )
    }

    // Compose packs a text unit as its unit type (bits 32-39: 1 sp, 2 em) over the float's bits.
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits hold the float, so (1L shl 32) or 16f.toRawBits() gives 16.sp; ushr 32
        // tests the whole upper half, so any bit above 39 also makes the unit Unspecified.
        val size = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> size.sp
            2L -> size.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Every value outside 2 to 5, including 1, maps to Clip, the same result as the default.
     */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}

object IconRenderer {
    /** Material's Icon; defaults bit 3 takes the content colour as the tint. */
    fun render(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: UiComposerImpl, changed: Int, defaults: Int) =
        composer.compose {
            // No other bit is checked, so contentDescription and modifier are always used as
            // passed.
            Icon(icon, contentDescription, modifier, if (defaults.isDefault(3)) LocalContentColor.current else tint.toColor())
        }
}

object SurfaceRenderer {
    /** Material's Surface; defaults bits 3 to 6 take the default content colour, elevations and border. */
    fun render(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: ContentSlot, composer: UiComposerImpl, changed: Int, defaults: Int,
    ) = composer.compose {
        // contentColorFor picks the theme's matching on-colour when color is a scheme colour, and
        // otherwise the current LocalContentColor; modifier, shape and color are always used as
        // passed.
        Surface(
            modifier, shape, color.toColor(),
            if (defaults.isDefault(3)) contentColorFor(color.toColor()) else contentColor.toColor(),
            if (defaults.isDefault(4)) 0.dp else tonalElevation.dp,
            if (defaults.isDefault(5)) 0.dp else shadowElevation.dp,
            if (defaults.isDefault(6)) null else border,
            content.toComposable(),
        )
    }
}

/** A colour composition local that takes the controls' ColorValue. */
class ColorLocal(private val local: ProvidableCompositionLocal<Color>) {
    /**
     * Unpacks the ColorValue at the moment the provided value is built.
     */
    fun provides(color: ColorValue): ProvidedValue<Color> = local provides color.color
}

object ContentColorLocals {
    /**
     * Wraps Material's LocalContentColor so callers can provide it from a ColorValue.
     */
    val LOCAL_CONTENT_COLOR = ColorLocal(LocalContentColor)
}

object LocalProviders {
    /**
     * content runs inside CompositionLocalProvider, so only reads made within content see value.
     */
    fun provide(value: ProvidedValue<*>, content: ContentSlot, composer: UiComposerImpl, changed: Int) =
        composer.compose { CompositionLocalProvider(value, content = content.toComposable()) }
}

/** Whether controls give haptic feedback; on unless a caller provides otherwise. */
class HapticSettings(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

object HapticLocals {
    /**
     * A static local does not track reads, so providing a different HapticSettings recomposes
     * everything inside the provider.
     */
    private val LOCAL_HAPTIC_SETTINGS = staticCompositionLocalOf { HapticSettings(true) }

    fun localHapticSettings(): ProvidableCompositionLocal<HapticSettings> = LOCAL_HAPTIC_SETTINGS
}
