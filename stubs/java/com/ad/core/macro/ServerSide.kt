// Stand-in for the ad SDK's ServerSide (com.ad.core.macro): who makes the ad request, for the
// VAST SERVERSIDE macro (values 0 to 2).
package com.ad.core.macro

enum class ServerSide(val rawValue: Int) {
    CLIENT_WITHOUT_SERVER_INTERMEDIARY(0),
    SERVER_ON_BEHALF_OF_CLIENT(1),
    SERVER_WITHOUT_CLIENT(2)
}
