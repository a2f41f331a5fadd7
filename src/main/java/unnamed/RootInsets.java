package unnamed;

/**
 * The name WindowInsetsDispatcher reads root insets under; ViewInsets holds them.
 */
public final class RootInsets extends ViewInsets {}
