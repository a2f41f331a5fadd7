/*
 * Builds one composable body per composition pass. When the composer decides the group must run,
 * the captured values are packed into an InnerContentLambda, wrapped as a ComposableBlock and
 * handed to the wrapper. Otherwise the composer is told to skip to the end of the group.
 */
package unnamed;

import kotlin.Unit;

/**
 * Captures the values a composable body needs and forwards all of them except the wrapper to
 * InnerContentLambda. The arguments are positional and four share the type StyleState, so swapping
 * two of them still compiles but mixes up the styles.
 */
public final class ContentLambda implements TwoArgFunction {
    /**
     * Outer block, called on each executed pass with the built content, the composer and the flag
     * value 6.
     */
    public final ComposableBlock wrapper;
    public final NavigationState navController;
    public final ItemList bottomNavItems;
    public final int width;
    public final int height;
    public final FontSpec fontStyle;
    public final NavigationSpec navigationStyle;
    public final BreadcrumbSpec breadcrumbStyle;
    public final StyleState headerStyle;
    public final StyleState sidebarStyle;
    public final StyleState mainContentPadding;
    public final StyleState onDeleteProject;
    public final ClickAction onApplyClick;
    public final MenuVisibility showOverflowMenu;
    public final boolean playing;
    public final boolean muted;
    public final PlayAction onPlayToggle;
    public final MuteAction onMuteToggle;
    public final RefreshAction onRefresh;

    public ContentLambda(ComposableBlock wrapper, NavigationState navController, ItemList bottomNavItems, int width, int height, FontSpec fontStyle, NavigationSpec navigationStyle, BreadcrumbSpec breadcrumbStyle, StyleState headerStyle, StyleState sidebarStyle, StyleState mainContentPadding, StyleState onDeleteProject, ClickAction onApplyClick, MenuVisibility showOverflowMenu, boolean playing, boolean muted, PlayAction onPlayToggle, MuteAction onMuteToggle, RefreshAction onRefresh) {
        this.wrapper = wrapper;
        this.navController = navController;
        this.bottomNavItems = bottomNavItems;
        this.width = width;
        this.height = height;
        this.fontStyle = fontStyle;
        this.navigationStyle = navigationStyle;
        this.breadcrumbStyle = breadcrumbStyle;
        this.headerStyle = headerStyle;
        this.sidebarStyle = sidebarStyle;
        this.mainContentPadding = mainContentPadding;
        this.onDeleteProject = onDeleteProject;
        this.onApplyClick = onApplyClick;
        this.showOverflowMenu = showOverflowMenu;
        this.playing = playing;
        this.muted = muted;
        this.onPlayToggle = onPlayToggle;
        this.onMuteToggle = onMuteToggle;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is a boxed Integer of flags. For example, changed = 2 gives
        // shouldRun false and force 0, while changed = 3 gives shouldRun true and force 1. The
        // composer makes the final choice.
        int flags = (Integer) changed;
        boolean shouldRun = (flags & 3) != 2;
        int force = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            // A fresh InnerContentLambda is built on every executed pass, so it sees the values
            // captured in this instance; it is registered under the fixed key -44346382.
            ComposableBlock content = ComposableBlocks.create(-44346382, new InnerContentLambda(this.navController, this.bottomNavItems, this.width, this.height, this.fontStyle, this.navigationStyle, this.breadcrumbStyle, this.headerStyle, this.sidebarStyle, this.mainContentPadding, this.onDeleteProject, this.onApplyClick, this.showOverflowMenu, this.playing, this.muted, this.onPlayToggle, this.onMuteToggle, this.onRefresh), composerImpl);
            this.wrapper.invoke(content, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Unit.INSTANCE is the Kotlin no-value result that a function object returns.
        return Unit.INSTANCE;
    }
}
