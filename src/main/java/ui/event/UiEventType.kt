/*
 * Enumerates kinds of UI events, and each constant carries a fixed lowercase snake_case string
 * through the ValueEnum value property.
 */
package ui.event

import app.typed.ValueEnum

enum class UiEventType : ValueEnum {
    ALERT {
        override val value: String = "alert"
    },

    FEED_ASSET_ACTION {
        override val value: String = "feed_asset_action"
    },

    POST_ASSET_ACTION {
        override val value: String = "post_asset_action"
    },

    LOADING {
        override val value: String = "loading"
    },

    CHANGE_LANGUAGE {
        override val value: String = "change_language"
    };

    /**
     * Declared abstract so that every constant must supply its own string.
     */
    abstract override val value: String
}
