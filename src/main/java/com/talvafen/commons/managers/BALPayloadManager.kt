package com.talvafen.commons.managers

import com.talvafen.commons.utils.Payload

/**
 * Gestor centralizado de payload para pasar datos entre flujos del SDK.
 */
object BALPayloadManager {

    /**
     * clearPayload also resets this flag, so the payload and the flag are cleared together.
     */
    var requirePremium: Boolean = false

    /**
     * Starts as EmptyPayload rather than null, so readers never need a null check.
     */
    var payloadData: Payload = Payload.EmptyPayload

        private set

    /**
     * Almacena el payload.
     */
    fun setupPayloadData(payloadData: Payload) {
        this.payloadData = payloadData
    }

    /**
     * Limpia el payload actual.
     */
    fun clearPayload() {
        payloadData = Payload.EmptyPayload
        requirePremium = false
    }
}
