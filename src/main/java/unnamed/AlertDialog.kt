/*
 * Wraps Material 3's AlertDialog with the app theme's colors, token-based shapes, a 400 dp width
 * cap and a one-time scale-in animation. The public AlertDialog turns its plain icon, title and
 * text arguments into slot lambdas built from the private composables below. Any absent argument
 * becomes a null slot, so Material leaves that region out. Every private helper reads its colors,
 * typography or sizes from LocalAppTheme or the token objects at composition time.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: ImageVector? = null,
    iconColor: Color? = null,
    title: String? = null,
    text: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) {
    // Scales the dialog in from 96% once it has first appeared.
    val appeared = remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the dialog enters composition, so the first frame
    // composes at 0.96 and later recompositions never replay the animation.
    LaunchedEffect(Unit) { appeared.value = true }

    val scale = animateFloatAsState(
        targetValue = if (appeared.value) 1f else 0.96f,
        animationSpec = AnimationTokens.spec(),
        label = "wtaDialogScale",
    )

    val colors = LocalAppTheme.current.colors
    // One tint feeds both the icon's background wash and iconContentColor, so the two always
    // match.
    val iconTint = iconColor ?: colors.primary

    // The fully qualified name reaches Material's dialog, because the bare name in this package
    // resolves to this wrapper. When both content and text are given, content wins and text is
    // ignored.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier
            .widthIn(max = 400.dp)
            .graphicsLayer { scaleX = scale.value; scaleY = scale.value },
        dismissButton = dismissButton,
        icon = if (icon != null) {
            { TintedSurface(color = iconTint, icon = icon) }
        } else null,
        title = if (title != null) {
            { TitleText(title) }
        } else null,
        text = if (content != null) {
            { Container(content = content) }
        } else if (text != null) {
            { BodyText(text) }
        } else null,
        shape = RoundedCornerShape(DialogTokens.shape()),
        containerColor = colors.surface,
        iconContentColor = iconTint,
        titleContentColor = colors.onSurface,
        textContentColor = colors.onSurfaceVariant,
        properties = properties,
    )
}

// Lower-level slot Composables

@Composable
private fun TitleText(text: String) {
    val colors = LocalAppTheme.current.colors
    val typo = LocalAppTheme.current.typography
    Text(
        text = text,
        color = colors.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = typo.titleMedium,
    )
}

@Composable
private fun Container(content: @Composable ColumnScope.() -> Unit) {
    // Filling the width lets the caller's children align to the start edge of the whole text area,
    // with ContainerTokens spacing between each pair.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ContainerTokens.spacing()),
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

@Composable
private fun BodyText(text: String) {
    val colors = LocalAppTheme.current.colors
    val typo = LocalAppTheme.current.typography
    Text(
        text = text,
        color = colors.onSurfaceVariant,
        style = typo.bodyMedium,
    )
}

@Composable
private fun TintedSurface(color: Color, icon: ImageVector) {
    Box(
        modifier = Modifier
            .size(TintedTokens.containerSize())
            .clip(RoundedCornerShape(DialogTokens.iconShape()))
            .background(color.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(TintedTokens.iconSize()),
            tint = color,
        )
    }
}
