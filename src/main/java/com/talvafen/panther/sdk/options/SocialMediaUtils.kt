/*
 * Maps social-media type keys to the drawable IDs of their icons through a single static lookup.
 */
package com.talvafen.panther.sdk.options

import com.talvafen.panther.sdk.R

class SocialMediaUtils {
    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown key such as "social_media_email"
         * returns 0, which Android never assigns as a resource ID.
         */
        fun getSocialMediaIcon(type: String): Int {
            return when (type) {
                "social_media_linkedin" -> R.drawable.icon_linkedin
                "social_media_whatsapp" -> R.drawable.icon_whatsapp
                "social_media_instagram" -> R.drawable.icon_instagram
                "social_media_telegram" -> R.drawable.icon_telegram
                "social_media_youtube" -> R.drawable.icon_youtube
                "social_media_twitter" -> R.drawable.icon_twitter
                "social_media_tiktok" -> R.drawable.icon_tiktok
                "social_media_facebook" -> R.drawable.icon_facebook
                "social_media_viber" -> R.drawable.icon_viber
                "social_media_website" -> R.drawable.icon_web
                else -> 0
            }
        }
    }
}
