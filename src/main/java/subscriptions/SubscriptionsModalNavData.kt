package subscriptions

/** The post screen's arguments of the subscriptions modal, in the one argument form of that screen. */
fun SubscriptionsModalNavData(isTransparent: Boolean, feedId: Int, upsellSource: String, canGoBack: Boolean) =
    SubscriptionsMainArgs(isTransparent, feedId, upsellSource, canGoBack)
