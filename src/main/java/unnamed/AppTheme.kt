/*
 * Defines the default palette, three text styles and fixed size tokens, and exposes the theme
 * through two composition locals. LocalAppTheme carries an AppTheme of Compose Colors.
 * ThemeLocals.LOCAL_THEME, unless it is provided itself, builds a ThemeValues from whatever
 * LocalAppTheme currently holds, copying the colours as Longs and passing the typography through
 * unchanged. The controls read LOCAL_THEME, so providing a different AppTheme alone is enough to
 * recolour them.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's palette. */
class AppColors(
    val primary: Color = Color(0xFF3559E0),
    val onPrimary: Color = Color.White,
    val surface: Color = Color(0xFFFCFCFF),
    val onSurface: Color = Color(0xFF1B1B1F),
    val surfaceVariant: Color = Color(0xFFE1E2EC),
    val onSurfaceVariant: Color = Color(0xFF45464F),
    val outline: Color = Color(0xFF757680),
    val chipContainer: Color = Color(0xFFE8EAF6),
)

class AppTypography(
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val labelStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

class AppTheme(val colors: AppColors = AppColors(), val typography: AppTypography = AppTypography())

/** The theme as Compose colours, for the dialog; the one a caller provides. */
val LocalAppTheme = staticCompositionLocalOf { AppTheme() }

/** The same palette with colours as Longs (ColorValue's form), for the controls. */
class ThemeColors(colors: AppColors) {
    /**
     * Every AppColors entry except onSurfaceVariant gets a Long copy here, and the conversion runs
     * once, when the ThemeValues is built.
     */
    val primary = colors.primary.toLong()
    val onPrimary = colors.onPrimary.toLong()
    val surface = colors.surface.toLong()
    val onSurface = colors.onSurface.toLong()
    val surfaceVariant = colors.surfaceVariant.toLong()
    val outline = colors.outline.toLong()
    val chipContainer = colors.chipContainer.toLong()
}

class ThemeValues(theme: AppTheme) {
    val colors = ThemeColors(theme.colors)
    val typography = theme.typography
}

object ThemeLocals {
    /** The controls' form of LocalAppTheme, unless provided itself. */
    val LOCAL_THEME = compositionLocalWithComputedDefaultOf { ThemeValues(LocalAppTheme.currentValue) }
}

object AnimationTokens {
    fun <T> spec(): AnimationSpec<T> = AnimationSpecs.standard()
}

object DialogTokens {
    fun shape(): Dp = 28.dp
    fun iconShape(): Dp = 12.dp
}

object ContainerTokens {
    fun spacing(): Dp = 8.dp
}

object TintedTokens {
    fun containerSize(): Dp = 48.dp
    fun iconSize(): Dp = 24.dp
}

object Dimens {
    /**
     * These return plain Floats rather than Dp; AppTextField and the chips pass them to
     * CornerShapes.rounded, and IconDimens feeds SizeModifiers.size for the field icon.
     */
    fun fieldCornerRadius(): Float = 12f
    fun chipCornerRadius(): Float = 8f
}

object IconDimens {
    fun fieldIcon(): Float = 20f
}
